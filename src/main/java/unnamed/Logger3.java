/*
 * Logging methods with empty bodies, so each call has no effect.
 */
package unnamed;

public abstract class Logger3 {
    public static boolean enabled = false;

    public static void logInfo(String str) {
    }

    public static void logError(String str, Throwable th) {
    }

    public static void logWarning(String str) {
    }
}
