package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * The app's bundled QR-code pictures as files other apps can open, for sharing.
 */
public abstract class QrCodeUtils {

    /**
     * Writes the image resource to the cache folder and gives its shareable address, or null when
     * the image could not be read or written.
     */
    public static Uri getQrCodeUri(Context context, int imageRes) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), imageRes);
        if (bitmap == null) {
            return null;
        }
        File file = new File(context.getCacheDir(), "qr_code_" + imageRes + ".png");
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            return null;
        }
        return FileShareHelper.getUri(context, file);
    }
}
