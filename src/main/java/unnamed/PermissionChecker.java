/*
 * Returns false at the first failing check that applies to the running Android version. Below
 * Android 12 nothing is checked, so the result is true.
 */
package unnamed;

import android.Manifest;
import android.app.AlarmManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether the reminder alarms may post their notification (Android 13 on) and be set exactly
 * (Android 12 on).
 */
public class PermissionChecker {

    public static boolean isGranted(Context context) {
        if (Build.VERSION.SDK_INT >= 33 && ContextCompat.checkSelfPermission(context,
                Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
            return false;
        }
        if (Build.VERSION.SDK_INT >= 31) {
            AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
            // When the system returns no AlarmManager, the exact-alarm check is treated as passed.
            return alarmManager == null || alarmManager.canScheduleExactAlarms();
        }
        return true;
    }
}
