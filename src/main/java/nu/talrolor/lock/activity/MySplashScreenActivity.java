/*
 * Routes the app's launch to MainActivity. When the access permission is granted it hands
 * MainActivity's intent, as a URI string, to InterstitialLauncher along with a splash layout.
 * Otherwise it starts MainActivity directly. In both cases the splash then finishes itself.
 */
package nu.talrolor.lock.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import interstitial.InterstitialLauncher;
import app.lock.setup.AccessPermissionFragment;

import nu.talrolor.lock.R;

public class MySplashScreenActivity extends Activity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (AccessPermissionFragment.isPermissionGranted(this)) {
            // toUri(0) turns the intent into a string, so it can be passed to the launcher in
            // place of an Intent object.
            String intentUri = new Intent(this, MainActivity.class).toUri(0);

            InterstitialLauncher.launch(
                    this,
                    R.layout.new_splash_screen,
                    intentUri,
                    "",
                    "",
                    getString(R.string.open_interstitial),
                    8000
            );

        } else {
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
        }
        // Finishing in both branches keeps the splash off the back stack, so Back from
        // MainActivity does not return here.
        finish();
    }
}
