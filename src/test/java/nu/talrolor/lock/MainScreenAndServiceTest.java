/*
 * Robolectric tests of MainActivity's list and switch, and of MyService's locking, run against
 * three installed apps with setup marked done. startServiceWithMailLocked writes a one-app
 * "app_list" with Mail locked, lets LockUtils start the service and runs the start command.
 * inFront feeds a window-change event through MyAccessibilityService, and nextStarted pulls the
 * next recorded activity start. The tests follow which foreground changes start a lock overlay,
 * how long an unlock lasts, and how the on/off switch and turning the screen off stop locking or
 * clear unlocks.
 */
package nu.talrolor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.PowerManager;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.accessibility.AccessibilityEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import androidx.appcompat.widget.SwitchCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import app.lock.apps.LockUtils;
import nu.talrolor.lock.activity.FragmentContainerActivity;
import nu.talrolor.lock.activity.MainActivity;
import nu.talrolor.lock.activity.OverlayPatternActivity;
import nu.talrolor.lock.activity.OverlayPinActivity;
import nu.talrolor.lock.service.MyAccessibilityService;
import nu.talrolor.lock.service.MyService;
import security.PinHasher;

// Instrumented so that MyService's System.currentTimeMillis() follows the test's clock
@Config(instrumentedPackages = "nu.talrolor.lock")
@RunWith(RobolectricTestRunner.class)
public class MainScreenAndServiceTest {
    /**
     * The one app the service tests lock.
     */
    private static final String MAIL = "com.example.mail";

    @Before
    public void setUp() {
        // AppListManager saves its list on an AsyncTask: run it at once
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // Without step3done, MainActivity would hand over to setup at once.
        TestSupport.prefs("app").edit().putBoolean("step3done", true).apply();
        TestSupport.installApp(MAIL, "Mail");
        TestSupport.installApp("com.example.notes", "Notes");
        TestSupport.installApp("com.example.calendar", "Calendar");
    }

    /** Starts the lock service as LockUtils does, with Mail locked. */
    static MyService startServiceWithMailLocked() {
        // The list format: app_count entries, each with package p<i> and lock flag l<i> under the
        // same index i, as MainActivity writes "l" + position.
        TestSupport.prefs("app_list").edit().putInt("app_count", 1).putString("p0", MAIL).putBoolean("l0", true).apply();
        // Going through LockUtils means the intent it builds is the one the service is started
        // with.
        LockUtils.startLockService(TestSupport.context(), false, false);
        Intent started = shadowOf(TestSupport.context()).getNextStartedService();
        // Flags 0 and start id 1. A later onStartCommand with id 2 makes the service read the
        // prefs again.
        return Robolectric.buildService(MyService.class, started).create().startCommand(0, 1).get();
    }

    /** Reports an activity coming to the front, as the accessibility service sees it. */
    static void inFront(String packageName, String className) {
        AccessibilityEvent event = AccessibilityEvent.obtain(AccessibilityEvent.TYPE_WINDOW_STATE_CHANGED);
        event.setPackageName(packageName);
        event.setClassName(className);
        // A fresh accessibility service handles each event.
        Robolectric.buildService(MyAccessibilityService.class).create().get().onAccessibilityEvent(event);
        // longer than the service's one-second gap between two overlays
        TestSupport.idle(1500);
    }

    static Intent nextStarted() {
        return shadowOf(TestSupport.context()).getNextStartedActivity();
    }

    @Test
    public void mainListsTheAppsAndStoresEachLock() {
        // installed, but with nothing to launch: not listed
        PackageInfo widget = new PackageInfo();
        widget.packageName = "com.example.widget";
        widget.applicationInfo = new ApplicationInfo();
        widget.applicationInfo.packageName = widget.packageName;
        shadowOf(TestSupport.context().getPackageManager()).installPackage(widget);
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView list = activity.findViewById(R.id.lvApps);
        View hint = activity.findViewById(R.id.tvHint);
        // Calendar comes before Mail though it was installed after it, so the rows are ordered by
        // label: Calendar, Mail, Notes.
        assertEquals(3, list.getCount());
        assertEquals("Calendar", list.getItemAtPosition(0));
        assertEquals("Mail", list.getItemAtPosition(1));
        assertEquals(View.VISIBLE, hint.getVisibility());

        // Clicking row 1 ticks Mail, and its package and lock are saved under that same index, p1
        // and l1.
        list.performItemClick(null, 1, 1);
        SharedPreferences saved = TestSupport.prefs("app_list");
        assertEquals(MAIL, saved.getString("p1", null));
        assertTrue(saved.getBoolean("l1", false));
        assertEquals(View.GONE, hint.getVisibility());
        // Each lock toggle asks for the service to start.
        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());

