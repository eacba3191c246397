/*
 * Runs the first setup step, which asks the user to grant the permission the lock needs: on Q or
 * later an enabled accessibility service of this app, before that usage access.
 * MyService.isQOrLater decides which layout is inflated, which settings screen opens and which
 * check isPermissionGranted runs. onResume runs the check. If it passes, the screen shows success
 * and a main-looper Handler moves on to ChooseSecurityFragment after 1500 ms, which onPause
 * cancels. The floating button moves on at once when granted and otherwise opens settings. Moving
 * on records "step1done" in the "app" preferences.
 */
package app.lock.setup;

import android.accessibilityservice.AccessibilityServiceInfo;
import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.accessibility.AccessibilityManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import java.util.List;

import dialog.PermissionDialog;
import nu.talrolor.lock.R;
import nu.talrolor.lock.service.CheckPermissionService;
import nu.talrolor.lock.service.MyService;

public class AccessPermissionFragment extends Fragment {
    private Button goToSettingsButton;
    private FloatingActionButton fab;
    private Handler handler;
    /**
     * One shared instance, so onPause can remove exactly the callback that onResume posted.
     */
    private final Runnable checkRunnable = new Runnable() {
        @Override
        public void run() {
            goToNextStep();
        }
    };

    /**
     * Before Q, usage access must be allowed. A missing AppOpsManager is also treated as granted.
     */
    public static boolean isPermissionGranted(Context context) {
        // From Q on, usage access is not checked at all; only the accessibility service list
        // decides.
        if (MyService.isQOrLater) {
            return isAccessibilityEnabled(context);
        }
        AppOpsManager appOps = (AppOpsManager) context.getSystemService(Context.APP_OPS_SERVICE);
        // checkOpNoThrow reports the usage-stats op for this process's uid and package without
        // throwing. Only MODE_ALLOWED counts, so MODE_DEFAULT, MODE_IGNORED or MODE_ERRORED all
        // give false.
        return appOps == null || appOps.checkOpNoThrow("android:get_usage_stats",
                android.os.Process.myUid(), context.getPackageName()) == AppOpsManager.MODE_ALLOWED;
    }

