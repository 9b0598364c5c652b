package com.lzy.imagepicker.view;

/**
 * Replacement of lzy ImagePicker's CropImageView (com.lzy.imagepicker; not served by the
 * registries), as far as the app uses it: the shapes of the crop frame.
 */
public class CropImageView {

    public enum Style {
        RECTANGLE, CIRCLE
    }
}
