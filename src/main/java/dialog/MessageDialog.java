/*
 * A title-less dialog showing one message and one button whose only action is dismiss. Callers may
 * change either text through the two setters.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import nu.talrolor.lock.R;

/**
 * A message and one button that dismisses the dialog. Both texts default to the layout's.
 */
public class MessageDialog extends Dialog {
    private final TextView messageText;
    private final Button button;

    public MessageDialog(Context context) {
        super(context);
        // Must come before setContentView, since Android rejects window features requested after
        // content is added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_message);
        messageText = findViewById(R.id.tvMessage);
        button = findViewById(R.id.btnOk);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }

    public void setMessageText(String text) {
        messageText.setText(text);
    }

    public void setButtonText(String text) {
        button.setText(text);
    }
}
