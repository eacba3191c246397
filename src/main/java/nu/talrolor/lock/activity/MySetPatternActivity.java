/*
 * Runs a two-phase pattern entry on a PatternView. firstPattern stays null until a drawing of at
 * least four cells is accepted, and later drawings are compared with it as serialized strings. A
 * match writes the pattern and isPin=false to the "app" prefs, returns RESULT_OK, starts the lock
 * service and finishes. A mismatch, or a short first drawing, is flashed as wrong through
 * showWrong, which clears the grid shortly after.
 */
package nu.talrolor.lock.activity;

import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import app.lock.apps.LockUtils;
import nu.talrolor.lock.R;
import nu.talrolor.lock.patternlock.PatternSerializer;
import nu.talrolor.lock.patternlock.PatternView;

/**
 * Pattern setup: a pattern of at least 4 dots, drawn twice. On a match it is saved, the pattern
 * lock is chosen, the lock service started and RESULT_OK returned.
 */
public class MySetPatternActivity extends AppCompatActivity {
    /**
     * Serialized form of the accepted first drawing, for example "0-4-8-5".
     */
    private String firstPattern;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_set_pattern);
        final TextView statusText = findViewById(R.id.tvStatus);
        final PatternView patternView = findViewById(R.id.patternView);
        patternView.setOnPatternListener(new PatternView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<Integer> pattern) {
                String serialized = PatternSerializer.serialize(pattern);
                if (firstPattern == null) {
                    // For example, "0-1-2" has three cells and is rejected, and firstPattern stays
                    // null.
                    if (pattern.size() < 4) {
                        statusText.setText(R.string.pattern_too_short);
                        patternView.showWrong();
                    } else {
                        firstPattern = serialized;
                        statusText.setText(R.string.draw_pattern_again);
                        // Cleared at once so the confirmation starts on an empty grid.
                        patternView.clear();
                    }
                } else if (firstPattern.equals(serialized)) {
                    getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                            .putString("pattern", serialized)
                            .putBoolean("isPin", false)
                            .apply();
                    // Set before finish so the caller receives RESULT_OK.
                    setResult(RESULT_OK);
                    LockUtils.startLockService(MySetPatternActivity.this, false, false);
                    finish();
                } else {
                    // The first pattern is kept, so only the confirmation has to be redrawn.
                    statusText.setText(R.string.pattern_not_match);
                    patternView.showWrong();
                }
            }
        });
    }
}
