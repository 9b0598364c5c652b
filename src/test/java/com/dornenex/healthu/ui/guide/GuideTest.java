package com.dornenex.healthu.ui.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.healthu.ui.scalemeasure.ScaleMeasurePopupWindowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import unnamed.BodyFatDao2;
import unnamed.UserPrefs;

/**
 * The first-measure guide: the first launch's prompt over the main screen, shown once, whose OK
 * shows the showcase of the scale button; and the guide GuideDialogHelper shows once in the
 * weighing popup after the first reading of a newly bound scale, before the record is saved.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class GuideTest {

    @Before
    public void setUp() throws Exception {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        System.setProperty("healthu.scale.weightKg", "68.4");
    }

    @After
    public void clear() {
        System.clearProperty("healthu.scale.weightKg");
    }

    /** Runs the main thread's clock, then gives the background work (the save, replies) real time. */
    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
        try {
            Thread.sleep(20);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static void click(DialogFragment dialog, int id) {
        dialog.requireView().findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Lets the popup run until the dialog of the given type shows (or the popup closes). */
    @SuppressWarnings("unchecked")
    private static <T extends DialogFragment> T await(Activity popup, FragmentManager manager, Class<T> type) {
        for (int i = 0; i < 40 && !popup.isFinishing(); i++) {
            T found = (T) manager.findFragmentByTag(type.getSimpleName());
            if (found != null && found.getView() != null) {
                return found;
            }
            run(250);
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    /** Declines the first weighing's guide in the popup, and closes the hint that follows. */
    public static void declineGuide(FragmentActivity popup) {
        FragmentManager manager = popup.getSupportFragmentManager();
        click(await(popup, manager, GuideDialogOption1Fragment.class), R.id.guide_id_option_1_cancel);
        click(await(popup, manager, GuideDialogOption2Fragment.class), R.id.guide_id_option_1_ok);
    }

    /** Lets the popup, and the save it runs on a background thread, go on until it closes. */
    private static void awaitClose(Activity popup) {
        for (int i = 0; i < 40 && !popup.isFinishing(); i++) {
            run(500);
        }
    }

    /** From the first launch, past its prompt, weighs on a scale not yet bound. */
    private static ScaleMeasurePopupWindowActivity weighWithGuideUnseen() {
        MainActivity main = (MainActivity) AppStartTest.launch();
        click((DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GuideDialogOption2Fragment"), R.id.guide_id_option_1_ok);
        main.findViewById(R.id.iv_scale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        return Robolectric.buildActivity(ScaleMeasurePopupWindowActivity.class, next).setup().get();
    }

    @Test
    public void firstLaunchPromptAnsweredOkShowsTheScaleButtonShowcase() {
        MainActivity main = (MainActivity) AppStartTest.launch();
        DialogFragment ask = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("GuideDialogOption2Fragment");
        assertNotNull(ask);
        assertNull(main.findViewById(R.id.fancy_3_id_ok));

        click(ask, R.id.guide_id_option_1_ok);
        assertFalse(ask.isAdded());
        TextView hint = main.findViewById(R.id.fancy_3_id_text);
        assertEquals(main.getString(com.dornenex.theme.R.string.show_case_scale), hint.getText().toString());
        main.findViewById(R.id.fancy_3_id_ok).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(main.findViewById(R.id.fancy_3_id_ok));

        // Shown once: the next launch does not ask again; the weighing guide is still to come.
        MainActivity again = (MainActivity) AppStartTest.launch();
        assertNull(again.getSupportFragmentManager().findFragmentByTag("GuideDialogOption2Fragment"));
        assertTrue(UserPrefs.getInstance().getGuideFirstTipsView());
    }

    @Test
    public void firstBindWeighingShowsTheThreeGuidePagesThenSavesTheRecord() {
        ScaleMeasurePopupWindowActivity popup = weighWithGuideUnseen();
        FragmentManager manager = popup.getSupportFragmentManager();
        click(await(popup, manager, GuideDialogOption1Fragment.class), R.id.guide_id_option_1_ok);
        // Marked seen: it shows once.
        assertFalse(UserPrefs.getInstance().getGuideFirstTipsView());
        // Not saved while the guide is open.
        assertEquals(0, BodyFatDao2.queryNotDeleted("main-1").size());

        GuideTipsDialogFragment tips = await(popup, manager, GuideTipsDialogFragment.class);
        ViewPager pages = tips.requireView().findViewById(R.id.guide_id_parallax_container);
        TextView step = tips.requireView().findViewById(R.id.guide_id_text_1);
        TextView text = tips.requireView().findViewById(R.id.guide_id_text_2);
        assertEquals(3, pages.getAdapter().getCount());
        assertEquals(popup.getString(com.dornenex.theme.R.string.guide_step_1), step.getText().toString());
        for (int page = 1; page < 3; page++) {
            pages.setCurrentItem(page);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(popup.getString(com.dornenex.theme.R.string.guide_step_3), step.getText().toString());
        assertEquals(popup.getString(com.dornenex.theme.R.string.guide_step_3_text), text.getText().toString());

        click(tips, R.id.guide_id_close);
        awaitClose(popup);
        assertTrue(popup.isFinishing());
        assertEquals(1, BodyFatDao2.queryNotDeleted("main-1").size());
        assertEquals(68.4, BodyFatDao2.queryNotDeleted("main-1").get(0).getWeightKg(), 0.05);
    }

    @Test
    public void guideDeclinedInThePopupSaysWhereToStartThenSavesTheRecord() {
        ScaleMeasurePopupWindowActivity popup = weighWithGuideUnseen();
        FragmentManager manager = popup.getSupportFragmentManager();
        click(await(popup, manager, GuideDialogOption1Fragment.class), R.id.guide_id_option_1_cancel);
        GuideDialogOption2Fragment later = await(popup, manager, GuideDialogOption2Fragment.class);
        assertNull(manager.findFragmentByTag(GuideTipsDialogFragment.class.getSimpleName()));
        assertEquals(0, BodyFatDao2.queryNotDeleted("main-1").size());

        click(later, R.id.guide_id_option_1_ok);
        awaitClose(popup);
        assertTrue(popup.isFinishing());
        assertEquals(1, BodyFatDao2.queryNotDeleted("main-1").size());
    }
}
