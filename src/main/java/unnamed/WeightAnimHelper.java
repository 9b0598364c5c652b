package unnamed;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;

/**
 * The two bars of the weighing popup that sweep while it waits for a reading: the top bar moves
 * down and back, the bottom bar up and back, until clearAnimation.
 */
public abstract class WeightAnimHelper {
    public static final long DURATION_MS = 800;

    public static void startTopAnim(View view) {
        view.startAnimation(sweep(0f, 1f));
    }

    public static void startBottomAnim(View view) {
        view.startAnimation(sweep(0f, -1f));
    }

    /**
     * Moves by the given multiples of the view's own height.
     */
    private static Animation sweep(float fromY, float toY) {
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY);
        animation.setDuration(DURATION_MS);
        animation.setInterpolator(new LinearInterpolator());
        animation.setRepeatCount(Animation.INFINITE);
        animation.setRepeatMode(Animation.REVERSE);
        return animation;
    }
}
