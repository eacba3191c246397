/*
 * Robolectric tests of the recovery and settings flows inside FragmentContainerActivity. setUp
 * stores a finished setup with the PIN 1234 hashed, two recovery questions with answers, and one
 * installed app. The first test goes from a PIN overlay's forgot button, through the answers
 * check, to a new PIN and the unlock broadcast for the locked app. The second opens settings from
 * MainActivity, toggles each switch and checks its pref, then changes the PIN and the recovery
 * answers, and leaves with Back. setNewPin drives a PinLockActivity by hand and feeds its result
 * back to the container.
 */
package nu.talrolor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.preference.SwitchPreferenceCompat;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import app.lock.setup.ChooseSecurityFragment;
import app.lock.setup.RecoveryQuestionsFragment;
import app.lock.setup.SecuritySettingsFragment;
import dialog.MessageDialog;
import nu.talrolor.lock.activity.FragmentContainerActivity;
import nu.talrolor.lock.activity.MainActivity;
import nu.talrolor.lock.activity.OverlayPinActivity;
import nu.talrolor.lock.pinlock.PinLockActivity;
import security.PinHasher;

@RunWith(RobolectricTestRunner.class)
public class ForgotAndSettingsTest {

    @Before
    public void setUp() {
        // Written before any activity is built, so each screen reads them when it is created. The
        // PIN is stored hashed, as the app stores it.
        TestSupport.prefs("app").edit().putBoolean("step3done", true).putBoolean("isPin", true)
                .putString("pin", PinHasher.hash("1234"))
                .putString("q1", "First pet?").putString("a1", "Rex")
                .putString("q2", "Born in?").putString("a2", "Oslo").apply();
        TestSupport.installApp("com.example.mail", "Mail");
    }

    private static FragmentContainerActivity open(Intent intent) {
        // setup() takes the activity through create, start and resume, so the first fragment is
        // committed and its view exists.
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup().get();
    }

    /** Sets a new PIN from the security choice shown in the activity, as the user does. */
    private static void setNewPin(FragmentContainerActivity activity, String pin) {
        // The intent returned is the one started for PinLockActivity; it is used again below to
        // route the result back.
        Intent started = SetupFlowTest.choose(activity, R.id.vPin, PinLockActivity.class);
        PinLockActivity pinLock = Robolectric.buildActivity(PinLockActivity.class, started).setup().get();
        // The same PIN is entered twice: once to set it and once to confirm it.
        for (int i = 0; i < 2; i++) {
            ((EditText) pinLock.findViewById(R.id.etPin)).setText(pin);
            pinLock.findViewById(R.id.btnConfirm).performClick();
        }
        ShadowDialog.getLatestDialog().dismiss();
        TestSupport.idle(0);
        // Robolectric does not pass results between separately built activities, so the result
        // code is handed to the container with the intent it started.
        shadowOf(activity).receiveResult(started, shadowOf(pinLock).getResultCode(), null);
        TestSupport.idle(0);
        // Compares hashes, so the check fails if the PIN is stored in any other form.
        assertEquals(PinHasher.hash(pin), TestSupport.prefs("app").getString("pin", null));
    }

    private static void answer(View screen, String a1, String a2) {
        ((EditText) screen.findViewById(R.id.etAnswer1)).setText(a1);
        ((EditText) screen.findViewById(R.id.etAnswer2)).setText(a2);
    }

