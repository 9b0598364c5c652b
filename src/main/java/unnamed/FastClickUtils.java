package unnamed;

/**
 * Lets one of several calls through when they come close together: a call within 500 ms of the
 * last one let through is refused, as BaseActivity does for taps.
 */
public abstract class FastClickUtils {

    private static final long MIN_INTERVAL_MS = 500;
    private static long lastAllowed;

    public static synchronized boolean isAllowed() {
        long now = System.currentTimeMillis();
        long gap = now - lastAllowed;
        if (gap >= 0 && gap <= MIN_INTERVAL_MS) {
            return false;
        }
        lastAllowed = now;
        return true;
    }

    /** The name SelDeviceTypeActivity calls isAllowed by. */
    public static boolean isClickAllowed() {
        return isAllowed();
    }
}
