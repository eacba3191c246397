/*
 * Static helpers shared by the Robolectric tests, all working on the one application context that
 * RuntimeEnvironment provides, so the prefs, accessibility list, installed packages and broadcast
 * record they touch are the ones the app code sees within a test. Time moves only when idle
 * advances the main looper, so delayed work in the app runs only once a test idles for a long
 * enough span.
 */
package nu.talrolor.lock;

import static org.robolectric.Shadows.shadowOf;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.accessibility.AccessibilityManager;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.time.Duration;
import java.util.Collections;

import nu.talrolor.lock.service.MyAccessibilityService;

/** Shared steps of the tests: access, prefs, time and touch. */
public final class TestSupport {

    public static Application context() {
        return RuntimeEnvironment.getApplication();
    }

    public static SharedPreferences prefs(String name) {
        return context().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    /** Turns on this app's accessibility service, as the user does in the system settings. */
    public static void grantAccess() {
        AccessibilityServiceInfo info = new AccessibilityServiceInfo();
        info.setComponentName(new ComponentName(context(), MyAccessibilityService.class));
        // Replacing the enabled list with just this app's service is what makes access count as
        // granted; calling it twice gives the same list.
        shadowOf(context().getSystemService(AccessibilityManager.class))
                .setEnabledAccessibilityServiceList(Collections.singletonList(info));
    }

    /** Installs an app with a launcher activity, packageName + ".Main". */
    public static void installApp(String packageName, String label) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        ShadowPackageManager packageManager = shadowOf(context().getPackageManager());
        packageManager.installPackage(info);
        packageManager.setApplicationIcon(packageName, new ColorDrawable(Color.GREEN));
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        packageManager.addActivityIfNotPresent(main);
        IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
        launcher.addCategory(Intent.CATEGORY_LAUNCHER);
        packageManager.addIntentFilterForActivity(main, launcher);
    }

    public static void idle(long millis) {
        // Advances the looper's clock by millis and runs every task due in that span; idle(0) runs
        // only work that is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Drags a finger through the given cells of an n x n pattern grid. */
    public static void drawPattern(View grid, int size, int... cells) {
        // Running pending work first lets layout finish, so getWidth and getHeight below are the
        // laid-out size rather than zero.
        idle(0);
        long t = SystemClock.uptimeMillis();
        for (int i = 0; i < cells.length; i++) {
            // Each touch goes to the centre of its cell: with size 3, cell 5 is column 2, row 1,
            // so x is 2.5/3 of the width and y is 1.5/3 of the height.
            float x = (cells[i] % size + 0.5f) * grid.getWidth() / size;
            float y = (cells[i] / size + 0.5f) * grid.getHeight() / size;
            // The first cell starts the gesture with ACTION_DOWN and later cells extend it with
            // ACTION_MOVE; all events share one timestamp.
            grid.dispatchTouchEvent(MotionEvent.obtain(t, t, i == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_MOVE, x, y, 0));
            // The finger lifts at the last cell's centre, which ends the gesture and lets the view
            // judge the pattern.
            if (i == cells.length - 1) {
                grid.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
            }
        }
    }

    private TestSupport() {
    }
}
