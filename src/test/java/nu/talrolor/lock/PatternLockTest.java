/*
 * Robolectric tests of pattern entry, both when the user sets a pattern during setup and when the
 * lock overlay checks a drawn pattern against the one stored in the "app" preferences. Each test
 * builds an activity, drags a finger across its grid with TestSupport.drawPattern, then checks
 * status text, stored prefs, the finishing state and the broadcasts recorded by the shadowed
 * application context. linesDrawn measures how much path the grid shows, and adClicksAfterTap
 * counts broadcasts flagged as ad clicks after a tap on the window.
 */
package nu.talrolor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import app.lock.setup.RecoveryQuestionsFragment;
import nu.talrolor.lock.activity.FragmentContainerActivity;
import nu.talrolor.lock.activity.MySetPatternActivity;
import nu.talrolor.lock.activity.OverlayPatternActivity;
import nu.talrolor.lock.activity.OverlayPinActivity;

@RunWith(RobolectricTestRunner.class)
public class PatternLockTest {

    @Before
    public void setUp() {
        // Runs before each test so the package named by lockIntent exists in the shadow package
        // manager, with a label, an icon and a ".Main" launcher activity.
        TestSupport.installApp("com.example.mail", "Mail");
    }

    /** The overlay as MyService starts it for a locked app. */
    static Intent lockIntent(Class<?> overlay, String packageName) {
        // Both overlay classes get the same flags and extras; "className" matches the launcher
        // activity that installApp registers for the package.
        return new Intent(TestSupport.context(), overlay)
                .addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION | Intent.FLAG_ACTIVITY_NEW_TASK)
                .putExtra("packageName", packageName)
                .putExtra("className", packageName + ".Main");
    }

    /** The unlock broadcasts sent so far. */
    static List<Intent> unlocks() {
        List<Intent> unlocks = new ArrayList<>();
        // The shadow keeps every broadcast sent since the test began, so the list only grows and
        // index 0 is the first unlock.
        for (Intent sent : shadowOf(TestSupport.context()).getBroadcastIntents()) {
            // Requiring the "successPackageName" extra as well as the action keeps other messages
            // sent on the same action out of the count.
            if ("nu.talrolor.lock.message".equals(sent.getAction()) && sent.hasExtra("successPackageName")) {
                unlocks.add(sent);
            }
        }
        return unlocks;
    }

    /**
     * The grid draws itself onto a Canvas that only counts drawLine calls, so the result is the
     * number of visible path segments: a path through 0-4-8-7 touches four cells and gives 3.
     */
    private static int linesDrawn(View grid) {
        // A one-element array, because the anonymous Canvas can only capture effectively final
        // locals.
        final int[] lines = {0};
        grid.draw(new Canvas() {
            @Override
            public void drawLine(float startX, float startY, float stopX, float stopY, Paint paint) {
                lines[0]++;
            }
        });
        return lines[0];
    }

    @Test
    public void setPatternFromSetupStoresAPatternDrawnTwice() {
        // Reaches step 2 of setup, picks the pattern method and builds the activity from the exact
        // intent setup started, so its result can be fed back later.
        FragmentContainerActivity setup = SetupFlowTest.setupToStep2();
        Intent started = SetupFlowTest.choose(setup, R.id.vPattern, MySetPatternActivity.class);
        Activity activity = Robolectric.buildActivity(MySetPatternActivity.class, started).setup().get();
        View grid = activity.findViewById(R.id.patternView);
        TextView status = activity.findViewById(R.id.tvStatus);

        // Three cells are too few, so nothing is kept as a first pattern.
        TestSupport.drawPattern(grid, 3, 0, 1, 2);
        assertEquals(activity.getString(R.string.pattern_too_short), status.getText().toString());
        TestSupport.drawPattern(grid, 3, 0, 4, 8, 5);
        assertEquals(activity.getString(R.string.draw_pattern_again), status.getText().toString());
        // Differs from the first pattern only in its last cell, so it is refused and nothing is
        // stored yet.
        TestSupport.drawPattern(grid, 3, 0, 4, 8, 7);
        assertEquals(activity.getString(R.string.pattern_not_match), status.getText().toString());
        assertNull(TestSupport.prefs("app").getString("pattern", null));

        // The first pattern survives the mismatch: one more drawing of 0-4-8-5 stores it, as cell
        // indices joined by "-".
        TestSupport.drawPattern(grid, 3, 0, 4, 8, 5);
        assertEquals("0-4-8-5", TestSupport.prefs("app").getString("pattern", null));
        assertFalse(TestSupport.prefs("app").getBoolean("isPin", true));
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());

        // Robolectric does not deliver results itself; handing RESULT_OK back to the setup
        // activity is what moves it on to the recovery questions.
        shadowOf(setup).receiveResult(started, Activity.RESULT_OK, null);
        assertTrue(SetupFlowTest.shown(setup) instanceof RecoveryQuestionsFragment);
    }

    @Test
    public void overlayUnlocksOnTheStoredPatternOnly() {
        TestSupport.prefs("app").edit().putString("pattern", "0-4-8-5").apply();
        Activity activity = Robolectric.buildActivity(OverlayPatternActivity.class,
                lockIntent(OverlayPatternActivity.class, "com.example.mail")).setup().get();
        View grid = activity.findViewById(R.id.patternView);

        // A wrong pattern leaves the overlay open with no unlock sent, and its three segments stay
        // on screen until the delay below.
        TestSupport.drawPattern(grid, 3, 0, 4, 8, 7);
        assertEquals(3, linesDrawn(grid));
        assertFalse(activity.isFinishing());
        assertTrue(unlocks().isEmpty());
        // By 600 ms the wrong path has been cleared from the grid.
        TestSupport.idle(600);
        assertEquals(0, linesDrawn(grid));

        TestSupport.drawPattern(grid, 3, 0, 4, 8, 5);
        // The unlock broadcast names the locked package and is limited to this app's own package.
        assertEquals("com.example.mail", unlocks().get(0).getStringExtra("successPackageName"));
        assertEquals("nu.talrolor.lock", unlocks().get(0).getPackage());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void overlayUsesTheStoredPatternSize() {
        // With pattern_size 4 the grid is 4 x 4 and a cell index is row * 4 + column, so 0-5-10-15
        // is the main diagonal; drawPattern must be told 4 so each touch lands on those cell
        // centres.
        TestSupport.prefs("app").edit().putInt("pattern_size", 4).putString("pattern", "0-5-10-15").apply();
        Activity activity = Robolectric.buildActivity(OverlayPatternActivity.class,
                lockIntent(OverlayPatternActivity.class, "com.example.mail")).setup().get();
        TestSupport.drawPattern(activity.findViewById(R.id.patternView), 4, 0, 5, 10, 15);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void hiddenPatternDrawsNoPath() {
        // With visible_pattern off the grid still takes input but draws no segments, even for the
        // four-cell path that showed 3 lines above.
        TestSupport.prefs("app").edit().putBoolean("visible_pattern", false).apply();
        Activity activity = Robolectric.buildActivity(OverlayPatternActivity.class,
                lockIntent(OverlayPatternActivity.class, "com.example.mail")).setup().get();
        View grid = activity.findViewById(R.id.patternView);
        TestSupport.drawPattern(grid, 3, 0, 4, 8, 7);
        assertEquals(0, linesDrawn(grid));
    }

    /**
     * Sends a down and an up at window coordinates through the decor view, so the tap reaches
     * whichever view lies at that point. The returned count covers every isJustClickAds broadcast
     * since the test began, not only those from this tap.
     */
    private static int adClicksAfterTap(Activity activity, int x, int y) {
        long t = SystemClock.uptimeMillis();
        View window = activity.getWindow().getDecorView();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        int sent = 0;
        for (Intent intent : shadowOf(TestSupport.context()).getBroadcastIntents()) {
            sent += intent.getBooleanExtra("isJustClickAds", false) ? 1 : 0;
        }
        return sent;
    }

    @Test
    @Config(qualifiers = "h800dp")
    public void overlaysCountOnlyTapsOnTheAdAsAdClicks() {
        // The broadcast record is not cleared between the two overlays, so clicks carries over:
        // after the pattern overlay it is 1, so the PIN overlay's corner tap must still give 1 and
        // its ad tap 2.
        int clicks = 0;
        for (Class<? extends Activity> overlay : Arrays.asList(OverlayPatternActivity.class, OverlayPinActivity.class)) {
            Activity activity = Robolectric.buildActivity(overlay, lockIntent(overlay, "com.example.mail")).setup().get();
            View ad = activity.findViewById(R.id.ad_view);
            // as a loaded ad shows itself; the banner lies below the lock, away from the window's corner
            ad.setVisibility(View.VISIBLE);
            // Runs the pending layout so getLocationInWindow reports the banner's laid-out
            // position.
            TestSupport.idle(0);
            int[] at = new int[2];
            ad.getLocationInWindow(at);
            // Keeps the banner clear of the point (5, 5), so the first tap below cannot hit it.
            assertTrue(at[1] > 50);
            assertEquals(overlay.getSimpleName(), clicks, adClicksAfterTap(activity, 5, 5));
            // Taps 5 pixels inside the banner's top-left corner, which must add exactly one ad
            // click.
            assertEquals(overlay.getSimpleName(), ++clicks, adClicksAfterTap(activity, at[0] + 5, at[1] + 5));
        }
    }
}
