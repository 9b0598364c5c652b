/*
 * Callback for a clear operation, notified on failure or on success.
 */
package unnamed;

public interface ClearCallback {
     void onClearFail();
     void onClearSuccess();
}
