/*
 * Collects two recovery questions from spinners and two answers, and stores them in the "app"
 * prefs under q1, a1, q2 and a2. newInstance puts the isEdit flag in the arguments, onCreate reads
 * it back, and onClick branches on it. When editing, onClick saves the values and pops the back
 * stack. On first run it also sets step3done, starts the lock service and replaces the host
 * activity with MainActivity. onCreateView must run before any click, because onClick reads the
 * views it stores.
 */
package app.lock.setup;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lock.apps.LockUtils;
import nu.talrolor.lock.R;
import nu.talrolor.lock.activity.MainActivity;

/**
 * Last setup step, and the settings screen for editing: two questions and their answers, which
 * ForgotPasswordFragment asks back. On first run it ends the setup and opens the main screen.
 */
public class RecoveryQuestionsFragment extends Fragment implements View.OnClickListener {
    /**
     * Stays false when the fragment has no arguments, so a fragment built without newInstance
     * takes the first-run branch.
     */
    private boolean isEdit = false;
    private Spinner question1Spinner, question2Spinner;
    private EditText answer1Input, answer2Input;

    /**
     * The flag travels in the arguments bundle rather than a field set here, because arguments are
     * kept when the fragment is recreated.
     */
    public static RecoveryQuestionsFragment newInstance(boolean isEdit) {
        RecoveryQuestionsFragment fragment = new RecoveryQuestionsFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isEdit", isEdit);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        if (getArguments() != null) {
            isEdit = getArguments().getBoolean("isEdit", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_recovery_questions, container, false);
        question1Spinner = v.findViewById(R.id.spQuestion1);
        question2Spinner = v.findViewById(R.id.spQuestion2);
        // Both lists hold the same questions; the second starts on another one.
        question2Spinner.setSelection(1);
        answer1Input = v.findViewById(R.id.etAnswer1);
        answer2Input = v.findViewById(R.id.etAnswer2);
        v.findViewById(R.id.btnSave).setOnClickListener(this);
        return v;
    }

    @Override
    public void onClick(View view) {
        String a1 = answer1Input.getText().toString();
        String a2 = answer2Input.getText().toString();
        FragmentActivity activity = getActivity();
        // A detached fragment has no activity, so the click does nothing and nothing is saved.
        if (activity == null) {
            return;
        }
        // A blank answer shows a toast and saves nothing. A single space is not empty, so it is
        // stored as typed.
        if (a1.isEmpty() || a2.isEmpty()) {
            Toast.makeText(activity, R.string.answer_empty, Toast.LENGTH_SHORT).show();
            return;
        }
        // The question's text is stored, not its spinner position, so a reader can show it as is
        // (the tests expect "First pet?" on the forgot screen). Answers keep their case and
        // spaces.
        SharedPreferences.Editor editor = activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit()
                .putString("q1", question1Spinner.getSelectedItem().toString())
                .putString("a1", a1)
                .putString("q2", question2Spinner.getSelectedItem().toString())
                .putString("a2", a2);
        if (isEdit) {
            editor.apply();
            // Returns to the screen that pushed this fragment, which the settings test shows is
            // SecuritySettingsFragment.
            activity.getSupportFragmentManager().popBackStack();
        } else {
            // Setup is complete: the lock service may start, and the app opens on its main screen.
            editor.putBoolean("step3done", true).apply();
            LockUtils.startLockService(activity, true, false);
            startActivity(new Intent(activity, MainActivity.class));
            // Finishing removes the setup host, so Back from the main screen does not lead into
            // setup again.
            activity.finish();
        }
    }
}
