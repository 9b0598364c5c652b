package com.lzy.imagepicker.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Replacement of lzy ImagePicker's ImageGridActivity (com.lzy.imagepicker; not served by the
 * registries) for the entry the app uses, straight to the camera (extra "TAKE"): it asks the
 * camera app for a photo, saves it as a JPEG in the cache and returns it as the one picked
 * ImageItem (result code 1004, extra "extra_result_items"). Without a camera app, or when the
 * user backs out, it returns nothing.
 */
public class ImageGridActivity extends Activity {

    private static final int REQUEST_CODE_TAKE = 1001;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent takePicture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            if (takePicture.resolveActivity(getPackageManager()) == null) {
                finish();
                return;
            }
            startActivityForResult(takePicture, REQUEST_CODE_TAKE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_TAKE && resultCode == RESULT_OK && data != null
                && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
            Bitmap photo = (Bitmap) data.getExtras().get("data");
            File dir = new File(getCacheDir(), "imagepicker");
            File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
            if ((dir.isDirectory() || dir.mkdirs()) && save(photo, file)) {
                ImageItem item = new ImageItem();
                item.path = file.getAbsolutePath();
                item.uri = Uri.fromFile(file);
                ArrayList<ImageItem> items = new ArrayList<>();
                items.add(item);
                Intent result = new Intent();
                result.putExtra(ImagePicker.EXTRA_RESULT_ITEMS, items);
                setResult(ImagePicker.RESULT_CODE_ITEMS, result);
            }
        }
        finish();
    }

    private static boolean save(Bitmap photo, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            return photo.compress(Bitmap.CompressFormat.JPEG, 90, out);
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }
}
