package unnamed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.os.Build;

/**
 * Bluetooth helpers of the BLE library module, working on the context ServiceInitializer holds.
 */
public class BleUtils {

    public static boolean isBleSupported() {
        Context context = ServiceInitializer.getContext();
        return context != null && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE);
    }

    public static void registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
        Context context = ServiceInitializer.getContext();
        if (context != null && receiver != null) {
            // The library's own broadcasts and the system's Bluetooth broadcasts only: not exported.
            if (Build.VERSION.SDK_INT >= 33) {
                context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED);
            } else {
                context.registerReceiver(receiver, filter);
            }
        }
    }
}