    @Test
    public void forgotPasswordSetsANewPinAndUnlocksTheTargetApp() {
        OverlayPinActivity overlay = Robolectric.buildActivity(OverlayPinActivity.class,
                PatternLockTest.lockIntent(OverlayPinActivity.class, "com.example.mail")).setup().get();
        overlay.findViewById(R.id.btnForgotPassword).performClick();
        Intent forgot = shadowOf(overlay).getNextStartedActivity();
        assertEquals("forgot", forgot.getStringExtra("fragment"));
        // The overlay finishes as it hands over to the forgot screen.
        assertTrue(overlay.isFinishing());

        FragmentContainerActivity activity = open(forgot);
        View screen = SetupFlowTest.shown(activity).requireView();
        assertEquals("First pet?", ((TextView) screen.findViewById(R.id.tvQuestion1)).getText().toString());
        // The first answer is right and the second wrong. This must still fail: the status shows
        // wrong_answer and no dialog opens.
        answer(screen, "Rex", "Bergen");
        screen.findViewById(R.id.btnConfirm).performClick();
        assertEquals(activity.getString(R.string.wrong_answer), ((TextView) screen.findViewById(R.id.tvStatus)).getText().toString());
        assertNull(ShadowDialog.getLatestDialog());

        answer(screen, "Rex", "Oslo");
        screen.findViewById(R.id.btnConfirm).performClick();
        // Both answers right: a MessageDialog appears, and its OK leads on to the security choice.
        Dialog correct = ShadowDialog.getLatestDialog();
        assertTrue(correct instanceof MessageDialog);
        correct.findViewById(R.id.btnOk).performClick();
        TestSupport.idle(0);
        assertTrue(SetupFlowTest.shown(activity) instanceof ChooseSecurityFragment);

        setNewPin(activity, "4321");
        // Reached from the forgot flow, the container finishes once the PIN is set. The unlock
        // carries the package the overlay was locking.
        assertTrue(activity.isFinishing());
        Intent unlock = PatternLockTest.unlocks().get(0);
        assertEquals("com.example.mail", unlock.getStringExtra("successPackageName"));
    }

    @Test
    public void settingsStoresEachSwitchAndLeavesThroughTheAdStandIn() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.btnSettings).performClick();
        FragmentContainerActivity activity = open(shadowOf(main).getNextStartedActivity());
        SecuritySettingsFragment settings = (SecuritySettingsFragment) SetupFlowTest.shown(activity);
        SwitchPreferenceCompat uninstall = settings.findPreference("uninstall");
        // The uninstall lock is on by default.
        assertTrue(uninstall.isChecked());

        // Turning it off stores lock_uninstall=false and opens an AlertDialog.
        uninstall.performClick();
        assertFalse(TestSupport.prefs("app").getBoolean("lock_uninstall", true));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        ShadowDialog.getLatestDialog().dismiss();
        ((SwitchPreferenceCompat) settings.findPreference("block_recent")).performClick();
        assertTrue(TestSupport.prefs("app").getBoolean("block_recent", false));
        ((SwitchPreferenceCompat) settings.findPreference("visible_pattern")).performClick();
        // visible_pattern defaults to on, so one click stores false.
        assertFalse(TestSupport.prefs("app").getBoolean("visible_pattern", true));

        // no fingerprint hardware here: an error, and the switch stays off
        SwitchPreferenceCompat fingerprint = settings.findPreference("fingerprint");
        assertFalse(fingerprint.isChecked());
        fingerprint.performClick();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(fingerprint.isChecked());
        assertFalse(TestSupport.prefs("app").getBoolean("use_fingerprint", true));

        settings.findPreference("change_security").performClick();
        assertTrue(SetupFlowTest.shown(activity) instanceof ChooseSecurityFragment);
        setNewPin(activity, "5555");
        // Unlike the forgot flow, a new PIN set from settings returns to the settings screen
        // instead of finishing.
        assertFalse(activity.isFinishing());
        assertTrue(SetupFlowTest.shown(activity) instanceof SecuritySettingsFragment);

        ((SecuritySettingsFragment) SetupFlowTest.shown(activity)).findPreference("edit_question").performClick();
        assertTrue(SetupFlowTest.shown(activity) instanceof RecoveryQuestionsFragment);
        View questions = SetupFlowTest.shown(activity).requireView();
        answer(questions, "Tom", "Rome");
        // In edit mode, saving stores the answers as typed and pops back to settings.
        questions.findViewById(R.id.btnSave).performClick();
        assertEquals("Tom", TestSupport.prefs("app").getString("a1", null));
        assertEquals("Rome", TestSupport.prefs("app").getString("a2", null));
        assertTrue(SetupFlowTest.shown(activity) instanceof SecuritySettingsFragment);

        // Back on the settings screen goes through finishWithAd, which finishes the activity.
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }
}
