/*
 * Listener with a single no-argument callback for completion.
 */
package unnamed;

public interface CompletionListener extends BaseListener {
    void onComplete();
}
