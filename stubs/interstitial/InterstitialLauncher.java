package interstitial;

import android.app.Activity;
import android.content.Intent;

import java.net.URISyntaxException;

/**
 * Stand-in for the splash-screen interstitial helper: no ad is shown; the target intent, given
 * as a URI, is started at once.
 */
public class InterstitialLauncher {

    public static void launch(Activity activity, int layoutId, String intentUri, String title,
                              String subtitle, String adUnitId, int timeoutMillis) {
        try {
            activity.startActivity(Intent.parseUri(intentUri, 0));
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
