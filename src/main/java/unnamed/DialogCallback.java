package unnamed;

/**
 * The answer of a guide dialog: onResult for the option dialogs' buttons, onDismiss when the guide
 * pages are closed.
 */
public interface DialogCallback {
    default void onResult(boolean value) {
    }

    default void onDismiss(boolean dismissed) {
    }
}
