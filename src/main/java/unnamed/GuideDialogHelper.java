package unnamed;

import androidx.fragment.app.FragmentManager;

import com.dornenex.healthu.ui.guide.GuideDialogOption1Fragment;
import com.dornenex.healthu.ui.guide.GuideDialogOption2Fragment;
import com.dornenex.healthu.ui.guide.GuideTipsDialogFragment;

/**
 * The weighing guide shown after the first reading of a newly found scale. Until the user has
 * answered it once, it asks whether to see the guide: yes opens the guide pages, no shows where the
 * guide can be found later. The callback gets true when the guide is done with, or at once when it
 * was answered before.
 */
public class GuideDialogHelper {

    public static void show(FragmentManager fragmentManager, DialogCallback callback) {
        if (!UserPrefs.getInstance().getGuideFirstTipsView()) {
            callback.onResult(true);
            return;
        }
        GuideDialogOption1Fragment option1 = new GuideDialogOption1Fragment();
        option1.setOnGuideDialogOptionDismissListener(new DialogCallback() {
            @Override
            public void onResult(boolean showGuide) {
                if (showGuide) {
                    showTips(fragmentManager, callback);
                } else {
                    showLaterHint(fragmentManager, callback);
                }
            }
        });
        option1.show(fragmentManager, GuideDialogOption1Fragment.class.getSimpleName());
    }

    private static void showTips(FragmentManager fragmentManager, DialogCallback callback) {
        GuideTipsDialogFragment tips = new GuideTipsDialogFragment();
        tips.setOnGuideDialogOptionDismissListener(new DialogCallback() {
            @Override
            public void onDismiss(boolean dismissed) {
                callback.onResult(true);
            }
        });
        tips.show(fragmentManager, GuideTipsDialogFragment.class.getSimpleName());
    }

    private static void showLaterHint(FragmentManager fragmentManager, DialogCallback callback) {
        GuideDialogOption2Fragment option2 = new GuideDialogOption2Fragment();
        option2.setOnGuideDialogOptionDismissListener(new DialogCallback() {
            @Override
            public void onResult(boolean value) {
                callback.onResult(true);
            }
        });
        option2.show(fragmentManager, GuideDialogOption2Fragment.class.getSimpleName());
    }
}
