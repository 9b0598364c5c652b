/*
 * Plays an animation by loading its decoded frames one after another through an image request
 * builder. loadNextFrame advances frameSource, works out when the next frame is due and starts a
 * request into a FrameTarget. When the bitmap arrives, the target posts a message timed for that
 * moment, and FrameHandlerCallback passes it to onFrameResult. That method makes it the current
 * frame, tells the listener, queues the old frame for clearing and starts the next load, so loads
 * chain until stop or clear.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;

import com.bumptech.glide.load.engine.DiskCacheStrategy;

import java.security.MessageDigest;
import java.util.UUID;

/**
 * 连续加载 GIF 帧，并在准备好下一帧后通过 {@link FrameIndexListener} 回调。
 * Loads frames of a GIF one at a time, calling {@link FrameIndexListener} when the next frame is ready.
 */
public class FrameLoader {
  public final FrameIndexListener listener;

  public final Handler handler;
  public final FrameDecoder frameSource;
  public FrameRequestBuilder requestBuilder;
  public boolean started = false;
  /**
   * True while a request is in flight, which keeps loadNextFrame from starting a second one, so at
   * most one frame loads at a time.
   */
  public boolean loadPending = false;
  public FrameTarget currentFrame;
  /**
   * Set by clear and reset by start. A frame arriving while it is set is cleared instead of shown.
   */
  public boolean cleared;

  public interface FrameIndexListener {
    void onFrameChanged(int index);
  }

  public FrameLoader(
      Context context,
      FrameIndexListener listener,
      FrameDecoder frameSource,
      int width,
      int height) {

    this(
        listener,
        frameSource,
        null,
        buildRequest(context, frameSource, width, height, ImageLoader.get(context).getBitmapPool()));
  }

  /**
   * A handler passed in replaces FrameHandlerCallback, so it has to handle the message codes that
   * FrameTarget and onFrameResult send.
   */
  public FrameLoader(
      FrameIndexListener listener,
      FrameDecoder frameSource,
      Handler handler,
      FrameRequestBuilder requestBuilder) {

    // Without a handler, messages go to the main looper through our own callback.
    Handler h = handler == null ? new Handler(Looper.getMainLooper(), new FrameHandlerCallback()) : handler;

    this.listener = listener;
    this.frameSource = frameSource;
    this.handler = h;
    this.requestBuilder = requestBuilder;
  }

  /**
   * Memory caching is skipped, disk caching is off and the source encoder does nothing, so each
   * frame is decoded from frameSource at the given size.
   */
  public static FrameRequestBuilder buildRequest(
      Context context, FrameDecoder frameSource, int width, int height, BitmapPool bitmapPool) {
    FrameResourceDecoder transcoder = new FrameResourceDecoder(bitmapPool);
    FrameModelLoader dataLoader =
        new FrameModelLoader();
    SourceEncoder encoder = NoOpEncoder.get();

    return ImageLoader.with(context)
            .using(dataLoader, FrameDecoder.class)
            .load(frameSource)
            .as(Bitmap.class)
            .sourceEncoder(encoder)
            .decoder(transcoder)
            .skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .override(width, height);
  }

  /**
   * 清除并停止加载新帧。Clears and stops loading new frames.
   */
  public void clear() {
    // Stopping first keeps onFrameResult from chaining another load once the in-flight one
    // finishes.
    stop();
    if (currentFrame != null) {
      ImageLoader.clear(currentFrame);
      currentFrame = null;
    }
    cleared = true;
  }

  /**
   * 获取作为当前框架存储的当前位图. Returns the current bitmap stored as the current frame.
   */
  public Bitmap getCurrentBitmap() {
    return currentFrame != null ? currentFrame.getResource() : null;
  }

