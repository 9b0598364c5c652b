package unnamed;

import android.util.Log;

/**
 * The app's log: every level writes to logcat under one tag.
 */
public class Logger2 {
    private static final String TAG = "HealthU";

    public static void log(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }
}
