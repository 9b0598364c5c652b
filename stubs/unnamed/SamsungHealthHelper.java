/*
 * Stand-in for the app's Samsung Health link (the Samsung Health SDK is a vendor library no
 * registry serves). Creating it looks for the Samsung Health app on the device; without the SDK a
 * connection to it cannot be made, so asking for the link and every write answer
 * RESULT_NOT_AVAILABLE on the main thread and write nothing.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

public class SamsungHealthHelper {

    public static final String SHEALTH_PACKAGE = "com.sec.android.app.shealth";

    public static final int RESULT_OK = 0;
    /**
     * Samsung Health is not installed, or cannot be reached without its SDK.
     */
    public static final int RESULT_NOT_AVAILABLE = -1;

    public SamsungHealthHelper(Context context, Activity activity) {
        boolean installed;
        try {
            context.getPackageManager().getPackageInfo(SHEALTH_PACKAGE, 0);
            installed = true;
        } catch (PackageManager.NameNotFoundException e) {
            installed = false;
        }
        Logger2.log("Samsung Health " + (installed ? "installed but not reachable without its SDK" : "not installed"));
    }

    /**
     * Asks Samsung Health to let the app write body data (the link SamsungActivity switches on).
     * Without the SDK it cannot be asked: answers RESULT_NOT_AVAILABLE on the main thread.
     */
    public void requestAuthorization(SamsungHealthCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(RESULT_NOT_AVAILABLE));
    }

    public static void saveBodyComposition(double weight, double fat, double muscle, int bmr, double water,
                                           SamsungHealthCallback callback) {
        Logger2.log("Samsung Health not available: weight " + weight + " kg not written");
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(() -> callback.onResult(RESULT_NOT_AVAILABLE));
        }
    }

    public static void saveData(double weight, double fat, double muscle, int bmr, double water,
                                SamsungHealthCallback callback) {
        saveBodyComposition(weight, fat, muscle, bmr, water, callback);
    }
}
