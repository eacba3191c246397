package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.fragment.app.FragmentActivity;

import nu.talrolor.lock.R;

/**
 * The agreement on the access this app asks for. Accepting stores "accept_agreement" in the "app"
 * prefs, after which the setup step no longer shows it.
 */
public class PermissionDialog extends Dialog {

    public PermissionDialog(final FragmentActivity activity) {
        super(activity);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_permission);
        findViewById(R.id.btnAccept).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                activity.getSharedPreferences("app", Context.MODE_PRIVATE).edit().putBoolean("accept_agreement", true).apply();
                dismiss();
            }
        });
    }
}
