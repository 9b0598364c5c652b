/*
 * Wraps android.util.Log under the fixed tag HealthU. Several names share one level: d and
 * logDebug go to debug, and logInfo and the one-argument log go to info.
 */
package unnamed;

import android.util.Log;

/**
 * The app's log: every level writes to logcat under one tag.
 */
public class Logger2 {
    private static final String TAG = "HealthU";

    public static void log(String msg) {
        // String.valueOf turns a null message into the text "null", so such a message is written
        // instead of being rejected by Log.
        Log.i(TAG, String.valueOf(msg));
    }

    public static void debug(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void info(String msg) {
        Log.i(TAG, String.valueOf(msg));
    }

    /**
     * The given tag does not become the logcat tag; it is prefixed to the message, so log("BLE",
     * "scan") writes "BLE: scan" under HealthU.
     */
    public static void log(String tag, String msg) {
        Log.i(TAG, tag + ": " + msg);
    }

    public static void verbose(String msg) {
        Log.v(TAG, String.valueOf(msg));
    }

    public static void warn(String msg) {
        Log.w(TAG, String.valueOf(msg));
    }

    public static void e(String msg) {
        Log.e(TAG, String.valueOf(msg));
    }

    public static void d(String msg) {
        debug(msg);
    }

    public static void logDebug(String msg) {
        debug(msg);
    }

    public static void logInfo(String msg) {
        info(msg);
    }
}
