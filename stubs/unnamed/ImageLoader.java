package unnamed;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GenericRequestBuilder;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.engine.DiskCacheStrategy;

/**
 * Glide 3 under the name the app calls it by (a library type renamed into unnamed), handing on to
 * the served Glide 3.7.0: with(context) starts a request, load names the image (a resource id, a
 * URL or a file path), the builder sets caching, placeholder and error images, and into shows the
 * result in an ImageView. loadResource, loadUrl and diskCache are the app's other names for load
 * and diskCacheStrategy.
 */
public final class ImageLoader {

    private ImageLoader() {
    }

    public static Requests with(Context context) {
        return new Requests(Glide.with(context));
    }

    public static Glide get(Context context) {
        return Glide.get(context);
    }

    /** Loads the URL into the view, showing the placeholder while loading and if it fails. */
    public static void loadImage(Context context, String url, int placeholder, ImageView view) {
        with(context).load(url).placeholder(placeholder).error(placeholder).into(view);
    }

    public static final class Requests {
        private final RequestManager manager;

        private Requests(RequestManager manager) {
            this.manager = manager;
        }

        public Request load(int resourceId) {
            return new Request(manager.load(resourceId));
        }

        public Request load(String model) {
            return new Request(manager.load(model));
        }

        public Request loadResource(int resourceId) {
            return load(resourceId);
        }

        public Request loadUrl(String url) {
            return load(url);
        }
    }

    public static final class Request {
        private GenericRequestBuilder<?, ?, ?, ?> builder;

        private Request(GenericRequestBuilder<?, ?, ?, ?> builder) {
            this.builder = builder;
        }

        /** Plays the image as an animated GIF; comes right after load. */
        public Request asGif() {
            builder = ((DrawableTypeRequest<?>) builder).asGif();
            return this;
        }

        public Request diskCacheStrategy(DiskCacheStrategy strategy) {
            builder = builder.diskCacheStrategy(strategy);
            return this;
        }

        public Request diskCache(DiskCacheStrategy strategy) {
            return diskCacheStrategy(strategy);
        }

        public Request placeholder(int resourceId) {
            builder = builder.placeholder(resourceId);
            return this;
        }

        public Request error(int resourceId) {
            builder = builder.error(resourceId);
            return this;
        }

        public Request dontAnimate() {
            builder = builder.dontAnimate();
            return this;
        }

        @SuppressWarnings({"unchecked", "rawtypes"})
        public Request listener(com.bumptech.glide.request.RequestListener listener) {
            builder = ((GenericRequestBuilder) builder).listener(listener);
            return this;
        }

        public void into(ImageView view) {
            builder.into(view);
        }
    }
}
