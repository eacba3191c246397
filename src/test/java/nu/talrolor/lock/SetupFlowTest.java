/*
 * Robolectric tests of the three-step first-run setup hosted in FragmentContainerActivity: step 1
 * takes the agreement and accessibility access, step 2 picks a PIN or a pattern through an
 * activity started for a result, and step 3 saves two recovery answers and opens MainActivity. The
 * static helpers are shared with PatternLockTest: setupToStep2 and setupToStep3 drive the earlier
 * steps as a user would, choose clicks a method and returns the intent it started, and shown
 * reports the current fragment. Progress is checked through the "step1done", "step2done" and
 * "step3done" flags in the "app" preferences and through the shadow's record of started
 * activities, services and dialogs.
 */
package nu.talrolor.lock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.lock.setup.ChooseSecurityFragment;
import app.lock.setup.RecoveryQuestionsFragment;
import dialog.MessageDialog;
import dialog.PermissionDialog;
import nu.talrolor.lock.activity.FragmentContainerActivity;
import nu.talrolor.lock.activity.MainActivity;
import nu.talrolor.lock.activity.MySetPatternActivity;
import nu.talrolor.lock.pinlock.PinLockActivity;
import nu.talrolor.lock.service.CheckPermissionService;
import security.PinHasher;

@RunWith(RobolectricTestRunner.class)
public class SetupFlowTest {

    static ActivityController<FragmentContainerActivity> startSetup() {
        // The "step1" extra makes the container open on the first step of setup.
        Intent intent = new Intent(TestSupport.context(), FragmentContainerActivity.class).putExtra("fragment", "step1");
        return Robolectric.buildActivity(FragmentContainerActivity.class, intent).setup();
    }

    static Fragment shown(Activity activity) {
        // Fragment transactions and posted work from a click or a result only run when the main
        // looper is drained, so the lookup would otherwise still find the old fragment.
        TestSupport.idle(0);
        return ((FragmentContainerActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment);
    }

    /** Runs step 1 as the user does and returns the activity on step 2. */
    static FragmentContainerActivity setupToStep2() {
        // Accepting the agreement and granting access before the activity starts means step 1
        // finds both done at once.
        TestSupport.prefs("app").edit().putBoolean("accept_agreement", true).apply();
        TestSupport.grantAccess();
        FragmentContainerActivity activity = startSetup().get();
        // 1500 ms covers the delay before step 1 moves on:
        // step1AsksForAccessThenMovesOnOnceGranted shows nothing changes at 1400 ms and step 2 is
        // shown by 1500 ms.
        TestSupport.idle(1500);
        return activity;
    }

    /** Chooses a method on step 2 and returns the activity that it starts for a result. */
    static Intent choose(FragmentContainerActivity activity, int choice, Class<?> expected) {
        // requireView throws if the fragment has no view, so a call made when step 2 is not shown
        // fails here rather than later.
        shown(activity).requireView().findViewById(choice).performClick();
        // Takes the oldest recorded start-for-result off the shadow's queue, so a later call sees
        // only newer starts.
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(expected.getName(), started.getComponent().getClassName());
        return started;
    }

    /** Runs steps 1 and 2 as the user does, choosing a PIN, and returns the activity on step 3. */
    static FragmentContainerActivity setupToStep3() {
        FragmentContainerActivity activity = setupToStep2();
        Intent started = choose(activity, R.id.vPin, PinLockActivity.class);
        // RESULT_OK with no data is all step 2 needs to advance to step 3.
        shadowOf(activity).receiveResult(started, Activity.RESULT_OK, null);
        return activity;
    }

    @Test
    public void step1AsksForAccessThenMovesOnOnceGranted() {
        ActivityController<FragmentContainerActivity> controller = startSetup();
        FragmentContainerActivity activity = controller.get();
        // Creating the activity starts CheckPermissionService right away, before the user has done
        // anything.
        assertEquals(CheckPermissionService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());

        Dialog agreement = ShadowDialog.getLatestDialog();
        assertTrue(agreement instanceof PermissionDialog && agreement.isShowing());
        // Accepting closes the dialog and records the choice, which later resumes rely on.
        agreement.findViewById(R.id.btnAccept).performClick();
        assertFalse(agreement.isShowing());
        assertTrue(TestSupport.prefs("app").getBoolean("accept_agreement", false));

        Button goToSettings = activity.findViewById(R.id.btnGoToSettings);
        goToSettings.performClick();
        assertEquals(Settings.ACTION_ACCESSIBILITY_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());

        // Granting and then pausing and resuming stands in for the user coming back from the
        // system settings; the resume is when the activity rechecks access.
        TestSupport.grantAccess();
        controller.pause().resume();
        assertEquals(activity.getString(R.string.grant_success), goToSettings.getText().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.fabNext).getVisibility());
        // Moving to step 2 is delayed: the old fragment is still shown at 1400 ms and
        // ChooseSecurityFragment is shown by 1500 ms, with step1done set.
        TestSupport.idle(1400);
        assertFalse(shown(activity) instanceof ChooseSecurityFragment);
        TestSupport.idle(100);
        assertTrue(shown(activity) instanceof ChooseSecurityFragment);
        assertTrue(TestSupport.prefs("app").getBoolean("step1done", false));
    }

