package unnamed;

import android.content.Context;

/**
 * The progress dialog under the name some screens use; it is the app's one loading dialog.
 */
public class ProgressDialogHelper {

    public static void dismiss(Context context) {
        LoadingDialogManager.getInstance().dismiss();
    }
}
