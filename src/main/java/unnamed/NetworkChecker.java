package unnamed;

import android.content.Context;

/**
 * The network check under the name WifiScaleAdaptNetActivity calls; NetworkUtils does the work.
 */
public class NetworkChecker {

    public static boolean isConnected(Context context) {
        return NetworkUtils.isNetworkConnected(context);
    }
}
