package unnamed;

import androidx.fragment.app.FragmentManager;

import com.dornenex.healthu.ui.guide.GuideDialogOption1Fragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The first guide prompt over the main screen (GuideDialogOption1Fragment, which marks the guide
 * as seen): the answer, true for OK and false for cancel, goes to the callback.
 */
public abstract class MaskDisplayHelper {

    public interface Callback {
        void onResult(boolean isShow);
    }

    public static void show(FragmentManager manager, Callback callback) {
        GuideDialogOption1Fragment dialog = new GuideDialogOption1Fragment();
        dialog.setOnGuideDialogOptionDismissListener((Function1<Boolean, Unit>) isShow -> {
            callback.onResult(isShow);
            return Unit.INSTANCE;
        });
        dialog.show(manager, "GuideDialogOption1Fragment");
    }
}
