/*
 * Wraps a foreground and a background drawable into one platform adaptive icon through a single
 * static call.
 */
package unnamed;

import android.graphics.drawable.AdaptiveIconDrawable;
import android.graphics.drawable.Drawable;

public abstract class AdaptiveIconFactory {
    public static AdaptiveIconDrawable createAdaptiveIcon(Drawable foreground, Drawable background) {
        return new AdaptiveIconDrawable(foreground, background);
    }
}
