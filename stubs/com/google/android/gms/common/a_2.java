/*
 * Stand-in for Google Play services' availability check (GoogleApiAvailability; the fitness and
 * sign-in parts of Play services are not served), under the obfuscated names GoogleFitActivity
 * calls: e() is isGooglePlayServicesAvailable, j() isUserResolvableError, l() getErrorDialog.
 * Play services count as present when their package is installed on the device.
 */
package com.google.android.gms.common;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;

public class a_2 {

    public static final String GMS_PACKAGE = "com.google.android.gms";

    public static final int SUCCESS = 0;
    public static final int SERVICE_MISSING = 1;
    public static final int SERVICE_DISABLED = 3;

    public static int e(Context context) {
        try {
            boolean enabled = context.getPackageManager().getApplicationInfo(GMS_PACKAGE, 0).enabled;
            return enabled ? SUCCESS : SERVICE_DISABLED;
        } catch (PackageManager.NameNotFoundException e) {
            return SERVICE_MISSING;
        }
    }

    /**
     * Missing and disabled services can be fixed by the user from the store or the settings.
     */
    public static boolean j(int errorCode) {
        return errorCode == SERVICE_MISSING || errorCode == SERVICE_DISABLED;
    }

    /**
     * A dialog explaining the error whose button opens Play services in the store, or null for a
     * code the user cannot fix.
     */
    public static Dialog l(int errorCode, Activity activity, int requestCode) {
        if (!j(errorCode)) {
            return null;
        }
        String message = errorCode == SERVICE_MISSING
                ? "This app needs Google Play services, which are not installed on this device."
                : "This app needs Google Play services, which are disabled on this device.";
        return new AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton("Get Google Play services", (dialog, which) -> {
                    Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + GMS_PACKAGE));
                    try {
                        activity.startActivityForResult(intent, requestCode);
                    } catch (ActivityNotFoundException e) {
                        e.printStackTrace();
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
    }
}
