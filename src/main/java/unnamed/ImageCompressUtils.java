package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The picked avatar picture: copied from wherever the picker points into the app's cache, then
 * scaled down to at most 800 pixels a side and saved as JPEG for upload.
 */
public abstract class ImageCompressUtils {

    private static final int MAX_SIDE = 800;

    public interface OnCompressListener {
        void onSuccess(File file);

        void onError();
    }

    /**
     * A file with the picture's bytes: the file itself for a file address, else a copy in the
     * cache folder (null when the address cannot be read).
     */
    public static File getFileFromUri(Context context, Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return new File(uri.getPath());
        }
        File file = new File(context.getCacheDir(), "picked_" + System.currentTimeMillis());
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
        } catch (IOException e) {
            return null;
        }
        return file;
    }

    /**
     * Compresses off the main thread and reports on it.
     */
    public static void compress(Context context, File file, OnCompressListener listener) {
        Handler main = new Handler(Looper.getMainLooper());
        File target = new File(context.getCacheDir(), "avatar_" + System.currentTimeMillis() + ".jpg");
        new Thread(() -> {
            boolean done = file != null && compressTo(file, target);
            main.post(() -> {
                if (done) {
                    listener.onSuccess(target);
                } else {
                    listener.onError();
                }
            });
        }).start();
    }

    private static boolean compressTo(File source, File target) {
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(source.getPath(), bounds);
        if (bounds.outWidth <= 0 || bounds.outHeight <= 0) {
            return false;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 1;
        while (Math.max(bounds.outWidth, bounds.outHeight) / (options.inSampleSize * 2) >= MAX_SIDE) {
            options.inSampleSize *= 2;
        }
        Bitmap bitmap = BitmapFactory.decodeFile(source.getPath(), options);
        if (bitmap == null) {
            return false;
        }
        float scale = Math.min(1f, (float) MAX_SIDE / Math.max(bitmap.getWidth(), bitmap.getHeight()));
        if (scale < 1f) {
            bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * scale),
                    Math.round(bitmap.getHeight() * scale), true);
        }
        try (OutputStream out = new FileOutputStream(target)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
        } catch (IOException e) {
            return false;
        }
    }
}
