/*
 * printIfEnabled prints a non-null throwable's stack trace only while the static enabled flag is
 * true.
 */
package unnamed;

public abstract class DebugLog {
    public static boolean enabled = true;

    public static void printIfEnabled(Throwable throwable) {
        if (enabled && throwable != null) {
            throwable.printStackTrace();
        }
    }

    public static void logMessage(String tag, String message) {
    }
}
