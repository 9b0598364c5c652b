package unnamed;

import androidx.fragment.app.FragmentManager;

import com.dornenex.healthu.ui.guide.GuideDialogOption2Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The first guide prompt over the main screen (GuideDialogOption2Fragment), shown once: the
 * first-tips flag marks it shown. It leaves the guide-view flag to the weighing guide
 * (GuideDialogHelper). Its answer, true for OK, goes to the callback.
 */
public abstract class MaskDisplayHelper {

    public interface Callback {
        void onResult(boolean isShow);
    }

    public static void show(FragmentManager manager, Callback callback) {
        if (UserPrefs.getInstance().getGuideFirstTips()) {
            return;
        }
        UserPrefs.getInstance().setGuideFirstTips(true);
        GuideDialogOption2Fragment dialog = new GuideDialogOption2Fragment();
        dialog.setOnGuideDialogOptionDismissListener((Function1<Boolean, Unit>) isShow -> {
            callback.onResult(isShow);
            return Unit.INSTANCE;
        });
        dialog.show(manager, "GuideDialogOption2Fragment");
    }
}