        // reopened, the main screen shows the saved lock; unlocking clears it
        MainActivity reopened = Robolectric.buildActivity(MainActivity.class).setup().get();
        list = reopened.findViewById(R.id.lvApps);
        assertTrue(list.isItemChecked(1));
        list.performItemClick(null, 1, 1);
        assertFalse(saved.getBoolean("l1", true));
        assertEquals(View.VISIBLE, reopened.findViewById(R.id.tvHint).getVisibility());
    }

    @Test
    public void mainBeforeSetupOpensStep1() {
        // Clearing removes step3done, so MainActivity counts setup as unfinished.
        TestSupport.prefs("app").edit().clear().apply();
        Activity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("step1", next.getStringExtra("fragment"));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void onOffSwitchStopsAndStartsTheService() {
        MyService service = startServiceWithMailLocked();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SwitchCompat onOff = activity.findViewById(R.id.swOnOff);
        assertTrue(onOff.isChecked());
        // Forgets earlier starts, so the assertions below see only those the switch causes.
        shadowOf(TestSupport.context()).clearStartedServices();

        onOff.performClick();
        TestSupport.idle(0);
        assertFalse(PreferenceManager.getDefaultSharedPreferences(activity).getBoolean("isOn", true));
        // Switching off stores isOn=false, and the broadcast makes the running service stop
        // itself.
        assertTrue(shadowOf(service).isStoppedBySelf());
        LockUtils.startLockService(activity, false, false);
        // While switched off, a start request starts nothing.
        assertNull(shadowOf(activity).getNextStartedService());

        onOff.performClick();
        // Switching on again starts the service.
        assertEquals(MyService.class.getName(), shadowOf(activity).getNextStartedService().getComponent().getClassName());
    }

    @Test
    public void serviceLocksLockedAppsOnly() {
        MyService service = startServiceWithMailLocked();
        // The service runs in the foreground with notification id 12321 and the lock icon.
        assertEquals(12321, shadowOf(service).getLastForegroundNotificationId());
        assertEquals(R.drawable.ic_lock_outline_white_24dp, shadowOf(service).getLastForegroundNotification().getSmallIcon().getResId());

        inFront("com.example.notes", "com.example.notes.Main");
        // An app that is not locked brings up no overlay.
        assertNull(nextStarted());
        // this app is always locked, but not on its own setup screens
        inFront("nu.talrolor.lock", FragmentContainerActivity.class.getName());
        assertNull(nextStarted());
        inFront(MAIL, MAIL + ".Main");
        // the foreground app is told to this app alone
        for (Intent sent : shadowOf(TestSupport.context()).getBroadcastIntents()) {
            assertEquals("nu.talrolor.lock", sent.getPackage());
        }
        Intent overlay = nextStarted();
        // The pattern overlay is chosen because isPin is not set.
        assertEquals(OverlayPatternActivity.class.getName(), overlay.getComponent().getClassName());
        assertEquals(MAIL, overlay.getStringExtra("packageName"));
        // The overlay gets both the package and the activity class that came to the front.
        assertEquals(MAIL + ".Main", overlay.getStringExtra("className"));
    }

    @Test
    public void uninstallLockCoversThePackageInstaller() {
        // The installer is not in app_list; it is locked only through the uninstall lock, which is
        // on by default.
        TestSupport.installApp("com.google.android.packageinstaller", "Installer");
        MyService service = startServiceWithMailLocked();
        inFront("com.google.android.packageinstaller", "com.google.android.packageinstaller.Main");
        assertEquals(OverlayPatternActivity.class.getName(), nextStarted().getComponent().getClassName());

        TestSupport.prefs("app").edit().putBoolean("lock_uninstall", false).apply();
        // A new start command makes the service read lock_uninstall again, now false.
        service.onStartCommand(null, 0, 2);
        // Another app comes to the front in between, so the installer arrives as a change of
        // foreground app.
        inFront("com.example.notes", "com.example.notes.Main");
        inFront("com.google.android.packageinstaller", "com.google.android.packageinstaller.Main");
        assertNull(nextStarted());
    }

    @Test
    public void pinUnlockKeepsTheAppOpenForTheChosenTime() {
        // isPin=true with a hashed PIN makes the service choose OverlayPinActivity.
        TestSupport.prefs("app").edit().putString("pin", PinHasher.hash("1234")).putBoolean("isPin", true).apply();
        startServiceWithMailLocked();
        inFront(MAIL, MAIL + ".Main");
        Intent lock = nextStarted();
        assertEquals(OverlayPinActivity.class.getName(), lock.getComponent().getClassName());

        OverlayPinActivity overlay = Robolectric.buildActivity(OverlayPinActivity.class, lock).setup().get();
        ((Spinner) overlay.findViewById(R.id.spUnlockTime)).setSelection(1);
        TestSupport.idle(0);
        EditText pin = overlay.findViewById(R.id.etPin);
        pin.setText("9999");
        // A wrong PIN sent with the Done action shows tvWrongPIN, empties the field and keeps the
        // overlay open.
        pin.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals(View.VISIBLE, overlay.findViewById(R.id.tvWrongPIN).getVisibility());
        assertEquals("", pin.getText().toString());
        assertFalse(overlay.isFinishing());

        // The right PIN unlocks as soon as it is typed, with no Done action.
        pin.setText("1234");
        Intent unlock = PatternLockTest.unlocks().get(0);
        assertEquals(MAIL, unlock.getStringExtra("successPackageName"));
        assertEquals(1, unlock.getIntExtra("unlockIndex", -1));
        assertTrue(overlay.isFinishing());

        // The overlay's own exit does not bring back a lock.
        TestSupport.idle(1100);
        assertNull(nextStarted());
        inFront("com.example.notes", "com.example.notes.Main");
        inFront(MAIL, MAIL + ".Main");
        // Counting 1.1 s, two 1.5 s inFront waits and 50 s, about 54.1 s have passed since
        // unlocking with no new overlay.
        TestSupport.idle(50_000);
        assertNull(nextStarted());
        TestSupport.idle(10_000);
        // By about 64.1 s the unlock has run out, and the service locks Mail again without a new
        // foreground event.
        assertEquals(OverlayPinActivity.class.getName(), nextStarted().getComponent().getClassName());
    }

    @Test
    public void screenOffClearsUnlocks() {
        startServiceWithMailLocked();
        inFront(MAIL, MAIL + ".Main");
        nextStarted();
        // unlocked until the screen turns off (index 3), as an overlay reports it
        TestSupport.context().sendBroadcast(new Intent("nu.talrolor.lock.message").setPackage("nu.talrolor.lock")
                .putExtra("successPackageName", MAIL).putExtra("unlockIndex", 3));
        inFront("com.example.notes", "com.example.notes.Main");
        inFront(MAIL, MAIL + ".Main");
        assertNull(nextStarted());

        PowerManager power = TestSupport.context().getSystemService(PowerManager.class);
        // Set to non-interactive before the screen-off broadcast, so the service finds the screen
        // really off.
        shadowOf(power).setIsInteractive(false);
        TestSupport.context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_OFF));
        TestSupport.idle(1000);
        // While the screen is off, no overlay starts.
        assertNull(nextStarted());
        shadowOf(power).setIsInteractive(true);
        TestSupport.context().sendBroadcast(new Intent(Intent.ACTION_SCREEN_ON));
        TestSupport.idle(300);
        // With the screen back on, Mail is locked again although it stayed in front: the
        // screen-off cleared its unlock.
        assertEquals(MAIL, nextStarted().getStringExtra("packageName"));
    }
}
