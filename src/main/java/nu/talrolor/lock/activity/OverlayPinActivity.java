/*
 * Shows a PIN lock over another app. onCreate loads the stored PIN hash and the unlock-time index
 * from the private "app" preferences, wires the views, and reads the target app from the launching
 * intent, which onNewIntent re-reads when the lock is reused. A typed PIN is hashed with PinHasher
 * and compared with the stored hash in two places. One is on every edit, through a watcher added
 * in onStart and removed in onStop. The other is on the keyboard's Done action, where a miss shows
 * a shaking error and clears the field. A match, or a fingerprint success started in onStart, goes
 * through sendUnlockBroadcast, which reports the target and index and then removes the task, and
 * an ad is loaded below unless the target is this app or LockUtils.checkUsageWindow returns true.
 */
package nu.talrolor.lock.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import ads.AdRequestFactory;
import app.lock.apps.LockUtils;
import security.PinHasher;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;

import nu.talrolor.lock.R;

/**
 * PIN lock shown over a locked app. It unlocks when the hash of the typed PIN matches the stored
 * hash, or by fingerprint, and then broadcasts "nu.talrolor.lock.message" to this app's own package and
 * removes its task.
 */
public class OverlayPinActivity extends AppCompatActivity {

    /**
     * Assigned right after the layout in onCreate, so every later callback reads it without a null
     * check.
     */
    private SharedPreferences prefs;
    /**
     * PinHasher hash saved under "pin", or null when none is stored. Comparing a hash string with
     * null with equals gives false, so without a stored hash no typed PIN unlocks.
     */
    private String savedPin;
    private String packageName;
    private String className;
    private CancellationSignal cancellationSignal;
    private TextView wrongPinText;
    /**
     * Shared by the Done listener, pinWatcher and onResume, which clears and focuses it.
     */
    private EditText pinInput;
    /**
     * Spinner position saved as "unlockIndex" and sent with the unlock broadcast.
     */
    private int unlockIndex;
    /**
     * True only between onResume and onPause. onAdLoaded shows the ad only while it is set.
     */
    private boolean resumed = false;
    /**
     * Set by an ad tap or open, so onPause skips moving the task to front. It is reset in onStart.
     */
    private boolean adClicked = false;
    /**
     * Looked up in onCreate before readTargetApp runs, because that method loads the target's icon
     * into it.
     */
    private ImageView appIcon;
    private AdView adView;