  public final void loadNextFrame() {
    if (!started || loadPending) {
      return;
    }

    loadPending = true;

    // Move to the next frame and deliver it once its delay has passed.
    frameSource.advance();
    // Uses the uptime clock that Handler.sendMessageAtTime expects. With uptime 10000 and a 100 ms
    // delay, the frame is posted for 10100.
    long targetTime = SystemClock.uptimeMillis() + frameSource.getNextDelay();
    FrameTarget next = new FrameTarget(handler, frameSource.getCurrentFrameIndex(), targetTime);

    // A fresh random signature per frame gives every request a distinct key, so one frame's result
    // is not reused for the next.
    FrameRequestBuilder target = requestBuilder.signature(new FrameSignature());

    target.into(next);
  }

  public void start() {
    if (started) {
      return;
    }
    started = true;
    cleared = false;
    loadNextFrame();
  }

  public void stop() {
    started = false;
  }

  // Internal
  public void onFrameResult(FrameTarget target) {
    // A frame that arrives after clear is released and not shown. loadPending is reset, but no new
    // load starts.
    if (cleared) {
      handler.obtainMessage(FrameHandlerCallback.MSG_CLEAR, target).sendToTarget();
      loadPending = false;
      return;
    }

    // The previous frame stays in place until its replacement is set and the listener is told, and
    // only then is it queued for clearing.
    FrameTarget previous = currentFrame;
    currentFrame = target;
    listener.onFrameChanged(FrameTarget.getIndex(target));
    if (previous != null) {
      handler.obtainMessage(FrameHandlerCallback.MSG_CLEAR, previous).sendToTarget();
    }

    // Clearing the flag before loadNextFrame lets the next request start.
    loadPending = false;
    loadNextFrame();
  }

  public void setTransformation(FrameTransformation transformation) {
    if (transformation == null) {
      throw new NullPointerException("Transformation must not be null");
    }
    requestBuilder = requestBuilder.transform(transformation);
  }

  /**
   * Equality rests only on the UUID, and the disk-cache key method throws.
   */
  public static class FrameSignature implements CacheKey {
    public final UUID signature;

    public FrameSignature() {
      this(UUID.randomUUID());
    }

    public FrameSignature(UUID signature) {
      this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
      if (o instanceof FrameSignature) {
        FrameSignature other = (FrameSignature) o;
        return other.signature.equals(signature);
      }
      return false;
    }

    @Override
    public int hashCode() {
      return signature.hashCode();
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
      throw new UnsupportedOperationException("Not implemented");
    }
  }

  public static class FrameTarget extends ResourceTarget {
    public final Handler handler;
    public final int index;
    public final long frameTime;
    public Bitmap resource;

    public FrameTarget(Handler handler, int index, long frameTime) {
      this.handler = handler;
      this.index = index;
      this.frameTime = frameTime;
    }

    public Bitmap getResource() {
      return resource;
    }

    /**
     * Holds delivery until frameTime instead of showing the frame as soon as decoding finishes.
     */
    public void onFrameReady(Bitmap resource, ResourceTransition transition) {
      this.resource = resource;
      Message msg = this.handler.obtainMessage(FrameHandlerCallback.MSG_FRAME_ONRECE, this);
      handler.sendMessageAtTime(msg, frameTime);
    }

    public static int getIndex(FrameTarget target) {
      return target.index;
    }

    @Override
    public void onResourceReady(Object o, ResourceTransition transition) {
      onFrameReady((Bitmap) o, transition);
    }
  }

  public class FrameHandlerCallback implements Handler.Callback {
    // Message codes for a finished frame and for a frame to clear.
    private static final int MSG_FRAME_ONRECE = 1;
    private static final int MSG_CLEAR = 2;

    public FrameHandlerCallback() {}

    // Hands a finished frame to the loader or clears an old one.
    @Override
    public boolean handleMessage(Message msg) {
      int what = msg.what;

      // Returns true only for a finished frame. A clear message is handled but still returns
      // false, as do unknown codes.
      if (what == MSG_FRAME_ONRECE) {

        FrameTarget target = (FrameTarget) msg.obj;

        FrameLoader.this.onFrameResult(target);
        return true;
      } else if (what == MSG_CLEAR) {
        FrameTarget targetToClear = (FrameTarget) msg.obj;
        ImageLoader.clear(targetToClear);

      }
      return false;
    }
  }
}
