/*
 * Shows a pattern lock over another app, reading the target app from the launching intent in
 * onCreate and again in onNewIntent when the lock is reused. Unlocking comes from checkPattern,
 * which receives a drawn pattern, or from a fingerprint check started in onStart. Both paths go
 * through sendUnlockBroadcast, which reports the target package and the chosen unlock-time index
 * and then removes the task. Settings live in the private "app" SharedPreferences, which several
 * methods create on demand when still null, so they work whichever of them runs first. An ad is
 * loaded under the lock unless the target is this app or LockUtils.checkUsageWindow returns true,
 * and the resumed and adClicked flags tie that ad to the lifecycle.
 */
package nu.talrolor.lock.activity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.core.content.ContextCompat;
import androidx.core.hardware.fingerprint.FingerprintManagerCompat;
import androidx.core.os.CancellationSignal;

import ads.AdRequestFactory;
import app.lock.apps.LockUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.util.Calendar;
import java.util.List;

import nu.talrolor.lock.R;
import nu.talrolor.lock.patternlock.PatternLockActivity;
import nu.talrolor.lock.patternlock.PatternSerializer;

/**
 * Lock screen drawn over a locked app. It unlocks by pattern or fingerprint, and takes its target
 * from the "packageName" and "className" extras. On success it broadcasts "nu.talrolor.lock.message",
 * limited to this app's own package, then removes its task.
 */
public class OverlayPatternActivity extends PatternLockActivity {
    
    /**
     * Private "app" preferences. This stays null until onCreate, isPatternHidden, onPause or
     * onStart creates it.
     */
    private SharedPreferences prefs;
    /**
     * Grid size of the pattern, loaded from "pattern_size" in onCreate. The value 3 is the
     * starting default, and onStart passes anything else to setPatternSize.
     */
    private int patternSize = 3;
    private String packageName;
    private String className;
    /**
     * Set by startFingerprintAuth only when a fingerprint check is started. It is cancelled in
     * onStop and when the lock finishes, so a late success callback cannot unlock a lock that is
     * gone.
     */
    private CancellationSignal cancellationSignal;
    /**
     * Position chosen in the unlock-time spinner. It is restored from and saved to the
     * "unlockIndex" preference and sent with the unlock broadcast.
     */
    private int unlockIndex;
    private AdView adView;
    /**
     * True once the ad is tapped or opened, so the next onPause skips moving the task to front.
     * onStart resets it.
     */
    private boolean adClicked = false;
    /**
     * True only between onResume and onPause. onAdLoaded reveals the ad only while this is set.
     */
    private boolean resumed = false;

    /**
     * Stops any running fingerprint check before the activity goes away, then finishes and removes
     * the whole task so the lock does not linger in recents.
     */
    private void cancelAndFinish(boolean cancelAuth) {
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        finishAndRemoveTask();
    }

