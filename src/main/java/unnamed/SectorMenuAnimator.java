package unnamed;

import android.view.View;

/**
 * The fan menu over the scale button: it opens out of the button (growing from the button's
 * centre) and folds back into it before it is hidden.
 */
public class SectorMenuAnimator {

    private static SectorMenuAnimator instance;

    public static SectorMenuAnimator getInstance() {
        if (instance == null) {
            instance = new SectorMenuAnimator();
        }
        return instance;
    }

    /**
     * Shows menu growing out of anchor's centre over duration milliseconds.
     */
    public void show(View menu, View anchor, long duration) {
        if (anchor != null) {
            int[] menuPos = new int[2];
            int[] anchorPos = new int[2];
            menu.getLocationOnScreen(menuPos);
            anchor.getLocationOnScreen(anchorPos);
            menu.setPivotX(anchorPos[0] - menuPos[0] + anchor.getWidth() / 2f);
            menu.setPivotY(anchorPos[1] - menuPos[1] + anchor.getHeight() / 2f);
        }
        menu.animate().cancel();
        menu.setScaleX(0f);
        menu.setScaleY(0f);
        menu.setAlpha(0f);
        menu.setVisibility(View.VISIBLE);
        menu.animate().scaleX(1f).scaleY(1f).alpha(1f).setDuration(duration).start();
    }

    /**
     * Folds menu back towards where it opened from, then hides it.
     */
    public void hide(View menu, long duration) {
        menu.animate().cancel();
        menu.animate().scaleX(0f).scaleY(0f).alpha(0f).setDuration(duration)
                .withEndAction(() -> menu.setVisibility(View.GONE)).start();
    }
}
