package unnamed;

/**
 * The cancel button of a ConfirmDialog was pressed; text is the button's text.
 */
public interface DialogCancelListener {
    void onCancel(String text);
}
