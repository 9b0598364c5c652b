// Replacement of the scale SDK's class com.norveto.ppscale.util.Logger (the SDK is not served):
// the SDK's debug log, written to logcat while BleScaleManager.setDebug(true) is on.
package com.norveto.ppscale.util;

import android.util.Log;

public class Logger {

    private static final String TAG = "PPScale";

    private static boolean enabled;

    public static void setEnabled(boolean on) {
        enabled = on;
    }

    public static void d(String msg) {
        if (enabled) {
            Log.d(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (enabled) {
            Log.e(TAG, msg);
        }
    }
}