    /**
     * Scans enabled services of every feedback type. A null manager, a null list or an empty list
     * all return false.
     */
    private static boolean isAccessibilityEnabled(Context context) {
        AccessibilityManager accessibilityManager = (AccessibilityManager) context.getSystemService(Context.ACCESSIBILITY_SERVICE);
        if (accessibilityManager != null) {
            List<AccessibilityServiceInfo> accessibilityServices = accessibilityManager.getEnabledAccessibilityServiceList(AccessibilityServiceInfo.FEEDBACK_ALL_MASK);
            if (accessibilityServices != null && accessibilityServices.size() > 0) {
                for (AccessibilityServiceInfo serviceInfo : accessibilityServices) {
                    // A plain substring match, so any enabled service whose id contains this text
                    // counts as granted.
                    if (serviceInfo.getId().contains("nu.talrolor.lock")) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    private void openPermissionSettings() {
        // Q or later goes straight to the accessibility list. FLAG_ACTIVITY_NEW_TASK starts it in
        // a task of its own.
        if (MyService.isQOrLater) {
            Intent setPermissionIntent = new Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS);
            setPermissionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(setPermissionIntent);
        } else {
            Intent setPermissionIntent;
            // Fallback chain of usage access, then security settings, then the main settings. Each
            // catch tries the next screen when startActivity throws, for example
            // ActivityNotFoundException. A toast appears before the last attempt and again if that
            // attempt fails too.
            try {
                setPermissionIntent = new Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS);
                startActivity(setPermissionIntent);
            } catch (Exception e) {
                try {
                    setPermissionIntent = new Intent(Settings.ACTION_SECURITY_SETTINGS);
                    startActivity(setPermissionIntent);
                } catch (Exception e2) {
                    Toast.makeText(getContext(), "Error: Please set manually.", Toast.LENGTH_SHORT).show();
                    try {
                        setPermissionIntent = new Intent(Settings.ACTION_SETTINGS);
                        startActivity(setPermissionIntent);
                    } catch (Exception e3) {
                        Toast.makeText(getContext(), "Error: Please set manually.", Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }
    }

    /**
     * Replaces the container with ChooseSecurityFragment on the back stack, so Back returns here.
     * Does nothing when the fragment is no longer attached.
     */
    private void goToNextStep() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getSupportFragmentManager().beginTransaction()
                    .setCustomAnimations(R.anim.right_to_left, R.anim.left_to_right,
                            R.anim.left_to_right2, R.anim.right_to_left2)
                    .replace(R.id.fragment, new ChooseSecurityFragment()).addToBackStack(null)
                    .commit();
            // apply writes in the background. The flag is stored only when the transaction was
            // started.
            activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("step1done", true).apply();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View root;
        // Both layouts must hold btnGoToSettings and fabNext, because those lookups are used
        // without null checks. The three instruction images are optional and each is null-checked.
        if (MyService.isQOrLater) {
            root = inflater.inflate(R.layout.fragment_step1_acc, container, false);
        } else {
            root = inflater.inflate(R.layout.fragment_step1, container, false);
        }
        goToSettingsButton = root.findViewById(R.id.btnGoToSettings);
        goToSettingsButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openPermissionSettings();
            }
        });
        fab = root.findViewById(R.id.fabNext);
        fab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPermissionGranted(getActivity())) {
                    goToNextStep();
                } else {
                    openPermissionSettings();
                }
            }
        });

        ImageView ivAllowPermission = root.findViewById(R.id.ivAllowPermission);
        if (ivAllowPermission != null) {
            Glide.with(this).load(R.drawable.access_permission).into(ivAllowPermission);
        }
        ImageView ivStep1 = root.findViewById(R.id.ivStep1);
        if (ivStep1 != null) {
            Glide.with(this).load(R.drawable.instruction_2).into(ivStep1);
        }
        ImageView ivStep2 = root.findViewById(R.id.ivStep2);
        if (ivStep2 != null) {
            Glide.with(this).load(R.drawable.instruction_1).into(ivStep2);
        }

        // Starts CheckPermissionService only while the permission is still missing at view
        // creation.
        if (!isPermissionGranted(getContext())) {
            Context context = getActivity();
            if (context != null) {
                context.startService(new Intent(getActivity(), CheckPermissionService.class));
            }
        }
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A new Handler is created each time. onPause removes the pending advance so it cannot fire
        // after leaving this screen.
        handler = new Handler(Looper.getMainLooper());
        // Granted: the settings button turns into a disabled success label, and the fab shows a
        // teal check with a scale-in animation. A timed advance follows.
        if (isPermissionGranted(getActivity())) {
            goToSettingsButton.setText(R.string.grant_success);
            Drawable button_drawable = goToSettingsButton.getBackground();
            if (button_drawable != null) {
                // SRC_IN keeps the drawable's shape and alpha but replaces its colour with the
                // teal.
                button_drawable.setColorFilter(Color.parseColor("#009688"), PorterDuff.Mode.SRC_IN);
            }
            goToSettingsButton.setClickable(false);
            fab.setVisibility(View.VISIBLE);
            fab.setImageResource(R.drawable.ic_check_white_24dp);
            Drawable fab_drawable = fab.getBackground();
            if (fab_drawable != null) {
                fab_drawable.setColorFilter(Color.parseColor("#009688"), PorterDuff.Mode.SRC_IN);
            }
            Animation scaleAnimation = AnimationUtils.loadAnimation(getContext(), R.anim.scale_0_1_500msoffset);
            fab.startAnimation(scaleAnimation);
            // The step advances automatically 1500 ms later unless onPause removes the callback
            // first. A tap on the fab can advance sooner.
            handler.postDelayed(checkRunnable, 1500);
        } else {
            // Not granted: PermissionDialog appears on every resume until "accept_agreement" is
            // true. This class never writes that flag.
            Context context = getContext();
            if (context != null && !context.getSharedPreferences("app", Context.MODE_PRIVATE).getBoolean("accept_agreement", false)) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    new PermissionDialog(activity).show();
                }
            }
        }
    }

    @Override
    public void onPause() {
        // handler is null if onPause runs before any onResume.
        if (handler != null) {
            handler.removeCallbacks(checkRunnable);
        }
        super.onPause();
    }
}
