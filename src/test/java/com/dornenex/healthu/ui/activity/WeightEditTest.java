package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.scalemeasure.ScaleMeasurePopupWindowActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.List;

import unnamed.BodyFatDao2;
import unnamed.UserPrefs;

/**
 * Entering the weight by hand on WeightEditDialogActivity (request 1101) from its three callers:
 * the shell's scale button when the preference is on, the home screen's edit button and the
 * weighing popup. The chosen weight is saved as a manual record that the home screen shows; a
 * cancelled entry or a result without a weight saves nothing.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WeightEditTest {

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

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    private static MainActivity launchMain() {
        Activity reached = AppStartTest.launch();
        assertEquals(MainActivity.class, reached.getClass());
        return (MainActivity) reached;
    }

    /** The entry screen the caller asked for with request code 1101, started. */
    private static WeightEditDialogActivity openEntry(ShadowActivity.IntentForResult asked) {
        assertEquals(WeightEditDialogActivity.class.getName(), asked.intent.getComponent().getClassName());
        return Robolectric.buildActivity(WeightEditDialogActivity.class, asked.intent).setup().get();
    }

    /** Drags the ruler slowly by dx pixels, so that it stops where the finger leaves it. */
    private static void drag(View ruler, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = ruler.getWidth() / 2f;
        float y = ruler.getHeight() / 2f;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1500, MotionEvent.ACTION_MOVE, x + dx, y, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 1600, MotionEvent.ACTION_UP, x + dx, y, 0));
    }

    /** Picks a weight on the ruler and confirms; returns the entry's result to the caller. */
    private static void chooseAndConfirm(Activity caller, ShadowActivity.IntentForResult asked, float dx, String shown) {
        WeightEditDialogActivity entry = openEntry(asked);
        drag(entry.findViewById(R.id.ruler_weight), dx);
        assertEquals(shown, ((TextView) entry.findViewById(R.id.tv_curr_weight)).getText().toString());
        entry.findViewById(R.id.tv_select).performClick();
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
        shadowOf(caller).receiveResult(asked.intent, Activity.RESULT_OK, shadowOf(entry).getResultIntent());
        idle();
    }

    private static String homeWeight(MainActivity main) {
        return ((TextView) main.findViewById(R.id.tv_weight_kg)).getText().toString();
    }

    @Test
    public void scaleButtonOpensTheEntryAndTheChosenWeightIsSavedAndShownOnHome() {
        UserPrefs.getInstance().setEditWeightOrUpperScale(true);
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_scale).performClick();
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(1101, asked.requestCode);

        WeightEditDialogActivity entry = openEntry(asked);
        // No record yet: the ruler starts at 60.0 kg, and the toggle shows the preference.
        assertEquals("60.0", ((TextView) entry.findViewById(R.id.tv_curr_weight)).getText().toString());
        assertEquals("kg", ((TextView) entry.findViewById(R.id.tv_unit)).getText().toString());
        ToggleButton scaleButtonOpensEntry = entry.findViewById(R.id.tbRemindTone);
        assertTrue(scaleButtonOpensEntry.isChecked());
        // 8 px a tick of 0.1 kg: 200 px to the left is 2.5 kg more.
        drag(entry.findViewById(R.id.ruler_weight), -200);
        assertEquals("62.5", ((TextView) entry.findViewById(R.id.tv_curr_weight)).getText().toString());
        // Switched off here, the scale button goes back to the scale.
        scaleButtonOpensEntry.performClick();
        assertFalse(UserPrefs.getInstance().getEditWeightOrUpperScale());
        entry.findViewById(R.id.tv_select).performClick();
        shadowOf(main).receiveResult(asked.intent, shadowOf(entry).getResultCode(), shadowOf(entry).getResultIntent());
        idle();

        List<BodyFat> records = BodyFatDao2.queryNotDeleted("main-1");
        assertEquals(1, records.size());
        assertEquals(62.5, records.get(0).getWeightKg(), 0.001);
        assertEquals("62.5", homeWeight(main));
    }

    @Test
    public void homeEditButtonSavesTheChosenWeightButNotACancelledOrEmptyEntry() {
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_EditWeight).performClick();
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(main).getNextStartedActivityForResult();
        // Cancelled: nothing is saved.
        WeightEditDialogActivity entry = openEntry(asked);
        entry.findViewById(R.id.tv_cancel).performClick();
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(entry).getResultCode());
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_CANCELED, null);
        idle();
        // A result that carries no weight is refused.
        shadowOf(main).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        idle();
        assertEquals(0, BodyFatDao2.queryNotDeleted("main-1").size());

        main.findViewById(R.id.iv_EditWeight).performClick();
        idle();
        chooseAndConfirm(main, shadowOf(main).getNextStartedActivityForResult(), 80, "59.0");
        List<BodyFat> records = BodyFatDao2.queryNotDeleted("main-1");
        assertEquals(1, records.size());
        assertEquals(59.0, records.get(0).getWeightKg(), 0.001);
        assertEquals("59.0", homeWeight(main));
    }

    @Test
    public void weighingPopupEditButtonSavesTheChosenWeightAndCloses() {
        MainActivity main = launchMain();
        main.findViewById(R.id.iv_scale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        ScaleMeasurePopupWindowActivity popup = Robolectric.buildActivity(ScaleMeasurePopupWindowActivity.class, next).setup().get();
        // The user enters the weight instead of standing on the scale: the scan stops.
        popup.findViewById(R.id.iv_EditWeight).performClick();
        idle();
        ShadowActivity.IntentForResult asked = shadowOf(popup).getNextStartedActivityForResult();
        assertEquals(1101, asked.requestCode);
        // A result without a weight leaves the popup open and saves nothing.
        shadowOf(popup).receiveResult(asked.intent, Activity.RESULT_OK, new Intent());
        assertFalse(popup.isFinishing());

        chooseAndConfirm(popup, asked, -56, "60.7");
        assertTrue(popup.isFinishing());
        List<BodyFat> records = BodyFatDao2.queryNotDeleted("main-1");
        assertEquals(1, records.size());
        assertEquals(60.7, records.get(0).getWeightKg(), 0.01);
        assertEquals("60.7", homeWeight(main));
    }
}
