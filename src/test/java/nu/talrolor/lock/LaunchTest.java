/*
 * Checks that this package's launcher entry is MySplashScreenActivity. With or without access
 * granted through TestSupport.grantAccess, the splash must start MainActivity next and finish
 * itself.
 */
package nu.talrolor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import nu.talrolor.lock.activity.MainActivity;
import nu.talrolor.lock.activity.MySplashScreenActivity;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

    private void assertLaunchEndsInMain() {
        // Resolved from the manifest, so this fails if another activity becomes the launcher
        // entry.
        Intent launcher = TestSupport.context().getPackageManager().getLaunchIntentForPackage("nu.talrolor.lock");
        assertEquals(MySplashScreenActivity.class.getName(), launcher.getComponent().getClassName());
        Activity splash = Robolectric.buildActivity(MySplashScreenActivity.class, launcher).setup().get();
        // Only the first recorded start is checked, and it must be MainActivity.
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void launchWithoutAccessOpensMainDirectly() {
        assertLaunchEndsInMain();
    }

    @Test
    public void launchWithAccessOpensMainThroughTheInterstitialStandIn() {
        TestSupport.grantAccess();
        assertLaunchEndsInMain();
    }
}
