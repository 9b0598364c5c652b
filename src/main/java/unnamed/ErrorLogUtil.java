package unnamed;

import android.util.Log;

/**
 * Writes diagnostic lines to the Android log.
 */
public abstract class ErrorLogUtil {

    private static final String TAG = "ErrorLogUtil";

    public static void info(String msg) {
        Log.i(TAG, msg);
    }
}
