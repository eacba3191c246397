package app.lock.setup;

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

/**
 * Lets the user pick pattern or PIN. isFromRecovery and isFinishAfterDone decide where to go once
 * one is set.
 */
public class ChooseSecurityFragment extends Fragment implements View.OnClickListener {
    private boolean isFromRecovery = false;
    private boolean isFinishAfterDone = false;

    /**
     * The plain constructor leaves both flags false, which is the first-run setup flow.
     */
    public static ChooseSecurityFragment newInstance(boolean isFromRecovery, boolean isFinishAfterDone) {
        ChooseSecurityFragment fragment = new ChooseSecurityFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isFromRecovery", isFromRecovery);
        bundle.putBoolean("isFinishAfterDone", isFinishAfterDone);
        fragment.S1(bundle);
        return fragment;
    }

    @Override
    public void E0(int request, int result, Intent intent) {
        switch (request) {
            // 1123 is the pattern request and 1124 the PIN request, both started in onClick.
            case 1123:
            case 1124:
                // 0xffffffff is -1, which is Activity.RESULT_OK. Any other result leaves the user
                // on this screen.
                if (result == 0xffffffff /* ok */) {
                    finishStep();
                }
                break;
            default:
                super.E0(request, result, intent);
        }
    }

    private void finishStep() {
        if (isFromRecovery) {
            if (isFinishAfterDone) {
                FragmentActivity activity = C();
                if (activity != null) {
                    // The result is set before finishAndRemoveTask so the caller receives it.
                    activity.setResult(-1);
                }
                if (activity != null) {
                    activity.finishAndRemoveTask();
                }
                // The success broadcast goes out only when the host is FragmentContainerActivity
                // and has a target package name.
                if (activity instanceof FragmentContainerActivity) {
                    FragmentContainerActivity fragmentContainerActivity = (FragmentContainerActivity) C();
                    String packageName = fragmentContainerActivity.getTargetPackageName();
                    if (packageName != null) {
                        Intent intent = new Intent("nu.talrolor.lock.message");
                        intent.putExtra("successPackageName", packageName);
                        activity.sendBroadcast(intent);
                    }
                }
            } else {
                // Recovery without finish-after-done stays in the activity. Back-stack navigation
                // happens only when the count check is above zero.
                FragmentActivity activity = C();
                if (activity != null) {
                    FragmentManager fragmentManager = activity.H();
                    if (fragmentManager != null && fragmentManager.k0() > 0) {
                        fragmentManager.S0();
                    }
                }
            }
        } else {
            FragmentActivity activity = C();
            if (activity != null) {
                // First-run flow continues to the recovery questions.
                activity.H().l()
                        .p(R.anim.right_to_left, R.anim.left_to_right,
                                R.anim.left_to_right2, R.anim.right_to_left2)
                        .n(R.id.fragment, new RecoveryQuestionsFragment()).f(null)
                        .h();
            }
        }
        // "step2done" is written on every branch, including both recovery cases.
        Context context = J();
        if (context != null) {
            context.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("step2done", true).apply();
        }
    }

    @Override
    public void J0(Bundle bundle) {
        super.J0(bundle);
        if (H() != null) {
            // Missing arguments leave both flags false.
            isFromRecovery = H().getBoolean("isFromRecovery", false);
            isFinishAfterDone = H().getBoolean("isFinishAfterDone", false);
        }
    }

    @Override
    public View N0(LayoutInflater inflater, ViewGroup container,
                   Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_step2, container, false);
        Glide.v(this).p(R.drawable.pattern).v0((ImageView) v.findViewById(R.id.ivPatternGif));
        Glide.v(this).p(R.drawable.pin).v0((ImageView) v.findViewById(R.id.ivPinGif));
        v.findViewById(R.id.vPattern).setOnClickListener(this);
        v.findViewById(R.id.vPin).setOnClickListener(this);
        // This relies on isFromRecovery already having been read from the arguments by J0.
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
        switch (view.getId()) {
            case R.id.vPattern:
                startActivityForResult(new Intent(C(), MySetPatternActivity.class), 1123);
                break;
            case R.id.vPin:
                startActivityForResult(new Intent(C(), PinLockActivity.class), 1124);
                break;
            default:
                break;
        }
    }
}
