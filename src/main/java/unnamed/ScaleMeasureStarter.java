package unnamed;

import com.dornenex.healthu.ui.scalemeasure.ScaleMeasurePopupWindowActivity;

/**
 * Starts (or, after an error, restarts) a weighing from the popup: the presenter scans for the
 * user's scales, or only animates for a scale type that needs no scan.
 */
public abstract class ScaleMeasureStarter {
    public static void start(ScaleMeasurePopupWindowActivity activity) {
        activity.mPresenter.attachAndStart(activity.settingManager, activity.context);
    }
}
