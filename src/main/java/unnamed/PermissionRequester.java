package unnamed;

import android.Manifest;
import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

/**
 * Asks the user to switch Bluetooth on, for a screen that needs it before it searches for a scale.
 * The answer comes back to the activity under the request code given: in onActivityResult from
 * the system dialog, or in onRequestPermissionsResult when Android 12 and later first need the
 * Bluetooth permissions for that dialog.
 */
public abstract class PermissionRequester {

    /**
     * Asks for what the reminder alarms need: posting notifications (Android 13 on) and setting
     * exact alarms (Android 12 on, in the system settings). The text is not shown.
     */
    public static void requestPermission(Activity activity, String text) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 0);
        }
        if (Build.VERSION.SDK_INT >= 31 && !((android.app.AlarmManager) activity.getSystemService(
                android.content.Context.ALARM_SERVICE)).canScheduleExactAlarms()) {
            activity.startActivity(new Intent(android.provider.Settings.ACTION_REQUEST_SCHEDULE_EXACT_ALARM,
                    android.net.Uri.parse("package:" + activity.getPackageName())));
        }
    }

    public static void request(Activity activity, int requestCode) {
        if (Build.VERSION.SDK_INT >= 31 && ContextCompat.checkSelfPermission(activity,
                Manifest.permission.BLUETOOTH_CONNECT) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.BLUETOOTH_SCAN,
                    Manifest.permission.BLUETOOTH_CONNECT}, requestCode);
            return;
        }
        activity.startActivityForResult(new Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE), requestCode);
    }
}
