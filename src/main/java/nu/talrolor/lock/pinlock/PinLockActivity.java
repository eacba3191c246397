/*
 * Runs a two-step PIN setup. The first entry must be at least 4 characters; it is kept in firstPin
 * and the field is cleared. The second entry is then compared with it. A null firstPin marks the
 * first step, and the keyboard's Next action, the text watcher and the confirm button all branch
 * on it. On a match, only the PinHasher hash is written to the private "app" preferences under
 * "pin", "isPin" is set, a MessageDialog is shown and the lock service is started. On a mismatch,
 * only the confirmation is cleared, so the user retries the second entry against the same first
 * PIN.
 */
package nu.talrolor.lock.pinlock;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import dialog.MessageDialog;

import nu.talrolor.lock.R;

import security.PinHasher;

import app.lock.apps.LockUtils;

public class PinLockActivity extends AppCompatActivity {
    private EditText pinInput;
    /**
     * firstPin stays null until the first confirm click and is never reset, so after a mismatch
     * the user re-enters only the confirmation.
     */
    private String firstPin, confirmPin;

    private TextView statusText, topStatusText;
    private ScrollView scrollView;

    private Button confirmButton;

    /**
     * On each layout change of the scroll view, scrolls it as far down as it allows. The view's
     * own height is passed as the target y.
     */
    private final View.OnLayoutChangeListener scrollToBottomListener = new View.OnLayoutChangeListener() {
        @Override
        public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
            scrollView.smoothScrollTo(0, scrollView.getHeight());
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_pin_lock);

        pinInput = findViewById(R.id.etPin);
        pinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the Next action is consumed (returns true). Every other action returns
                // false, so the editor's default handling still applies.
                if (actionId == EditorInfo.IME_ACTION_NEXT) {

                    boolean good = pinInput.getText().length() >= 4;
                    // The length check applies only to the first step. For example, "123" on the
                    // first step shakes the status text, while "123" on the confirm step still
                    // clicks confirm and goes on to the comparison.
                    if (firstPin == null && !good) {
                        statusText.startAnimation(LockUtils.createShakeAnimation());
                    } else {
                        confirmButton.performClick();
                    }

                    return true;
                }
                return false;
            }
        });
        pinInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // On the confirm step the button stays enabled and the status text keeps its state
                // whatever the length; only the first step gates the button at 4 characters.
                boolean good = s.length() >= 4;
                if (firstPin == null) {
                    confirmButton.setEnabled(good);
                    statusText.setVisibility(good ? View.INVISIBLE : View.VISIBLE);
                }
            }
        });

        scrollView = findViewById(R.id.svMain);
        // Removed again in onDestroy.
        scrollView.addOnLayoutChangeListener(scrollToBottomListener);

        statusText = findViewById(R.id.tvStatus);
        topStatusText = findViewById(R.id.tvStatusTop);

        Button cancelButton = findViewById(R.id.btnCancel);
        cancelButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Finishes without setResult, so the caller receives the default canceled
                        // result rather than RESULT_OK.
                        finish();
                    }
                });

        confirmButton = findViewById(R.id.btnConfirm);
        confirmButton.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (firstPin == null) {
                            // user need to confirm it again...
                            firstPin = pinInput.getText().toString();
                            confirmButton.setText(R.string.pl_confirm);
                            topStatusText.setVisibility(View.VISIBLE);
                            pinInput.setText("");
                        } else {
                            confirmPin = pinInput.getText().toString();
                            // Exact string comparison of both entries. Only the hash of the PIN is
                            // stored, never the raw text.
                            if (firstPin.equals(confirmPin)) {
                                // save...
                                getSharedPreferences("app", MODE_PRIVATE).edit()
                                        .putString("pin", PinHasher.hash(firstPin))
                                        .apply();
                                Dialog dialog = new MessageDialog(PinLockActivity.this);
                                // Cancel and dismiss both finish with RESULT_OK, so the caller
                                // sees success however the dialog is closed.
                                dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                                    @Override
                                    public void onCancel(DialogInterface dialog) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                    @Override
                                    public void onDismiss(DialogInterface dialog) {
                                        setResult(RESULT_OK);
                                        finish();
                                    }
                                });
                                dialog.show();
                                // Blocks further typing while the dialog is shown and the activity
                                // is about to finish.
                                pinInput.setEnabled(false);
                                // MyService reads "isPin" in onStartCommand to pick the PIN
                                // overlay, so this is written before the service is started below.
                                // apply updates the in-memory preferences at once.
                                getSharedPreferences("app", MODE_PRIVATE).edit()
                                        .putBoolean("isPin", true)
                                        .apply();

                                // start service
                                LockUtils.startLockService(PinLockActivity.this, false, false);
                            } else {
                                // Wrong confirmation: firstPin is kept and only the input is
                                // cleared for another attempt.
                                topStatusText.setText(R.string.pin_not_match);
                                topStatusText.setAnimation(LockUtils.createShakeAnimation());
                                pinInput.setText("");
                            }
                        }

                    }
                });
    }

    @Override
    protected void onDestroy() {
        // Undoes the registration made in onCreate.
        scrollView.removeOnLayoutChangeListener(scrollToBottomListener);
        super.onDestroy();
    }

    @Override
    protected void onStop() {
        // Because this runs on every stop, leaving the screen midway discards the first entry, and
        // the next launch starts setup from scratch.
        super.onStop();

        // we need to remove from recent when we finish this...
        finishAndRemoveTask();
    }
}
