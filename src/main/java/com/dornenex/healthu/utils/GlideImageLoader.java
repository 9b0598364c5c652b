package com.dornenex.healthu.utils;

import android.app.Activity;
import android.widget.ImageView;

import com.lzy.imagepicker.loader.ImageLoader;

/**
 * The image picker's image loader: shows a picked file through the app's Glide-based loader.
 */
public class GlideImageLoader implements ImageLoader {

    @Override
    public void displayImage(Activity activity, String path, ImageView imageView, int width, int height) {
        unnamed.ImageLoader.with(activity).load(path).into(imageView);
    }
}