    @Test
    public void checkPermissionServiceReturnsToSetupOnceGranted() {
        CheckPermissionService service = Robolectric.buildService(CheckPermissionService.class).create().get();
        // While access is missing the service starts nothing, even after 1500 ms.
        TestSupport.idle(1500);
        assertNull(shadowOf(service).getNextStartedActivity());
        TestSupport.grantAccess();
        // Within 500 ms of the grant, with no other event, the service opens setup again at
        // "step1" and stops itself.
        TestSupport.idle(500);
        Intent back = shadowOf(service).getNextStartedActivity();
        assertEquals(FragmentContainerActivity.class.getName(), back.getComponent().getClassName());
        assertEquals("step1", back.getStringExtra("fragment"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }

    @Test
    public void step1WithoutAcceptingShowsTheAgreementAgain() {
        ActivityController<FragmentContainerActivity> controller = startSetup();
        // Dismissing without accepting leaves accept_agreement unset, so the next resume shows the
        // agreement again.
        ShadowDialog.getLatestDialog().dismiss();
        controller.pause().resume();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void step2PinResultOpensRecoveryQuestions() {
        FragmentContainerActivity activity = setupToStep3();
        assertTrue(shown(activity) instanceof RecoveryQuestionsFragment);
        assertTrue(TestSupport.prefs("app").getBoolean("step2done", false));
    }

    @Test
    public void step2CancelledChoiceStaysOnTheStep() {
        FragmentContainerActivity activity = setupToStep2();
        Intent started = choose(activity, R.id.vPattern, MySetPatternActivity.class);
        // A cancelled result leaves step 2 on screen and step2done unset, so the user can choose
        // again.
        shadowOf(activity).receiveResult(started, Activity.RESULT_CANCELED, null);
        assertTrue(shown(activity) instanceof ChooseSecurityFragment);
        assertFalse(TestSupport.prefs("app").getBoolean("step2done", false));
    }

    private static void type(Activity activity, String pin) {
        ((EditText) activity.findViewById(R.id.etPin)).setText(pin);
    }

    @Test
    public void pinSetupStoresTheHashOfAPinEnteredTwice() {
        // Built with no intent extras, the activity acts as PIN setup: the first confirm takes the
        // PIN and the second checks it.
        ActivityController<PinLockActivity> controller = Robolectric.buildActivity(PinLockActivity.class).setup();
        PinLockActivity activity = controller.get();
        Button confirm = activity.findViewById(R.id.btnConfirm);
        type(activity, "123");
        // Three digits keep Confirm disabled; the four-digit PIN below is the one entered twice.
        assertFalse(confirm.isEnabled());
        type(activity, "1234");
        confirm.performClick();
        type(activity, "1234");
        confirm.performClick();

        assertEquals(PinHasher.hash("1234"), TestSupport.prefs("app").getString("pin", null));
        // Storing PinHasher.hash("1234") and checking it differs from "1234" shows the stored
        // value is not the PIN itself.
        assertFalse("1234".equals(PinHasher.hash("1234")));
        assertTrue(TestSupport.prefs("app").getBoolean("isPin", false));
        Dialog saved = ShadowDialog.getLatestDialog();
        assertTrue(saved instanceof MessageDialog);
        // The result and finish come only after OK is pressed on the saved message; idle(0) runs
        // the work that click posts.
        saved.findViewById(R.id.btnOk).performClick();
        TestSupport.idle(0);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void pinSetupRefusesADifferentConfirmation() {
        PinLockActivity activity = Robolectric.buildActivity(PinLockActivity.class).setup().get();
        type(activity, "1234");
        activity.findViewById(R.id.btnConfirm).performClick();
        type(activity, "5678");
        activity.findViewById(R.id.btnConfirm).performClick();

        // A second PIN that differs shows pin_not_match in the top status, stores nothing and
        // keeps the activity open.
        assertEquals(activity.getString(R.string.pin_not_match),
                ((TextView) activity.findViewById(R.id.tvStatusTop)).getText().toString());
        assertNull(TestSupport.prefs("app").getString("pin", null));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void step3SavesTheAnswersAndOpensTheMainScreen() {
        FragmentContainerActivity activity = setupToStep3();
        View step3 = shown(activity).requireView();
        ((EditText) step3.findViewById(R.id.etAnswer1)).setText("Rex");
        step3.findViewById(R.id.btnSave).performClick();
        assertEquals(activity.getString(R.string.answer_empty), ShadowToast.getTextOfLatestToast());
        assertNull(TestSupport.prefs("app").getString("a1", null));

        ((EditText) step3.findViewById(R.id.etAnswer2)).setText("Oslo");
        step3.findViewById(R.id.btnSave).performClick();
        // The question pickers are left untouched, so the first two entries of recovery_questions
        // are saved as q1 and q2 beside the answers.
        String[] questions = activity.getResources().getStringArray(R.array.recovery_questions);
        assertEquals(questions[0], TestSupport.prefs("app").getString("q1", null));
        assertEquals("Rex", TestSupport.prefs("app").getString("a1", null));
        assertEquals(questions[1], TestSupport.prefs("app").getString("q2", null));
        assertEquals("Oslo", TestSupport.prefs("app").getString("a2", null));
        assertTrue(TestSupport.prefs("app").getBoolean("step3done", false));
        // A complete save also sets step3done, opens MainActivity and finishes the setup
        // container.
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
