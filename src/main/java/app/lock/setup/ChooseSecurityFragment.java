/*
 * Lets the user choose pattern or PIN as the unlock method. It launches MySetPatternActivity
 * (request 1123) or PinLockActivity (1124) for a result. An OK result calls finishStep, which
 * branches on two flags taken from the arguments. In first-run setup it moves on to
 * RecoveryQuestionsFragment. From recovery it either pops back or finishes the activity with
 * RESULT_OK and a broadcast. Built without arguments, as AccessPermissionFragment does, both flags
 * stay false, which gives the first-run path.
 */
package app.lock.setup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

import com.bumptech.glide.Glide;

import nu.talrolor.lock.R;
import nu.talrolor.lock.activity.FragmentContainerActivity;
import nu.talrolor.lock.activity.MySetPatternActivity;
import nu.talrolor.lock.pinlock.PinLockActivity;

public class ChooseSecurityFragment extends Fragment implements View.OnClickListener {
    private boolean isFromRecovery = false;
    private boolean isFinishAfterDone = false;

    /**
     * The flags travel in the arguments Bundle, so they survive recreation and onCreate reads them
     * back.
     */
    public static ChooseSecurityFragment newInstance(boolean isFromRecovery, boolean isFinishAfterDone) {
        ChooseSecurityFragment fragment = new ChooseSecurityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromRecovery", isFromRecovery);
        bundle.putBoolean("isFinishAfterDone", isFinishAfterDone);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onActivityResult(int request, int result, Intent intent) {
        // These codes match the ones onClick passes to startActivityForResult. Other codes go to
        // the superclass.
        switch (request) {
            case 1123:
            case 1124:
                // Any result other than RESULT_OK leaves the user on this screen.
                if (result == Activity.RESULT_OK) {
                    finishStep();
                }
                break;
            default:
                super.onActivityResult(request, result, intent);
        }
    }

    /**
     * Three outcomes. isFromRecovery false leads to the recovery questions. True with
     * isFinishAfterDone false pops back. True with both flags true sets RESULT_OK, finishes and
     * removes the task, then broadcasts.
     */
    private void finishStep() {
        if (isFromRecovery) {
            if (isFinishAfterDone) {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    activity.setResult(Activity.RESULT_OK);
                }
                if (activity != null) {
                    // Finishing does not stop this method, so the broadcast below still runs while
                    // the activity closes.
                    activity.finishAndRemoveTask();
                }
                // The broadcast is sent only from FragmentContainerActivity with a non-null target
                // package. setPackage limits delivery to this app's own receivers, and the target
                // package goes in "successPackageName".
                if (activity instanceof FragmentContainerActivity) {
                    FragmentContainerActivity fragmentContainerActivity = (FragmentContainerActivity) getActivity();
                    String packageName = fragmentContainerActivity.getTargetPackageName();
                    if (packageName != null) {
                        Intent intent = new Intent("nu.talrolor.lock.message");
                        intent.setPackage(activity.getPackageName());
                        intent.putExtra("successPackageName", packageName);
                        activity.sendBroadcast(intent);
                    }
                }
            } else {
                FragmentActivity activity = getActivity();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.getSupportFragmentManager();
                    // Pops only when a back-stack entry exists. Otherwise the user stays on this
                    // screen.
                    if (fragmentManager != null && fragmentManager.getBackStackEntryCount() > 0) {
                        fragmentManager.popBackStack();
                    }
                }
            }
        } else {
            FragmentActivity activity = getActivity();
            if (activity != null) {
                activity.getSupportFragmentManager().beginTransaction()
                        .setCustomAnimations(R.anim.right_to_left, R.anim.left_to_right,
                                R.anim.left_to_right2, R.anim.right_to_left2)
                        .replace(R.id.fragment, new RecoveryQuestionsFragment()).addToBackStack(null)
                        .commit();
            }
        }
        // "step2done" is written on every branch, recovery paths included, whenever a context is
        // available.
        Context context = getContext();
        if (context != null) {
            context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("step2done", true).apply();
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Without arguments both fields keep their false defaults.
        if (getArguments() != null) {
            isFromRecovery = getArguments().getBoolean("isFromRecovery", false);
            isFinishAfterDone = getArguments().getBoolean("isFinishAfterDone", false);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_step2, container, false);
        // Both Glide loads cast the views to ImageView, so the layout must declare these ids as
        // image views.
        Glide.with(this).load(R.drawable.pattern).into((ImageView) v.findViewById(R.id.ivPatternGif));
        Glide.with(this).load(R.drawable.pin).into((ImageView) v.findViewById(R.id.ivPinGif));
        v.findViewById(R.id.vPattern).setOnClickListener(this);
        v.findViewById(R.id.vPin).setOnClickListener(this);
        // This relies on isFromRecovery already having been read from the arguments by onCreate.
        // Recovery hides the step indicator and shows a spacer in its place.
        if (isFromRecovery) {
            v.findViewById(R.id.llStep).setVisibility(View.GONE);
            v.findViewById(R.id.vMargin).setVisibility(View.VISIBLE);
        } else {
            ((TextView) v.findViewById(R.id.tvHeader)).setText(R.string.choose_sec_method);
        }
        return v;
    }

    @Override
    public void onClick(View view) {
        // Both launches go through the fragment's startActivityForResult, so results return to
        // onActivityResult above.
        switch (view.getId()) {
            case R.id.vPattern:
                startActivityForResult(new Intent(getActivity(), MySetPatternActivity.class), 1123);
                break;
            case R.id.vPin:
                startActivityForResult(new Intent(getActivity(), PinLockActivity.class), 1124);
                break;
            default:
                break;
        }
    }
}
