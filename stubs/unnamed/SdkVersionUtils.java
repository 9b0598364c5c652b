package unnamed;

import android.os.Build;

/**
 * MPAndroidChart's Utils.getSDKInt as this app's build named it (the library is not served): the
 * device's API level, which the curve screens check before giving a data set a fill drawable.
 * getSdkInt and getSdkVersion are the two names the callers use for it.
 */
public final class SdkVersionUtils {

    private SdkVersionUtils() {
    }

    public static int getSdkInt() {
        return Build.VERSION.SDK_INT;
    }

    public static int getSdkVersion() {
        return getSdkInt();
    }
}
