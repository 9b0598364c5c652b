package unnamed;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;

/**
 * A message with a cancel and a confirm button; either button closes it and tells its listener.
 */
public class ConfirmDialog {

    public static Dialog create(Context context, String msg, String cancel, DialogCancelListener cancelListener,
                                String confirm, DialogConfirmListener confirmListener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setNegativeButton(cancel, (dialog, which) -> cancelListener.onCancel(cancel))
                .setPositiveButton(confirm, (dialog, which) -> confirmListener.onConfirm(confirm))
                .create();
    }

    /**
     * A message with one button; the button closes it and tells the listener.
     */
    public static Dialog create(Context context, String msg, String button, DialogCancelListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(msg)
                .setPositiveButton(button, (dialog, which) -> listener.onCancel(button))
                .create();
    }

    /**
     * Shows the dialog. Closing it without a button (back or a touch outside) tells dismissListener.
     */
    public static Dialog show(Context context, String msg, String cancel, DialogCancelListener cancelListener,
                              String confirm, DialogConfirmListener confirmListener,
                              DialogDismissListener dismissListener) {
        Dialog dialog = create(context, msg, cancel, cancelListener, confirm, confirmListener);
        dialog.setOnCancelListener(d -> dismissListener.onDismiss());
        dialog.show();
        return dialog;
    }
}
