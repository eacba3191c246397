package nu.talrolor.lock.patternlock;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.List;

import nu.talrolor.lock.R;

/**
 * A pattern lock screen: the pattern grid, the locked app's icon, the unlock-time choice, an ad
 * place, the fingerprint icon and a forgot-password button. Subclasses check each drawn pattern;
 * a wrong one shows as wrong and clears.
 */
public abstract class PatternLockActivity extends AppCompatActivity {
    protected ImageView appIcon;
    private PatternView patternView;

    /**
     * Returns whether the drawn pattern, a list of cell indices, is the right one.
     */
    protected abstract boolean checkPattern(List pattern);

    protected abstract boolean isPatternHidden();

    protected abstract void openForgotPassword();

    protected void setPatternSize(int size) {
        patternView.setSize(size);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pattern_lock);
        appIcon = findViewById(R.id.ivAppIcon);

        patternView = findViewById(R.id.patternView);
        patternView.setHidden(isPatternHidden());
        patternView.setOnPatternListener(new PatternView.OnPatternListener() {
            @Override
            public void onPatternDetected(List<Integer> pattern) {
                if (!checkPattern(pattern)) {
                    patternView.showWrong();
                }
            }
        });

        findViewById(R.id.btnForgotPassword).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openForgotPassword();
            }
        });
    }
}
