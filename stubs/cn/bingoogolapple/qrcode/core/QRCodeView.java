package cn.bingoogolapple.qrcode.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

/**
 * Replacement of BGA QRCode's QRCodeView (cn.bingoogolapple.qrcode; not served by the registries):
 * shows the camera's picture with a scan box over it and, while spotting, decodes a frame every
 * FRAME_INTERVAL ms. The first code found is reported to the delegate and ends the spotting; the
 * delegate also hears when the picture turns dark or bright and when the camera cannot be opened.
 * The camera is the StandInCamera.
 */
public abstract class QRCodeView extends RelativeLayout {

    private static final long FRAME_INTERVAL = 200;
    /** Mean luminance (0 to 255) below which the picture counts as dark. */
    private static final int AMBIENT_BRIGHTNESS_DARK = 60;

    private final ImageView preview;
    private final View scanBox;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Delegate delegate;
    private StandInCamera camera;
    private boolean spotting;
    private Boolean dark;

    private final Runnable frameTask = new Runnable() {
        @Override
        public void run() {
            onFrame();
        }
    };

    public QRCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        preview = new ImageView(context);
        preview.setScaleType(ImageView.ScaleType.CENTER_CROP);
        addView(preview, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int size = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 200,
                context.getResources().getDisplayMetrics());
        GradientDrawable box = new GradientDrawable();
        box.setStroke(size / 100, Color.WHITE);
        scanBox = new View(context);
        scanBox.setBackground(box);
        scanBox.setVisibility(GONE);
        LayoutParams boxParams = new LayoutParams(size, size);
        boxParams.addRule(CENTER_IN_PARENT);
        addView(scanBox, boxParams);
    }

    public void setDelegate(Delegate delegate) {
        this.delegate = delegate;
    }

    /** startCamera: opens the camera and shows its picture; reports when it cannot be opened. */
    public void v() {
        if (camera != null) {
            return;
        }
        camera = StandInCamera.open();
        if (camera == null) {
            if (delegate != null) {
                delegate.onScanQRCodeOpenCameraError();
            }
            return;
        }
        handler.post(frameTask);
    }

    /** stopCamera: stops spotting and closes the camera. */
    public void A() {
        spotting = false;
        scanBox.setVisibility(GONE);
        handler.removeCallbacks(frameTask);
        camera = null;
        dark = null;
    }

    /** startSpot: decodes frames until a code is found. */
    public void y() {
        spotting = true;
        if (camera == null) {
            v();
        }
    }

    /** startSpotAndShowRect: starts spotting and shows the scan box. */
    public void z() {
        scanBox.setVisibility(VISIBLE);
        y();
    }

    /** openFlashlight. */
    public void o() {
        if (camera != null) {
            camera.setTorch(true);
        }
    }

    /** closeFlashlight. */
    public void c() {
        if (camera != null) {
            camera.setTorch(false);
        }
    }

    /** onDestroy: closes the camera and forgets the delegate. */
    public void k() {
        A();
        delegate = null;
    }

    private void onFrame() {
        if (camera == null) {
            return;
        }
        Bitmap frame = camera.grabFrame();
        if (frame != null) {
            preview.setImageBitmap(frame);
            int width = frame.getWidth();
            int height = frame.getHeight();
            int[] pixels = new int[width * height];
            frame.getPixels(pixels, 0, width, 0, 0, width, height);
            reportBrightness(pixels);
            if (spotting) {
                String result = processData(pixels, width, height);
                if (result != null) {
                    spotting = false;
                    if (delegate != null) {
                        delegate.onScanQRCodeSuccess(result);
                    }
                }
            }
        }
        if (camera != null) {
            handler.postDelayed(frameTask, FRAME_INTERVAL);
        }
    }

    private void reportBrightness(int[] pixels) {
        long sum = 0;
        for (int pixel : pixels) {
            sum += (Color.red(pixel) * 299 + Color.green(pixel) * 587 + Color.blue(pixel) * 114) / 1000;
        }
        boolean isDark = pixels.length > 0 && sum / pixels.length < AMBIENT_BRIGHTNESS_DARK;
        if (dark == null || dark != isDark) {
            dark = isDark;
            if (delegate != null) {
                delegate.onCameraAmbientBrightnessChanged(isDark);
            }
        }
    }

    /** The text of the code in the frame (ARGB pixels, row by row), or null when none is found. */
    protected abstract String processData(int[] pixels, int width, int height);

    public interface Delegate {
        void onScanQRCodeSuccess(String result);

        void onCameraAmbientBrightnessChanged(boolean isDark);

        void onScanQRCodeOpenCameraError();
    }
}
