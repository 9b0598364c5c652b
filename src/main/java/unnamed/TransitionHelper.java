package unnamed;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;

/**
 * The closing move of the profile form before the main screen opens: the view slides out to the
 * left over the width of the screen.
 */
public abstract class TransitionHelper {

    private static final long DURATION_MS = 300;

    public interface Callback {
        void onTransitionEnd();
    }

    public static void start(View view, WindowManager windowManager, Callback callback) {
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        view.animate()
                .translationX(-metrics.widthPixels)
                .setDuration(DURATION_MS)
                .withEndAction(callback::onTransitionEnd)
                .start();
    }
}
