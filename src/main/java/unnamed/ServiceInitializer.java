package unnamed;

import android.content.Context;

/**
 * Holds the application context for the BLE library module; BluetoothService sets it when it is
 * created and the library's receivers and handlers read it.
 */
public class ServiceInitializer {
    private static Context context;

    public static void init(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
