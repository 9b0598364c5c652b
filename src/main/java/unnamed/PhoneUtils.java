package unnamed;

import android.content.Context;
import android.provider.Settings;

public abstract class PhoneUtils {
    /**
     * The system's id of this device for this app (Settings.Secure.ANDROID_ID); null when the
     * system has none.
     */
    public static String getDeviceId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }
}
