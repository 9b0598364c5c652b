package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.dornenex.healthu.application.MyApplication;

/**
 * Remembers on which device each account was first used here, and tells whether an account is
 * bound to the given device.
 */
public class BindChecker {
    public static final BindChecker instance = new BindChecker();

    private static final String FILE_NAME = "bind_checker";

    /**
     * The first check of an account binds it to deviceId. An empty uid or device id is never
     * bound.
     */
    public boolean check(String uid, String deviceId) {
        if (TextUtils.isEmpty(uid) || TextUtils.isEmpty(deviceId)) {
            return false;
        }
        SharedPreferences prefs = MyApplication.getAppContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        String boundDeviceId = prefs.getString(uid, null);
        if (boundDeviceId == null) {
            prefs.edit().putString(uid, deviceId).apply();
            return true;
        }
        return boundDeviceId.equals(deviceId);
    }
}
