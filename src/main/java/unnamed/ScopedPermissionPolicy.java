/*
 * Permission policy that adds version rules for storage read access, background location, media
 * location and activity recognition, and defers any other permission to the base policy.
 * isPermissionGranted treats these permissions as granted on versions that predate them, or checks
 * an older equivalent. needsRuntimeRequest returns true only when the relevant permission is
 * neither granted nor due a rationale.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

public abstract class ScopedPermissionPolicy extends BasePermissionPolicy {

    /**
     * Example: on Android 13 with a target SDK of 31, the first branch fails its target check, and
     * the second branch accepts READ_EXTERNAL_STORAGE or MANAGE_EXTERNAL_STORAGE. The manage check
     * goes through isPermissionGranted, so an override of that method changes this result.
     */
    public final boolean hasStorageReadAccess(Context context) {
        if (AndroidVersion.isAndroid13()) {
            if (AndroidVersion.getTargetSdkVersion(context) >= 33) {
                return PermissionUtils.isGranted(context, "android.permission.READ_MEDIA_IMAGES") || isPermissionGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        }
        if (AndroidVersion.isAndroid11()) {
            if (AndroidVersion.getTargetSdkVersion(context) >= 30) {
                return PermissionUtils.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE") || isPermissionGranted(context, "android.permission.MANAGE_EXTERNAL_STORAGE");
            }
        }
        return PermissionUtils.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE");
    }

    @Override
    public boolean needsRuntimeRequest(Activity activity, String permission) {
        // From Android 6 to 9, fine location stands in for background location. From Android 10
        // on, if fine location is not granted, the answer depends only on fine location's
        // rationale state.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            if (!AndroidVersion.isAndroid6()) {
                return false;
            }
            if (!AndroidVersion.isAndroid10()) {
                return (PermissionUtils.isGranted(activity, "android.permission.ACCESS_FINE_LOCATION") ||
                        PermissionUtils.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION")) ? false : true;
            } else if (!PermissionUtils.isGranted(activity, "android.permission.ACCESS_FINE_LOCATION")) {
                return !PermissionUtils.shouldShowRationale(activity, "android.permission.ACCESS_FINE_LOCATION");
            } else {
                return (PermissionUtils.isGranted(activity, permission) ||
                        PermissionUtils.shouldShowRationale(activity, permission)) ? false : true;
            }
        }


        // Before Android 10, READ_EXTERNAL_STORAGE stands in. From Android 10 on, the result is
        // false whenever storage read access is missing, whatever media location's own state.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
            if (!AndroidVersion.isAndroid6()) {
                return false;
            }
            if (!AndroidVersion.isAndroid10()) {
                return (PermissionUtils.isGranted(activity, "android.permission.READ_EXTERNAL_STORAGE") ||
                        PermissionUtils.shouldShowRationale(activity, "android.permission.READ_EXTERNAL_STORAGE")) ? false : true;
            } else if (!hasStorageReadAccess(activity)) {
                return false;
            } else {
                return (PermissionUtils.isGranted(activity, permission) ||
                        PermissionUtils.shouldShowRationale(activity, permission)) ? false : true;

            }
        }


        // Always false before Android 10; from Android 10 on, it depends on this permission's own
        // grant and rationale state.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACTIVITY_RECOGNITION")) {
            if (!AndroidVersion.isAndroid10()) {
                return false;
            }
            return (PermissionUtils.isGranted(activity, permission) ||
                    PermissionUtils.shouldShowRationale(activity, permission)) ? false : true;
        }
        return super.needsRuntimeRequest(activity, permission);
    }
    @Override
    public boolean isPermissionGranted(Context context, String permission) {
        // From Android 10 on, this needs both storage read access and the media location grant
        // itself.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_MEDIA_LOCATION")) {
            if (!AndroidVersion.isAndroid6()) {
                return true;
            }
            if (!AndroidVersion.isAndroid10()) {
                return PermissionUtils.isGranted(context, "android.permission.READ_EXTERNAL_STORAGE");
            } else {
                return (!hasStorageReadAccess(context) || !PermissionUtils.isGranted(context, "android.permission.ACCESS_MEDIA_LOCATION")) ? false : true;
            }
        }
        // Granted below Android 6. From Android 6 to 9, a granted fine location counts as granted.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACCESS_BACKGROUND_LOCATION")) {
            if (!AndroidVersion.isAndroid6()) {
                return true;
            }
            if (!AndroidVersion.isAndroid10()) {
                return PermissionUtils.isGranted(context, "android.permission.ACCESS_FINE_LOCATION");
            } else {
                return PermissionUtils.isGranted(context, permission);
            }
        }
        // Counts as granted before Android 10 and is checked directly afterwards.
        if (PermissionUtils.equalsPermission(permission, "android.permission.ACTIVITY_RECOGNITION")) {
            if (!AndroidVersion.isAndroid10()) {
                return true;
            }
            return PermissionUtils.isGranted(context, permission);
        }
        return super.isPermissionGranted(context, permission);
    }
}
