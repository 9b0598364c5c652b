package com.mylhyl.circledialog.params;

/**
 * Replacement of CircleDialog's ButtonParams (com.mylhyl.circledialog; not served by the
 * registries): the look of a dialog button, text colour and text size in pixels.
 */
public class ButtonParams {
    public int textColor = 0xff007aff;
    /** In pixels; 0 keeps the button's default size. */
    public int textSize;
}
