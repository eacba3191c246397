/*
 * Runs the recovery check. It shows the two stored security questions "q1" and "q2" and compares
 * the typed answers with "a1" and "a2" from the "app" preferences. The Confirm button, or the IME
 * Done action in either field, calls checkAnswers. A wrong answer flashes a red status that hides
 * itself when its shake-fade animation ends. A correct pair shows a MessageDialog, and dismissing
 * it opens ChooseSecurityFragment with both flags true, so picking a new method finishes the
 * activity with RESULT_OK.
 */
package app.lock.setup;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import app.lock.apps.LockUtils;
import dialog.MessageDialog;
import nu.talrolor.lock.R;

public class ForgotPasswordFragment extends Fragment implements View.OnClickListener, TextView.OnEditorActionListener {
    private SharedPreferences prefs;
    private TextView statusText;
    private EditText answer1Input, answer2Input;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        Context context = getContext();
        View v = inflater.inflate(R.layout.fragment_forgot_password, container, false);
        v.findViewById(R.id.btnConfirm).setOnClickListener(this);

        if (context != null) {
            // prefs is set only when a context exists. checkAnswers reads it without a null check,
            // so it depends on this branch having run.
            prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
            ((TextView) v.findViewById(R.id.tvQuestion1)).setText(prefs.getString("q1", ""));
            ((TextView) v.findViewById(R.id.tvQuestion2)).setText(prefs.getString("q2", ""));
        }

        answer1Input = v.findViewById(R.id.etAnswer1);
        answer1Input.setOnEditorActionListener(this);
        answer2Input = v.findViewById(R.id.etAnswer2);
        answer2Input.setOnEditorActionListener(this);
        statusText = v.findViewById(R.id.tvStatus);
        return v;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Activity activity = getActivity();
        if (activity != null) {
            // Zero ids request no enter or exit animation for the activity transition that
            // follows.
            activity.overridePendingTransition(0, 0);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Does nothing unless some view in the activity currently has focus.
        hideKeyboard();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btnConfirm) {
            checkAnswers();
        }
    }

    @Override
    public boolean onEditorAction(TextView textView, int id, KeyEvent event) {
        // Only Done is consumed. Other actions return false so the default editor handling still
        // runs.
        if (id == EditorInfo.IME_ACTION_DONE) {
            checkAnswers();
            return true;
        }
        return false;
    }

    private void hideKeyboard() {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        View view = activity.getCurrentFocus();
        if (view == null) {
            return;
        }
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    private void openNextStep() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.right_to_left, R.anim.left_to_right,
                            R.anim.left_to_right2, R.anim.right_to_left2)
                    .replace(R.id.fragment, ChooseSecurityFragment.newInstance(true, true)).addToBackStack(null)
                    .commit();
        }
    }

    private void checkAnswers() {
        String a1 = prefs.getString("a1", null);
        String a2 = prefs.getString("a2", null);
        // Exact, case-sensitive comparison with no trimming, so "Blue " does not match "Blue". A
        // missing stored answer is null, and String.equals(null) is false, so every input then
        // fails.
        if (!answer1Input.getText().toString().equals(a1)
                || !answer2Input.getText().toString().equals(a2)) {
            statusText.setVisibility(View.VISIBLE);
            statusText.setText(R.string.wrong_answer);
            statusText.setTextColor(Color.RED);
            Animation shakeFadeAnimation = LockUtils.createShakeFadeAnimation();
            shakeFadeAnimation.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // INVISIBLE rather than GONE keeps the status line's space, so the layout does
                    // not jump after each attempt.
                    statusText.setVisibility(View.INVISIBLE);
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
            statusText.startAnimation(shakeFadeAnimation);
        } else  {
            hideKeyboard();
            MessageDialog messageDialog = new MessageDialog(getContext());
            messageDialog.setMessageText(getString(R.string.your_answer_correct));
            messageDialog.setButtonText(getString(R.string.next));
            // The next step runs on any dismissal of the dialog, not only on its button.
            messageDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                @Override
                public void onDismiss(DialogInterface dialogInterface) {
                    openNextStep();
                }
            });
            messageDialog.show();
        }
    }
}
