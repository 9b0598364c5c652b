package com.dornenex.healthu;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Stand-in for the GIF library's native decoder, which has no build for the JVM that hosts the app
 * under Robolectric: a GIF opens through Android's BitmapFactory and shows its first frame, still.
 * robolectric.properties registers it.
 */
@Implements(className = "pl.droidsonroids.gif.GifInfoHandle", isInAndroidSdk = false)
public class ShadowGifInfoHandle {
    private static final Map<Long, Bitmap> OPEN = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT = new AtomicLong(1);

    @Implementation
    protected static void __staticInitializer__() {
    }

    @Implementation
    protected static long openFileDescriptor(FileDescriptor fd, long offset, boolean closeOriginal) throws IOException {
        Bitmap frame = null;
        try (FileInputStream in = new FileInputStream(fd)) {
            in.getChannel().position(offset);
            frame = BitmapFactory.decodeStream(in);
        }
        if (frame == null) {
            throw new IOException("not an image");
        }
        long handle = NEXT.getAndIncrement();
        OPEN.put(handle, frame);
        return handle;
    }

    @Implementation
    protected static int getWidth(long handle) {
        return OPEN.get(handle).getWidth();
    }

    @Implementation
    protected static int getHeight(long handle) {
        return OPEN.get(handle).getHeight();
    }

    @Implementation
    protected static int getNumberOfFrames(long handle) {
        return 1;
    }

    /** Draws the frame; -1: no next frame to wait for. */
    @Implementation
    protected static long renderFrame(long handle, Bitmap target) {
        Bitmap frame = OPEN.get(handle);
        if (frame != null) {
            new Canvas(target).drawBitmap(frame, 0, 0, null);
        }
        return -1;
    }

    @Implementation
    protected static void free(long handle) {
        OPEN.remove(handle);
    }
}
