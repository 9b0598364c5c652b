package unnamed;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.KeyboardUtils;

/**
 * Keyboard handling around the SN entry screen: hideKeyboard hides the soft keyboard of the screen
 * on top; exit hides it for a screen being left.
 */
public final class NavigationHelper {

    private NavigationHelper() {
    }

    public static void hideKeyboard() {
        Activity top = ActivityUtils.getTopActivity();
        if (top != null) {
            KeyboardUtils.hideSoftInput(top);
        }
    }

    public static void exit(Activity activity) {
        KeyboardUtils.hideSoftInput(activity);
    }
}
