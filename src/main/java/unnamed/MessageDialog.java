package unnamed;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.Button;

import com.dornenex.healthu.R;

/**
 * A confirmation on the common_dialog_default layout, whose title and message come with the
 * layout. The right button confirms, the left one cancels; either closes the dialog and then
 * tells its listener.
 */
public class MessageDialog extends Dialog {

    private final Button positiveButton;
    private final Button negativeButton;

    public MessageDialog(Context context) {
        super(context, R.style.comDialog);
        setContentView(R.layout.common_dialog_default);
        positiveButton = findViewById(R.id.tv_right);
        negativeButton = findViewById(R.id.tv_left);
        positiveButton.setVisibility(View.GONE);
        negativeButton.setVisibility(View.GONE);
    }

    public MessageDialog setPositiveButton(String text, DialogConfirmListener listener) {
        positiveButton.setText(text);
        positiveButton.setVisibility(View.VISIBLE);
        positiveButton.setOnClickListener(v -> {
            dismiss();
            listener.onConfirm(text);
        });
        return this;
    }

    public MessageDialog setNegativeButton(String text, DialogCancelListener listener) {
        negativeButton.setText(text);
        negativeButton.setVisibility(View.VISIBLE);
        negativeButton.setOnClickListener(v -> {
            dismiss();
            listener.onCancel(text);
        });
        return this;
    }
}
