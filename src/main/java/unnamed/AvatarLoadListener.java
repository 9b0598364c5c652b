package unnamed;

import android.content.Context;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

/**
 * Watches an avatar load: a failed load is logged, and Glide then shows the request's error image.
 */
public class AvatarLoadListener implements RequestListener<Object, Object> {

    private final Context context;

    public AvatarLoadListener(Context context) {
        this.context = context;
    }

    @Override
    public boolean onException(Exception e, Object model, Target<Object> target, boolean isFirstResource) {
        Logger2.log("avatar " + model + " not loaded in " + context.getClass().getSimpleName() + ": " + e);
        return false;
    }

    @Override
    public boolean onResourceReady(Object resource, Object model, Target<Object> target, boolean isFromMemoryCache, boolean isFirstResource) {
        return false;
    }
}
