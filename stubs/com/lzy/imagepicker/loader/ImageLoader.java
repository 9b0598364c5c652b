package com.lzy.imagepicker.loader;

import android.app.Activity;
import android.widget.ImageView;

/**
 * Replacement of lzy ImagePicker's ImageLoader (com.lzy.imagepicker; not served by the
 * registries): how the picker shows an image file in an ImageView; the app supplies it.
 */
public interface ImageLoader {
    void displayImage(Activity activity, String path, ImageView imageView, int width, int height);
}
