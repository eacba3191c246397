/*
 * Holds the lock settings screen. onCreatePreferences loads the XML screen, seeds four switches
 * from the "app" preferences and registers this class as their change listener. onPreferenceChange
 * writes each change back, with "fingerprint" mapped to "use_fingerprint" and "uninstall" to
 * "lock_uninstall". Two rows open ChooseSecurityFragment or RecoveryQuestionsFragment in place of
 * this screen. An interstitial ad is requested when the view is created, and finishWithAd shows it
 * before finishing if it has loaded.
 */
package app.lock.setup;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.SwitchPreferenceCompat;

import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import ads.AdRequestFactory;
import app.lock.apps.LockUtils;
import nu.talrolor.lock.R;

public class SecuritySettingsFragment extends PreferenceFragmentCompat
        implements Preference.OnPreferenceChangeListener {
    private SharedPreferences prefs;
    private InterstitialAd interstitialAd;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        // The load is asynchronous. interstitialAd stays null until onAdLoaded, and a new request
        // starts each time the view is created.
        AdRequestFactory.loadInterstitial(getContext(), getString(R.string.interstitial), new InterstitialAdLoadCallback() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                super.onAdFailedToLoad(error);
            }

            @Override
            public void onAdLoaded(InterstitialAd ad) {
                interstitialAd = ad;
                super.onAdLoaded(ad);
            }
        });
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public boolean onPreferenceChange(Preference preference, Object o) {
        // Non-Boolean values return false, so the preference refuses the change.
        if (o instanceof Boolean) {
            boolean checked = (Boolean) o;
            // Only these four keys are written. Any other Boolean key falls through with no write
            // but still returns true.
            switch (preference.getKey()) {
                case "visible_pattern":
                    prefs.edit().putBoolean("visible_pattern", checked).apply();
                    break;
                case "fingerprint":
                    if (checked) {
                        // Turning the switch on re-checks fingerprint support each time. Failure
                        // shows an error dialog, stores false and returns false.
                        if (LockUtils.canUseFingerprint(getContext())) {
                            prefs.edit().putBoolean("use_fingerprint", true).apply();
                        } else {
                            Context context = getContext();
                            if (context != null) {
                                AlertDialog.Builder b = new AlertDialog.Builder(context);
                                b.setTitle(R.string.fingerprint_error_title);
                                b.setMessage(R.string.fingerprint_error_detail);
                                b.setPositiveButton(R.string.ok, null);
                                b.show();
                            }
                            prefs.edit().putBoolean("use_fingerprint", false).apply();
                            // Reject the change so the switch stays off
                            return false;
                        }
                    } else {
                        prefs.edit().putBoolean("use_fingerprint", false).apply();
                    }
                    break;
                case "block_recent":
                    prefs.edit().putBoolean("block_recent", checked).apply();
                    break;
                case "uninstall":
                    prefs.edit().putBoolean("lock_uninstall", checked).apply();
                    // The lock service is started after the new value is stored, so the stored
                    // flag is already updated when it starts.
                    LockUtils.startLockService(getActivity(), false, false);
                    // Turning the lock off shows a warning. Turning it on is silent.
                    if (!checked) {
                        Context context = getContext();
                        if (context != null) {
                            AlertDialog.Builder b = new AlertDialog.Builder(context);
                            b.setTitle(R.string.warning);
                            b.setMessage(R.string.lock_uninstall_detail);
                            b.setPositiveButton(R.string.ok, null);
                            b.show();
                        }
                    }
            }
            // true lets the switch keep its new state.
            return true;
        }
        return false;
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        Context context = getActivity();
        // When detached, nothing is loaded and prefs stays null.
        if (context == null) return;
        prefs = context.getSharedPreferences("app", Context.MODE_PRIVATE);
        setPreferencesFromResource(R.xml.preference_screen, rootKey);
        SwitchPreferenceCompat uninstallPref = (SwitchPreferenceCompat) findPreference("uninstall");
        // Defaults are uninstall lock on, fingerprint on, block recent off and visible pattern on.
        uninstallPref.setChecked(prefs.getBoolean("lock_uninstall", true));
        uninstallPref.setOnPreferenceChangeListener(this);
        SwitchPreferenceCompat fingerprintPref = (SwitchPreferenceCompat) findPreference("fingerprint");
        // A stored true is lowered to false when fingerprint cannot be used, then written back so
        // the stored value matches the switch. For example, stored true on a device without
        // support gives a switch set off and stored false. A stored false is never raised.
        boolean use_fingerprint = prefs.getBoolean("use_fingerprint", true);
        if (use_fingerprint) {
            use_fingerprint = LockUtils.canUseFingerprint(getContext());
        }
        fingerprintPref.setChecked(use_fingerprint);
        prefs.edit().putBoolean("use_fingerprint", use_fingerprint).apply();
        fingerprintPref.setOnPreferenceChangeListener(this);
        SwitchPreferenceCompat blockRecentPref = (SwitchPreferenceCompat) findPreference("block_recent");
        blockRecentPref.setChecked(prefs.getBoolean("block_recent", false));
        blockRecentPref.setOnPreferenceChangeListener(this);
        SwitchPreferenceCompat patternVisiblePref = (SwitchPreferenceCompat) findPreference("visible_pattern");
        patternVisiblePref.setChecked(prefs.getBoolean("visible_pattern", true));
        patternVisiblePref.setOnPreferenceChangeListener(this);
    }

    @Override
    public boolean onPreferenceTreeClick(Preference preference) {
        FragmentActivity activity;
        // Handled keys return true, consuming the click. Other keys go to the superclass.
        switch (preference.getKey()) {
            case "change_security":
                activity = getActivity();
                if (activity != null) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.scale_0_1, R.anim.scale_1_0, R.anim.scale_0_1, R.anim.scale_1_0)
                            .replace(R.id.fragment, ChooseSecurityFragment.newInstance(true, false)).addToBackStack(null)
                            .commit();
                }
                break;
            case "edit_question":
                activity = getActivity();
                if (activity != null) {
                    activity.getSupportFragmentManager().beginTransaction()
                            .setCustomAnimations(R.anim.scale_0_1, R.anim.scale_1_0, R.anim.scale_0_1, R.anim.scale_1_0)
                            .replace(R.id.fragment, RecoveryQuestionsFragment.newInstance(true)).addToBackStack(null)
                            .commit();
                }
                break;
            default:
                return super.onPreferenceTreeClick(preference);
        }
        return true;
    }

    /**
     * Finishing waits for the ad's dismissal callback. With no ad loaded, the activity finishes at
     * once.
     */
    public void finishWithAd() {
        if (interstitialAd != null) {
            interstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                @Override
                public void onAdDismissedFullScreenContent() {
                    Activity activity = getActivity();
                    if (activity != null) {
                        activity.finish();
                    }
                }
            });
            interstitialAd.show(getActivity());
        } else {
            Activity activity = getActivity();
            if (activity != null) {
                activity.finish();
            }
        }
    }
}
