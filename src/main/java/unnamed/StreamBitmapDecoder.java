/*
 * Decodes an InputStream into a Bitmap through the Downsampler, using the given pool, target width
 * and height and decode format. It then wraps the bitmap in a ValueHolder tied to the same pool.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.load.resource.bitmap.Downsampler;

import java.io.InputStream;

/**
 * A simple class for decoding {@link Bitmap Bitmaps} from {@link InputStream InputStreams}.
 */
public class StreamBitmapDecoder implements ResourceDecoder {
  public final Downsampler downsampler;
  public BitmapPool bitmapPool;
  public DecodeFormat decodeFormat;
  public String id;

  public StreamBitmapDecoder(BitmapPool bitmapPool, DecodeFormat decodeFormat) {
    this(Downsampler.c, bitmapPool, decodeFormat);
  }

  public StreamBitmapDecoder(Downsampler downsampler, BitmapPool bitmapPool, DecodeFormat decodeFormat) {
    this.downsampler = downsampler;
    this.bitmapPool = bitmapPool;
    this.decodeFormat = decodeFormat;
  }

  @Override
  public ValueHolder decode(Object source, int width, int height) {
    // source must be an InputStream; anything else fails with ClassCastException.
    return decodeStream((InputStream) source, width, height);
  }

  public ValueHolder decodeStream(InputStream source, int width, int height) {
    Bitmap bitmap = downsampler.decode(source, bitmapPool, width, height, decodeFormat);
    return ResourceUtils.obtain(bitmap, bitmapPool);
  }

  @Override
  public String getId() {
    // Built on the first call and cached, so it reflects the downsampler id and decodeFormat as
    // they were at that moment.
    if (id == null) {
      id = "StreamBitmapDecoder.com.bumptech.glide.load.resource.bitmap" + downsampler.getId() + decodeFormat.name();
    }
    return id;
  }
}
