/*
 * Keeps at most one loading dialog in a single shared instance. show first dismisses any earlier
 * dialog, then builds a spinner-and-text layout in code; dismiss closes the dialog and forgets it.
 * Both touch views, so they belong on the main thread.
 */
package unnamed;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * The one loading dialog of the app: a spinner with a message. show replaces a dialog still open.
 */
public class LoadingDialogManager {
    private static final LoadingDialogManager INSTANCE = new LoadingDialogManager();

    private Dialog dialog;

    public static LoadingDialogManager getInstance() {
        return INSTANCE;
    }

    public void show(Context context, String msg) {
        // Dismissing first matters because only one reference is kept; an earlier dialog would
        // otherwise stay on screen with nothing left able to close it.
        dismiss();
        // A finishing activity cannot host a new window, so nothing is shown; the old dialog is
        // already gone by this point.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        // Converts 16 dp to pixels; for example, density 3 gives 48 px.
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setPadding(pad, pad, pad, pad);
        root.addView(new ProgressBar(context));
        TextView text = new TextView(context);
        text.setText(msg);
        text.setPadding(pad, 0, 0, 0);
        root.addView(text);
        dialog = new Dialog(context);
        // Back presses and outside taps do not close it; only dismiss does.
        dialog.setCancelable(false);
        dialog.setContentView(root);
        dialog.show();
    }

    public void dismiss() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            // The reference is dropped even when the dialog is not showing, so a dialog of a
            // destroyed screen is not kept.
            dialog = null;
        }
    }
}
