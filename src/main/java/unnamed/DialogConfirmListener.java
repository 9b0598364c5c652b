package unnamed;

/**
 * The confirm button of a ConfirmDialog was pressed; text is the button's text.
 */
public interface DialogConfirmListener {
    void onConfirm(String text);
}
