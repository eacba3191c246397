package nu.talrolor.lock.activity;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import app.lock.setup.AccessPermissionFragment;
import app.lock.setup.ForgotPasswordFragment;
import app.lock.setup.SecuritySettingsFragment;
import nu.talrolor.lock.R;

/**
 * Hosts the setup, forgot-password and settings screens in R.id.fragment, chosen by the
 * "fragment" extra: "step1", "forgot" or "settings".
 */
public class FragmentContainerActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fragment_container);
        // After a recreation the fragment manager restores the shown fragment itself.
        if (savedInstanceState == null) {
            Fragment fragment;
            String name = getIntent().getStringExtra("fragment");
            if ("forgot".equals(name)) {
                fragment = new ForgotPasswordFragment();
            } else if ("settings".equals(name)) {
                fragment = new SecuritySettingsFragment();
            } else {
                fragment = new AccessPermissionFragment();
            }
            getSupportFragmentManager().beginTransaction().replace(R.id.fragment, fragment).commit();
        }
    }

    /**
     * The app whose lock led here, or null when none did.
     */
    public String getTargetPackageName() {
        return getIntent().getStringExtra("packageName");
    }

    @Override
    public void onBackPressed() {
        Fragment current = getSupportFragmentManager().findFragmentById(R.id.fragment);
        if (current instanceof SecuritySettingsFragment) {
            ((SecuritySettingsFragment) current).finishWithAd();
        } else {
            super.onBackPressed();
        }
    }
}