    /**
     * Hides the soft keyboard from the focused view first, so it closes along with the lock. It
     * then cancels any fingerprint check and removes the whole task.
     */
    private void cancelAndFinish(boolean cancelAuth) {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }

        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        finishAndRemoveTask();
    }

    private void startFingerprintAuth() {
        // Check fingerprint
        FingerprintManagerCompat fm = FingerprintManagerCompat.from(this);
        // Without sensor hardware or an enrolled finger, the icon stays hidden and only the PIN
        // can unlock.
        if (fm.isHardwareDetected() && fm.hasEnrolledFingerprints()) {
            // show finger print icon
            ImageView imageView = findViewById(R.id.ivFingerprint);
            imageView.setColorFilter(Color.GRAY);
            imageView.setVisibility(View.VISIBLE);

            // A fresh signal per call lets each onStart begin a new check after onStop cancelled
            // the last one. Only success is handled, so a failed read leaves the lock up.
            cancellationSignal = new CancellationSignal();
            FingerprintManagerCompat.from(this).authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
                @Override
                public void onAuthenticationSucceeded(FingerprintManagerCompat.AuthenticationResult result) {
                    sendUnlockBroadcast();
                }
            }, null);
        }
    }

    /**
     * Loads an ad into the provided adView.
     *
     * @param adView The AdView to display the ad in.
     */
    private void setupAdView(AdView adView) {
        if (adView == null) {
            return;
        }

        // No ad when the lock guards this app itself.
        if (packageName != null && packageName.equals("nu.talrolor.lock")) {
            return;
        }

        // When checkUsageWindow returns true, both the task cleanup and the ad request are
        // skipped.
        if (LockUtils.checkUsageWindow(prefs)) {
            return;
        }

        // Removes every other nu.talrolor.lock task and keeps this one. Per-task exceptions, such as a
        // missing component, are swallowed.
        ActivityManager mngr = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
        if (mngr != null) {
            for (ActivityManager.AppTask task : mngr.getAppTasks()) {
                try {
                    if (task.getTaskInfo().baseIntent.getComponent().getPackageName().equals("nu.talrolor.lock")) {
                        if (task.getTaskInfo().id != getTaskId()) {
                            task.finishAndRemoveTask();
                        }
                    }
                } catch (Exception ignored) {
                }
            }
        }

        // create own request
        adView.loadAd(AdRequestFactory.createRequest());
    }

    /**
     * Sets packageName and className from the intent extras, or clears both when there is no
     * intent, then dims the window and shows the target's icon. onNewIntent calls this too, so a
     * reused lock follows the new target.
     */
    private void readTargetApp(Intent intent) {
        if (intent != null) {
            packageName = intent.getStringExtra("packageName");
            className = intent.getStringExtra("className");
        } else {
            packageName = null;
            className = null;
        }

        // With no package name, the dim and icon keep their previous state.
        if (packageName != null) {
            // This app's own lock gets a light 0.2 dim. Any other target gets 1.0, fully darkening
            // what lies behind.
            if (packageName.equals("nu.talrolor.lock")) {
                getWindow().setDimAmount(0.2f);
            } else {
                getWindow().setDimAmount(1.0f);
            }
            try {
                // A package that is not installed throws NameNotFoundException. The trace is
                // printed and the icon is left unchanged.
                Drawable icon = this.getPackageManager().getApplicationIcon(packageName);

                RequestOptions options = new RequestOptions();
                options.placeholder(icon);
                // With a null model, Glide displays the placeholder, here the target's icon.
                Glide.with(this).load((Object) null).apply(options).into(appIcon);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * setPackage restricts delivery to this app's receivers. The extras give the unlocked package
     * and the spinner position before the lock finishes.
     */
    private void sendUnlockBroadcast() {
        Intent intent = new Intent("nu.talrolor.lock.message");
        intent.setPackage(getPackageName());
        intent.putExtra("successPackageName", packageName);
        intent.putExtra("unlockIndex", unlockIndex);
        sendBroadcast(intent);

        cancelAndFinish(true);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Looks only at ACTION_UP while the ad is on screen, and always passes the event to super,
        // so typing and the ad still get the touch.
        if (ev.getAction() == MotionEvent.ACTION_UP && adView != null && adView.isShown()) {
            Rect outRect = new Rect();

            // The event is in window coordinates, so the ad's rectangle is taken in them too.
            if (adView.getGlobalVisibleRect(outRect))
                // A tap inside the ad counts as an ad click
                if (outRect.contains((int) ev.getX(), (int) ev.getY())) {
                    // This broadcast carries isJustClickAds and no successPackageName, unlike the
                    // unlock one.
                    Intent intent = new Intent("nu.talrolor.lock.message");
                    intent.setPackage(getPackageName());
                    intent.putExtra("isJustClickAds", true);
                    sendBroadcast(intent);
                    // Lets the following onPause skip pulling the lock back to front.
                    adClicked = true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so a tap outside the window never finishes the lock.
        setFinishOnTouchOutside(false);

        super.onCreate(savedInstanceState);

        // The layout has to be in place before any findViewById below.
        setContentView(R.layout.activity_overlay_pin);

        prefs = getSharedPreferences("app", Context.MODE_PRIVATE);

        savedPin = prefs.getString("pin", null);
        unlockIndex = prefs.getInt("unlockIndex", 0);

        appIcon = findViewById(R.id.ivAppIcon);
        wrongPinText = findViewById(R.id.tvWrongPIN);

        Button forgotPasswordButton = findViewById(R.id.btnForgotPassword);
        // ORs the underline flag into the existing paint flags, so the button text gets underlined
        // while the other flags are kept.
        forgotPasswordButton.setPaintFlags(forgotPasswordButton.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        forgotPasswordButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the "forgot" fragment in FragmentContainerActivity with the same target
                // extras, kept out of recents and without animation.
                Intent intent = new Intent(OverlayPinActivity.this, FragmentContainerActivity.class);
                intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                // The existing task is cleared unless the lock is this app's own.
                if (!"nu.talrolor.lock".equals(packageName)) {
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                }
                intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
                intent.putExtra("fragment", "forgot");
                intent.putExtra("className", className);
                intent.putExtra("packageName", packageName);

                startActivity(intent);
                overridePendingTransition(0, 0);
                // The lock closes after starting the forgot screen.
                cancelAndFinish(false);
            }
        });
        pinInput = findViewById(R.id.etPin);
        // Check the PIN when "Done" is pressed
        pinInput.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only IME_ACTION_DONE is consumed. Any other action returns false, so the default
                // handling goes on.
                boolean handled = false;
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    String input = pinInput.getText().toString();
                    // Compared by hash. For example, with the hash of "1234" stored, typing "1234"
                    // and pressing Done unlocks.
                    if (PinHasher.hash(input).equals(savedPin)) {
                        sendUnlockBroadcast();
                        handled = true;
                    } else {
                        // A wrong PIN shows the error text and runs LockUtils' shake-and-fade
                        // animation on it. The text hides again when the animation ends, and the
                        // field is emptied.
                        wrongPinText.setVisibility(View.VISIBLE);
                        Animation shakeAnimation = LockUtils.createShakeFadeAnimation();
                        shakeAnimation.setAnimationListener(new Animation.AnimationListener() {
                            @Override
                            public void onAnimationStart(Animation animation) {
                            }

                            @Override
                            public void onAnimationEnd(Animation animation) {
                                wrongPinText.setVisibility(View.INVISIBLE);
                            }

                            @Override
                            public void onAnimationRepeat(Animation animation) {
                            }
                        });
                        wrongPinText.startAnimation(shakeAnimation);
                        // When pinWatcher is attached, clearing the field also makes it hash the
                        // empty string against the stored hash.
                        pinInput.setText("");

                        handled = true;
                    }
                }
                return handled;
            }
        });

        AppCompatSpinner spUnlockTime = findViewById(R.id.spUnlockTime);
        // Restores the last unlock-time choice. Each new selection is saved immediately with
        // apply().
        spUnlockTime.setSelection(unlockIndex);
        spUnlockTime.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                unlockIndex = position;
                prefs.edit().putInt("unlockIndex", unlockIndex).apply();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Read after appIcon has been looked up, since readTargetApp loads the icon into it.
        Intent intent = getIntent();
        if (intent != null) {
            readTargetApp(intent);
        }

        // The listener is attached before setupAdView calls loadAd, so the load callbacks reach
        // it.
        MobileAds.initialize(this);
        adView = findViewById(R.id.ad_view);
        adView.setAdListener(new AdListener() {
            
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Only setVisibility if (OverlayPinActivity.this) is active
                if (!resumed) {
                    return;
                }

                // Stores the hour of day, 0 to 23, at which the ad appeared. For example, an ad
                // shown at 09:45 saves 9 as "last_hour".
                adView.setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                int lastHour = calendar.get(Calendar.HOUR_OF_DAY);
                prefs.edit().putInt("last_hour", lastHour).apply();
            }

            @Override
            public void onAdOpened() {
                // Opening the ad counts as a click. The keyboard is hidden and the ad view is
                // removed from layout with GONE.
                adClicked = true;
                super.onAdOpened();
                LockUtils.hideKeyboard(OverlayPinActivity.this);
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
        });

        setupAdView(adView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused lock hides the current ad before switching target. No new ad is requested here.
        if (adView != null) {
            adView.setVisibility(View.GONE);
        }

        readTargetApp(intent);
        super.onNewIntent(intent);
    }

    /**
     * Back does not dismiss the lock.
     */
    @Override
    public void onBackPressed() {
        // Do nothing
    }

    @Override
    protected void onPause() {
        // Cleared first so an ad that loads after this stays hidden.
        resumed = false;

        super.onPause();
        overridePendingTransition(0, 0);
        // Unless an ad was tapped, with "block_recent" on, the lock's task is moved back to front
        // each time it pauses.
        if (!adClicked && prefs.getBoolean("block_recent", false)) {
            ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
            if (am != null) {
                am.moveTaskToFront(getTaskId(), 0);
            }
        }
    }

    @Override
    protected void onResume() {
        resumed = true;

        super.onResume();

        // Every return to the screen starts with an empty, focused field, so a half-typed PIN does
        // not survive a pause. With the watcher attached, this empty text is also checked against
        // the stored hash.
        if (pinInput != null) {
            pinInput.setText("");
            pinInput.requestFocus();
        }
    }

    @Override
    protected void onStart() {
        // Reset on every start, so an earlier ad tap cannot suppress the move-to-front later.
        adClicked = false;

        super.onStart();

        // Fingerprint needs both the "use_fingerprint" setting and LockUtils.canUseFingerprint.
        // startFingerprintAuth then checks hardware and enrolment again.
        boolean useFingerprint = prefs.getBoolean("use_fingerprint", false);
        if (useFingerprint && LockUtils.canUseFingerprint(this)) {
            startFingerprintAuth();
        }

        // Added here and removed in onStop, so typing is checked only while the lock is visible.
        // Adding without removing would stack one more watcher on each start.
        pinInput.addTextChangedListener(pinWatcher);
    }

    @Override
    protected void onStop() {
        // Stops the sensor when the lock leaves the screen. onStart begins a new check next time.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        pinInput.removeTextChangedListener(pinWatcher);

        super.onStop();
    }

    /**
     * Checks the whole field after every edit, so the right PIN unlocks as soon as its last digit
     * is typed, without Done. For example, with the hash of "1234" stored, typing "1", "12" and
     * "123" do not match, and "1234" unlocks.
     */
    private final TextWatcher pinWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            String inputPin = pinInput.getText().toString();
            if (PinHasher.hash(inputPin).equals(savedPin)) {
                sendUnlockBroadcast();
            }
        }
    };

}
