/*
 * Shows Android toasts of a text or a string resource. Most names forward to show(Context,
 * CharSequence), which always uses LENGTH_SHORT; a resource id is turned into its text first. Only
 * the three-argument form takes a caller-chosen duration.
 */
package unnamed;

import android.content.Context;
import android.widget.Toast;

/**
 * Short toasts of a text or a string resource.
 */
public abstract class ToastUtil {

    public static void show(Context context, CharSequence text) {
        // The toast is built on the application context, not the one passed in, so any context of
        // the app will do, but it must not be null.
        Toast.makeText(context.getApplicationContext(), text, Toast.LENGTH_SHORT).show();
    }

    public static void show(Context context, int resId) {
        // getString resolves the id in the context's resources; an id that names no string throws
        // Resources.NotFoundException.
        show(context, context.getString(resId));
    }

    /*
     * The other names the screens call for the two above.
     */

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showToast(Context context, int resId) {
        show(context, resId);
    }

    public static void showMessage(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showText(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showWarning(Context context, CharSequence text) {
        show(context, text);
    }

    public static void showRes(Context context, int resId) {
        show(context, resId);
    }

    /**
     * duration: Toast.LENGTH_SHORT or Toast.LENGTH_LONG.
     */
    public static void show(Context context, int resId, int duration) {
        // Here makeText resolves the resource id itself, and the caller's duration replaces the
        // fixed short one.
        Toast.makeText(context.getApplicationContext(), resId, duration).show();
    }

    public static void showResource(Context context, int resId, int duration) {
        show(context, resId, duration);
    }
}
