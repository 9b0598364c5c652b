/*
 * Reads only the file's size first, then decodes it at half size as long as its shorter side still
 * covers the view's larger side; a view not yet measured (size 0) gets a full-size decode, and
 * nothing is set once the activity is finishing.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

/**
 * Shows an avatar picture file in an image view, decoded no larger than the view needs.
 */
public abstract class AvatarLoader {

    public static void load(Activity activity, String path, ImageView imageView) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, bounds);
        int want = Math.max(imageView.getWidth(), imageView.getHeight());
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        if (want > 0) {
            // Example: a 2000×1500 file for a 300-pixel view gives 750 and 375, which pass, then
            // 187, which fails, so the sample size ends at 4.
            while (Math.min(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= want) {
                options.inSampleSize *= 2;
            }
        }
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap != null && !activity.isFinishing()) {
            imageView.setImageBitmap(bitmap);
        }
    }
}
