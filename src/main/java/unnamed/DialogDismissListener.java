package unnamed;

/**
 * A ConfirmDialog was closed without either of its buttons (back or a touch outside).
 */
public interface DialogDismissListener {
    void onDismiss();
}
