package unnamed;

import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.Uri;
import android.provider.Settings;

/**
 * Location state (Bluetooth scans need it on) and the system screens to switch it on or to grant
 * the app its permissions.
 */
public abstract class LocationUtils {

    public static boolean isGpsEnabled(Context context) {
        return manager(context).isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static boolean isNetworkEnabled(Context context) {
        return manager(context).isProviderEnabled(LocationManager.NETWORK_PROVIDER);
    }

    /**
     * Location is on when either the GPS or the network provider is.
     */
    public static boolean isLocationEnabled(Context context) {
        return isGpsEnabled(context) || isNetworkEnabled(context);
    }

    public static void openLocationSettings(Context context) {
        start(context, new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
    }

    public static void openAppSettings(Context context) {
        start(context, new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                Uri.fromParts("package", context.getPackageName(), null)));
    }

    private static LocationManager manager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    private static void start(Context context, Intent intent) {
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
