package nu.talrolor.lock.patternlock;

import java.util.List;

/**
 * Writes a pattern, the list of its cell indices in drawing order, as one string: "0-4-8-5".
 */
public class PatternSerializer {

    public static String serialize(List pattern) {
        StringBuilder serialized = new StringBuilder();
        for (Object cell : pattern) {
            if (serialized.length() > 0) {
                serialized.append('-');
            }
            serialized.append(cell);
        }
        return serialized.toString();
    }
}
