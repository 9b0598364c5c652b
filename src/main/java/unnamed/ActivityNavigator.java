package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import java.util.List;

/**
 * Starts, closes and inspects the app's screens. The boolean of the start methods closes the
 * screen that starts the next one.
 */
public class ActivityNavigator {

    private static final String MAIN_ACTIVITY = "com.dornenex.healthu.ui.activity.MainActivity";

    public static void close(Activity activity) {
        activity.finish();
    }

    /**
     * True when none of this app's processes is in the foreground.
     */
    public static boolean isBackground(Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = manager.getRunningAppProcesses();
        if (processes == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            if (process.processName.equals(context.getPackageName())) {
                return process.importance != ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return true;
    }

    /**
     * Opens target with the extras of intent (none when null); finish closes the calling screen.
     */
    public static void start(Context context, Class<?> target, Intent intent, boolean finish) {
        Intent next = intent == null ? new Intent() : intent;
        next.setClass(context, target);
        if (!(context instanceof Activity)) {
            next.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(next);
        if (finish && context instanceof Activity) {
            ((Activity) context).finish();
        }
    }

    /**
     * Opens target for a result that comes back to the activity's onActivityResult.
     */
    public static void startForResult(Activity activity, Class<?> target, Intent intent, int requestCode, boolean finish) {
        Intent next = intent == null ? new Intent() : intent;
        next.setClass(activity, target);
        activity.startActivityForResult(next, requestCode);
        if (finish) {
            activity.finish();
        }
    }

    /**
     * Opens target for a result that comes back to the fragment's onActivityResult.
     */
    public static void navigateForResult(Fragment fragment, Class<?> target, Intent intent, int requestCode) {
        Intent next = intent == null ? new Intent() : intent;
        next.setClass(fragment.requireContext(), target);
        fragment.startActivityForResult(next, requestCode);
    }

    /**
     * Closes the screen and brings the main screen back to the front, closing what lies above it.
     */
    public static void finishToMain(Activity activity) {
        Intent intent = new Intent();
        intent.setClassName(activity, MAIN_ACTIVITY);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
        activity.finish();
    }

    /*
     * The other names the screens call for the methods above.
     */

    public static boolean isInBackground(Context context) {
        return isBackground(context);
    }

    public static void goBack(Activity activity) {
        close(activity);
    }

    public static void back(Activity activity) {
        close(activity);
    }

    public static void finishActivity(Activity activity) {
        close(activity);
    }

    public static void start(Context context, Class<?> target, boolean finish) {
        start(context, target, null, finish);
    }

    public static void startActivity(Context context, Class<?> target, boolean finish) {
        start(context, target, null, finish);
    }

    public static void open(Context context, Class<?> target, boolean finish) {
        start(context, target, null, finish);
    }

    public static void startActivity(Context context, Class<?> target, Intent intent, boolean finish) {
        start(context, target, intent, finish);
    }

    public static void startWithIntent(Context context, Class<?> target, Intent intent, boolean finish) {
        start(context, target, intent, finish);
    }

    public static void startActivityWithIntent(Context context, Class<?> target, Intent intent, boolean finish) {
        start(context, target, intent, finish);
    }

    public static void openActivity(Context context, Class<?> target, Intent intent, boolean finish) {
        start(context, target, intent, finish);
    }

    public static void launch(Context context, Class<?> target, Intent intent, boolean finish) {
        start(context, target, intent, finish);
    }

    public static void startForResult(Activity activity, Class<?> target, int requestCode) {
        startForResult(activity, target, null, requestCode, false);
    }

    public static void navigateForResult(Activity activity, Class<?> target, Intent intent, int requestCode, boolean finish) {
        startForResult(activity, target, intent, requestCode, finish);
    }

    public static void navigate(Activity activity, Class<?> target, Intent intent, int requestCode, boolean finish) {
        startForResult(activity, target, intent, requestCode, finish);
    }

    /**
     * A web page's "back to the app" (its event 666): closes the page and shows the main screen.
     */
    public static void navigate(Activity activity) {
        finishToMain(activity);
    }

    public static void navigateHome(Activity activity) {
        finishToMain(activity);
    }
}