    private void startFingerprintAuth() {
        // Check fingerprint
        FingerprintManagerCompat fm = FingerprintManagerCompat.from(this);
        // Without sensor hardware or an enrolled finger, the icon stays hidden and no check
        // starts, so the pattern is the only way in.
        if (fm.isHardwareDetected() && fm.hasEnrolledFingerprints()) {
            // show finger print icon
            ImageView imageView = findViewById(R.id.ivFingerprint);
            imageView.setColorFilter(Color.GRAY);
            imageView.setVisibility(View.VISIBLE);

            // A new signal on every call lets each onStart begin a fresh check after onStop
            // cancelled the previous one.
            cancellationSignal = new CancellationSignal();
            // No crypto object, flags or handler are passed. Only success is handled, so a failed
            // read simply leaves the lock showing.
            fm.authenticate(null, 0, cancellationSignal, new FingerprintManagerCompat.AuthenticationCallback() {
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

        // No ad is shown when the lock guards this app itself.
        if (packageName != null && packageName.equals("nu.talrolor.lock")) {
            return;
        }

        // When checkUsageWindow returns true, both the ad request and the task cleanup below are
        // skipped.
        if (LockUtils.checkUsageWindow(prefs)) {
            return;
        }

        // Hidden until an ad has loaded
        adView.setVisibility(View.INVISIBLE);

        // Removes every other task whose base intent belongs to nu.talrolor.lock and keeps only this
        // one. An exception, such as a task with no component, is swallowed per task so the loop
        // goes on.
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
     * Fills packageName and className from the intent extras, or clears both when there is no
     * intent, then sets the dim and the target's icon. Since onNewIntent also calls this, a reused
     * lock switches to the new target.
     */
    private void readTargetApp(Intent intent) {
        if (intent != null) {
            packageName = intent.getStringExtra("packageName");
            className = intent.getStringExtra("className");
        } else {
            packageName = null;
            className = null;
        }

        // With no package name, the window dim and the icon keep their previous state.
        if (packageName != null) {
            // Locking this app itself uses a light 0.2 dim. Any other target gets 1.0, fully
            // darkening what lies behind the lock.
            if (packageName.equals("nu.talrolor.lock")) {
                getWindow().setDimAmount(0.2f);
            } else {
                getWindow().setDimAmount(1.0f);
            }
            try {
                // getApplicationIcon throws NameNotFoundException for a package that is not
                // installed. The trace is printed and the icon is left as it was.
                Drawable icon = this.getPackageManager().getApplicationIcon(packageName);

                RequestOptions options = new RequestOptions();
                options.placeholder(icon);
                // The model is null, so Glide shows the placeholder, here the target's icon, in
                // appIcon.
                Glide.with(this).load((Object) null).apply(options).into(appIcon);

            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * setPackage limits delivery to receivers in this app. The extras name the unlocked package
     * and the spinner position, then the lock finishes through cancelAndFinish.
     */
    private void sendUnlockBroadcast() {
        Intent intent = new Intent("nu.talrolor.lock.message");
        intent.setPackage(getPackageName());
        intent.putExtra("successPackageName", packageName);
        intent.putExtra("unlockIndex", unlockIndex);
        sendBroadcast(intent);

        cancelAndFinish(true);
    }

    /**
     * Sees every touch before the views do, but acts only on ACTION_UP while the ad is on screen.
     * The event is always passed to super, so pattern drawing and the ad itself still receive it.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_UP && adView != null && adView.isShown()) {
            Rect outRect = new Rect();

            // The event is in window coordinates, so the ad's rectangle is taken in them too.
            if (adView.getGlobalVisibleRect(outRect))
                // A tap inside the ad counts as an ad click
                if (outRect.contains((int) ev.getX(), (int) ev.getY())) {
                    // Unlike the unlock broadcast, this one carries isJustClickAds and no
                    // successPackageName.
                    Intent intent = new Intent("nu.talrolor.lock.message");
                    intent.setPackage(getPackageName());
                    intent.putExtra("isJustClickAds", true);
                    sendBroadcast(intent);
                    // Setting the flag means a following onPause does not pull the lock's task
                    // back to front.
                    adClicked = true;
                }
        }
        return super.dispatchTouchEvent(ev);
    }

    /**
     * Compares the serialized drawn pattern with the stored "pattern" string. When none is stored,
     * the default "?" is compared instead.
     */
    @Override
    protected boolean checkPattern(List pattern) {
        // A null pattern counts as wrong without reading preferences.
        if (pattern == null) {
            return false;
        }

        String realPattern = prefs.getString("pattern", "?");
        boolean isCorrectPattern = TextUtils.equals(PatternSerializer.serialize(pattern), realPattern);

        // A match unlocks and finishes right away. The boolean goes back to the caller either way.
        if (isCorrectPattern) {
            sendUnlockBroadcast();
        }

        return isCorrectPattern;
    }

    /**
     * Hidden drawing is the inverse of "visible_pattern", which defaults to true, so the pattern
     * is shown until that setting is turned off. prefs is created here if nothing has set it yet.
     */
    @Override
    protected boolean isPatternHidden() {
        if (prefs == null) {
            prefs = getSharedPreferences("app", Context.MODE_PRIVATE);
        }
        return !prefs.getBoolean("visible_pattern", true);
    }

    /**
     * Opens the "forgot" fragment in FragmentContainerActivity, passing the same target extras
     * along, kept out of recents and without animation, then closes the lock.
     */
    @Override
    protected void openForgotPassword() {
        Intent intent = new Intent(this, FragmentContainerActivity.class);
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
        // overridePendingTransition(0, 0) right after startActivity removes the switch animation,
        // matching FLAG_ACTIVITY_NO_ANIMATION on the intent.
        overridePendingTransition(0, 0);

        cancelAndFinish(false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate so a tap outside the window never finishes the lock.
        setFinishOnTouchOutside(false);

        super.onCreate(savedInstanceState);

        Intent intent = getIntent();
        if (intent != null) {
            readTargetApp(intent);
        }

        if (prefs == null) {
            prefs = getSharedPreferences("app", Context.MODE_PRIVATE);
        }

        // Defaults are a size of 3 and index 0, the first spinner entry.
        patternSize = prefs.getInt("pattern_size", 3);
        unlockIndex = prefs.getInt("unlockIndex", 0);

        AppCompatSpinner spUnlockTime = findViewById(R.id.spUnlockTime);
        // Restores the last unlock-time choice. Every later change is written straight back with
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

        // The listener is attached before setupAdView calls loadAd, so the load callbacks reach
        // it.
        MobileAds.initialize(this);
        adView = findViewById(R.id.ad_view);
        adView.setAdListener(new AdListener() {
            
            @Override
            public void onAdLoaded() {
                super.onAdLoaded();

                // Only setVisibility if (OverlayPatternActivity.this) is active
                if (!resumed) {
                    return;
                }

                // Stores the hour of day, 0 to 23, when the ad became visible. For example, an ad
                // shown at 14:30 saves 14 as "last_hour".
                adView.setVisibility(View.VISIBLE);
                Calendar calendar = Calendar.getInstance();
                int lastHour = calendar.get(Calendar.HOUR_OF_DAY);
                prefs.edit().putInt("last_hour", lastHour).apply();
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                // Opening the ad also counts as a click. The keyboard is hidden and the ad is
                // removed from the layout with GONE.
                adClicked = true;
                LockUtils.hideKeyboard(OverlayPatternActivity.this);
                if (adView != null) {
                    adView.setVisibility(View.GONE);
                }
            }
        });

        setupAdView(adView);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // A reused lock hides the old ad before re-reading the target. No new ad is requested
        // here.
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
        // Cleared first so an ad that finishes loading after this point stays hidden.
        resumed = false;

        super.onPause();
        overridePendingTransition(0, 0);
        // Unless an ad was tapped, with "block_recent" on, the lock's task is brought back to
        // front. This happens only if REORDER_TASKS is granted.
        if (!adClicked) {
            if (prefs == null) {
                prefs = getSharedPreferences("app", Context.MODE_PRIVATE);
            }
            if (prefs.getBoolean("block_recent", false)) {
                ActivityManager am = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);
                if (am != null && ContextCompat.checkSelfPermission(this, "android.permission.REORDER_TASKS") == PackageManager.PERMISSION_GRANTED)
                    am.moveTaskToFront(getTaskId(), 0);
            }
        }
    }

    @Override
    protected void onResume() {
        resumed = true;

        super.onResume();
    }

    @Override
    protected void onStart() {
        // Reset on every start, so a tap from an earlier visit cannot turn off the move-to-front
        // later.
        adClicked = false;

        super.onStart();

        // The field starts at 3, so setPatternSize is called only for a different stored size such
        // as 4.
        if (patternSize != 3) {
            setPatternSize(patternSize);
        }

        if (prefs == null) {
            prefs = getSharedPreferences("app", Context.MODE_PRIVATE);
        }

        // Fingerprint needs both the "use_fingerprint" setting and LockUtils.canUseFingerprint.
        // startFingerprintAuth then checks hardware and enrolment again.
        boolean useFingerprint = prefs.getBoolean("use_fingerprint", false);
        if (useFingerprint && LockUtils.canUseFingerprint(this)) {
            startFingerprintAuth();
        }
    }

    @Override
    protected void onStop() {
        // Cancelling here stops the sensor once the lock is off screen. onStart begins a new check
        // next time.
        if (cancellationSignal != null) {
            cancellationSignal.cancel();
        }
        super.onStop();
    }
}
