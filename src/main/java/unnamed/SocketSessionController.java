package unnamed;

import android.content.Context;

import com.dornenex.healthu.application.MyApplication;

/**
 * Keeps the long link in step with the session: in online mode, while a logged-in user with a
 * Wi-Fi scale has the app in front, the link is opened if it is not open; otherwise it is closed.
 */
public class SocketSessionController {

    public static void sync(Context context) {
        if (MyApplication.sMode != 1) {
            return;
        }
        UserPrefs prefs = UserPrefs.getInstance(context);
        if (prefs.getLoginStatus() && AppUtils.hasWifiDevice() && !ActivityNavigator.isBackground(context)) {
            ApiClient.getInstance().reconnectSocket(prefs.getUid(), prefs.getEmail(), prefs.getAppPrefixId());
        } else {
            SocketHelper.disconnect();
        }
    }
}
