package unnamed;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * Stand-in for Google Play services' package-manager wrapper (Wrappers.packageManager,
 * renamed into unnamed): gives the package manager of a context, through which SystemAppChecker
 * reads application flags.
 */
public final class PackageManagerHolder {
    private PackageManagerHolder() {
    }

    public static PackageManager getInstance(Context context) {
        return context.getPackageManager();
    }
}
