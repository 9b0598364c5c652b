package unnamed;

import android.content.Context;

import com.dornenex.healthu.R;

/**
 * Builds and shows the app's common message dialog.
 */
public class DialogHelper {

    /**
     * Shows a dialog with a title, a message, a confirm and a cancel button. Either button closes
     * it, and the callback gets the choice.
     */
    public static DialogUtils createConfirmDialog(Context context, String title, String message,
                                                  String confirmText, String cancelText,
                                                  DialogUtils.ConfirmCallback callback) {
        DialogUtils dialog = new DialogUtils(context, R.style.comDialog);
        dialog.setTitle(title);
        dialog.setMessage(message);
        dialog.setButtonText(confirmText);
        dialog.setCancelButtonText(cancelText);
        dialog.setOnCloseListener(callback);
        dialog.show();
        return dialog;
    }
}
