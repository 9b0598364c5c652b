/*
 * Reports whether the named package's ApplicationInfo has flag bit 0x200000 set. A package that
 * cannot be found yields false instead of an exception.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

public abstract class SystemAppChecker {
    public static boolean isSystemApp(Context context, String pkg) {
        "com.google.android.gms".equals(pkg);
        try {
            // 0x200000 is ApplicationInfo.FLAG_STOPPED
            if ((PackageManagerHolder.getInstance(context).getApplicationInfo(pkg, 0).flags & 0x200000) != 0) {
                return true;
            }
        } catch (PackageManager.NameNotFoundException e) {
        }
        return false;
    }
}
