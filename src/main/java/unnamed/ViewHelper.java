package unnamed;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

/**
 * Sizes views to the screen.
 */
public class ViewHelper {

    /**
     * Makes the picture at the bottom of a screen as wide as the screen, with the height its
     * drawable's proportions give, so it is neither cut nor stretched on any screen width. A view
     * that is no ImageView with a drawable keeps its size.
     */
    public static void adjustBottomView(View view) {
        if (!(view instanceof ImageView)) {
            return;
        }
        Drawable drawable = ((ImageView) view).getDrawable();
        if (drawable == null || drawable.getIntrinsicWidth() <= 0) {
            return;
        }
        int screenWidth = view.getResources().getDisplayMetrics().widthPixels;
        ViewGroup.LayoutParams params = view.getLayoutParams();
        params.width = screenWidth;
        params.height = screenWidth * drawable.getIntrinsicHeight() / drawable.getIntrinsicWidth();
        view.setLayoutParams(params);
        ((ImageView) view).setScaleType(ImageView.ScaleType.FIT_XY);
    }
}
