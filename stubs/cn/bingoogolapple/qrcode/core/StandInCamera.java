package cn.bingoogolapple.qrcode.core;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Stand-in for the device camera behind the BGA QRCode views: what it sees is the image file named
 * by the system property "qrcode.camera.image", read again for every frame, so replacing the file
 * changes the scene. Without that file there is no camera and opening fails.
 */
public final class StandInCamera {

    public static final String IMAGE_PROPERTY = "qrcode.camera.image";

    private final File imageFile;
    private boolean torch;

    private StandInCamera(File imageFile) {
        this.imageFile = imageFile;
    }

    /** The camera, or null when none can be opened. */
    public static StandInCamera open() {
        String path = System.getProperty(IMAGE_PROPERTY);
        if (path == null || !new File(path).isFile()) {
            return null;
        }
        return new StandInCamera(new File(path));
    }

    /** The current frame, or null when the picture cannot be read. */
    public Bitmap grabFrame() {
        try (InputStream in = new FileInputStream(imageFile)) {
            return BitmapFactory.decodeStream(in);
        } catch (IOException e) {
            return null;
        }
    }

    public void setTorch(boolean on) {
        torch = on;
    }

    public boolean isTorchOn() {
        return torch;
    }
}
