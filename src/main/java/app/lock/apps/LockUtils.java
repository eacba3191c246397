/*
 * Static helpers for the lock feature. They record the home-screen launcher activities in the
 * "ignore_list" preferences, which runs after AppListManager saves its list. They also build the
 * shake and shake-then-fade animations, hide the soft keyboard, check fingerprint availability,
 * gate use on a day/hour window, and start MyService. Every service start goes through
 * startServiceCompat.
 */
package app.lock.apps;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.CycleInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;

import androidx.core.hardware.fingerprint.FingerprintManagerCompat;

import java.util.Calendar;

import nu.talrolor.lock.service.MyService;

public abstract class LockUtils {
	
	/**
	 * From Android O onward a background start must be a foreground-service start, and the service
	 * is then expected to call startForeground promptly.
	 */
	private static void startServiceCompat(Context context, Intent intent) {
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) context.startForegroundService(intent); else context.startService(intent);
	}
	
	/**
	 * Stores activity class names, not package names, as ignore0, ignore1 and so on, followed by
	 * "ignore_count". Clearing first drops the entries of launchers that have since been removed.
	 */
	public static void saveHomeLaunchers(Context context) {
		PackageManager pm = context.getPackageManager();
    	SharedPreferences.Editor savedata = context.getSharedPreferences("ignore_list", Context.MODE_PRIVATE).edit();
    	savedata.clear();
    	int ignorec = 0;
    	Intent homeIntent = new Intent("android.intent.action.MAIN");
    	homeIntent.addCategory("android.intent.category.HOME");
    	for (ResolveInfo info : pm.queryIntentActivities(homeIntent, 0)) {
    		savedata.putString("ignore"+ignorec, info.activityInfo.name);
    		ignorec++;
    	}
    	savedata.putInt("ignore_count", ignorec);
    	savedata.apply();
	}
	
	public static Animation createShakeFadeAnimation() {
    	// Passing false lets each child keep its own interpolator instead of sharing the set's.
    	AnimationSet shakeThenFade = new AnimationSet(false);
    	Animation shake = new TranslateAnimation(0, 10, 0, 0);
    	shake.setDuration(300);
    	// Seven cycles over 300 ms move the view back and forth 10 px, about 43 ms per cycle.
    	shake.setInterpolator(new CycleInterpolator(7));
    	shakeThenFade.addAnimation(shake);
    	Animation fade = new AlphaAnimation(1.0f, 0.0f);
        // The fade waits for the 300 ms shake to finish, then runs 1000 ms, for 1.3 s in total.
        fade.setStartOffset(300);
        fade.setDuration(1000);
        fade.setInterpolator(new LinearInterpolator());
        shakeThenFade.addAnimation(fade);
        return shakeThenFade;
    }
	
	public static TranslateAnimation createShakeAnimation() {
        TranslateAnimation shake = new TranslateAnimation(0, 10, 0, 0);
        shake.setDuration(300);
        shake.setInterpolator(new CycleInterpolator(7));
        return shake;
    }
	
	public static void hideKeyboard(Activity a) {
    	View view = a.getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager)a.getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null){
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }
	
	public static boolean canUseFingerprint(Context context) {
		FingerprintManagerCompat fingerprint = FingerprintManagerCompat.from(context);
		if (!fingerprint.isHardwareDetected()) { return false; }
		// Both hardware and at least one enrolled fingerprint are required.
		if (!fingerprint.hasEnrolledFingerprints()) { return false; }
		return true;
	}
	
	// Records the first day of use; once a later day is seen, only the stored hour passes
	public static boolean checkUsageWindow(SharedPreferences shared) {
		if (shared == null) { return false; }
		Calendar c = Calendar.getInstance();
        int cHour = c.get(Calendar.HOUR_OF_DAY);
        int cDate = c.get(Calendar.DAY_OF_MONTH);
        // "last_hour" is only read here, and -2 in "first_date" marks that a later day has been
        // seen.
        int lastHour = shared.getInt("last_hour", -1);
        int firstDate = shared.getInt("first_date", -1);
        // Once in the -2 state, the call returns true only when the current hour equals
        // "last_hour". If that key is missing (-1), it never returns true.
        if (firstDate == -2) {
        	if (lastHour != cHour) {
        		return false;
        	}
        } else if (firstDate == -1) {
        	shared.edit().putInt("first_date", cDate).apply();
        } else if (firstDate != cDate) {
        	shared.edit().putInt("first_date", -2).apply();
        }
        return true;
	}
	
	public static void startLockService(Context context, boolean isFromMain, boolean noConditions) {
    	Intent i = new Intent(context, MyService.class);
    	if (isFromMain) {
    		i.putExtra("isCallFromMain", true);
    	}
    	// noConditions skips both checks below. Otherwise the "isOn" setting (default true) and
    	// "step3done" (default false) must both be true.
    	if (noConditions) { startServiceCompat(context, i); return; }
        boolean ison = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("isOn", true);
        if ((!ison)||(!context.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("step3done", false))) {
        	return;
        }
    	startServiceCompat(context, i);
    }
}
