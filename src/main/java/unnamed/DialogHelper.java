package unnamed;

import android.content.Context;

import com.dornenex.healthu.R;

/**
 * Builds and shows the app's common message dialog.
 */
public class DialogHelper {

    /**
     * Shows a dialog with a title, a message, a confirm and a cancel button. The callback gets the
     * choice and dismisses the dialog itself.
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
