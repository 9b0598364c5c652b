package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The app's common message dialog: a title, a message and a cancel and a confirm button. Either
 * button closes the dialog and hands the choice to the listener.
 */
public class DialogUtils extends Dialog {

    /**
     * The choice of the dialog: true for confirm, false for cancel.
     */
    public interface ConfirmCallback {
        void onResult(Dialog dialog, boolean confirm);
    }

    /**
     * The same choice under the name some screens use.
     */
    public interface DialogCallback extends ConfirmCallback {
    }

    private final TextView titleView;
    private final TextView messageView;
    private final Button cancelButton;
    private final Button confirmButton;
    private ConfirmCallback listener;

    public DialogUtils(Context context, int themeResId) {
        super(context, themeResId);
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        root.setBackgroundResource(com.dornenex.healthu.R.drawable.background_radius_10_white);
        titleView = new TextView(context);
        titleView.setTextSize(18);
        titleView.setGravity(Gravity.CENTER);
        messageView = new TextView(context);
        messageView.setPadding(0, pad, 0, pad);
        LinearLayout buttons = new LinearLayout(context);
        cancelButton = new Button(context);
        cancelButton.setText(android.R.string.cancel);
        confirmButton = new Button(context);
        confirmButton.setText(android.R.string.ok);
        LinearLayout.LayoutParams half = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1);
        buttons.addView(cancelButton, half);
        buttons.addView(confirmButton, new LinearLayout.LayoutParams(half));
        root.addView(titleView);
        root.addView(messageView);
        root.addView(buttons);
        setContentView(root);
        cancelButton.setOnClickListener(v -> choose(false));
        confirmButton.setOnClickListener(v -> choose(true));
    }

    private void choose(boolean confirm) {
        dismiss();
        if (listener != null) {
            listener.onResult(this, confirm);
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setMessage(String message) {
        messageView.setText(message);
    }

    public void setContent(String content) {
        setMessage(content);
    }

    public void setButtonText(String text) {
        confirmButton.setText(text);
    }

    public void setCancelButtonText(String text) {
        cancelButton.setText(text);
    }

    /**
     * Confirm can be pressed only while the device is connected.
     */
    public void setConnected(boolean connected) {
        confirmButton.setEnabled(connected);
    }

    public void setOnCloseListener(ConfirmCallback listener) {
        this.listener = listener;
    }

    /** The confirm button's word. */
    public void setPositiveText(String text) {
        setButtonText(text);
    }

    /** The cancel button's word. */
    public void setNegativeText(String text) {
        setCancelButtonText(text);
    }
}
