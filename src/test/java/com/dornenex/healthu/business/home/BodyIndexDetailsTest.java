/*
 * Weighs through the main shell's scale button, follows the home list's BMI row into
 * BodyFatDetailsActivity, and checks that page's status, advice, range bar and a swipe to the next
 * index. weigh() drives the measure popup until it finishes and exactly one record exists for
 * main-1. row() finds a visible home row by name, and page() takes the view of the fragment the
 * pager shows. A separate test calls BodyIndexEvaluator.updateBmiStatus directly on each side of
 * the BMI bounds. The fixed mdpi 360 by 640 dp screen and native graphics give the views real
 * sizes for the touch events and the screenshot.
 */
package com.dornenex.healthu.business.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.home.bodyFatDetail.activity.BodyFatDetailsActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.healthu.ui.scalemeasure.ScaleMeasurePopupWindowActivity;
import com.dornenex.healthu.ui.widget.SlideLineBarView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.time.Duration;

import unnamed.BodyFatDao2;
import unnamed.BodyIndexEvaluator;

/**
 * Tapping a body index on the home screen after a weighing opens the index details: one page per
 * index with its range bar, status and advice; a swipe shows the next index. The rule: the BMI
 * ranges and the status each gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BodyIndexDetailsTest {

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        // The weight for the weighing is set per test and cleared in clear(), so it does not reach
        // other tests in the same JVM.
        System.setProperty("healthu.scale.weightKg", "68.4");
    }

    @After
    public void clear() {
        System.clearProperty("healthu.scale.weightKg");
    }

    private static String text(View parent, int id) {
        // The cast fails if the id names a view that is not a TextView.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** Weighs on the stand-in scale (bound before) from the shell's scale button. */
    public static void weigh(MainActivity main) throws InterruptedException {
        // The scale must be bound before the button is tapped.
        AppStartTest.boundStandInScale();
        main.findViewById(R.id.iv_scale).performClick();
        // Idling lets the click's started popup land in the main activity's started list.
        shadowOf(Looper.getMainLooper()).idle();
        ScaleMeasurePopupWindowActivity popup = AppStartTest.start(shadowOf(main).getNextStartedActivity());
        // Polls up to 100 times, each time advancing the looper 250 ms and sleeping 50 ms of real
        // time so background work can post back: at most 25 s of looper time.
        for (int i = 0; i < 100 && !popup.isFinishing(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
        // Fails if the loop ran out before the popup closed.
        assertTrue(popup.isFinishing());
        // Exactly one not-deleted record for main-1 shows the weighing was saved once.
        assertEquals(1, BodyFatDao2.queryNotDeleted("main-1").size());
        // A further second lets the home list refresh with the new values.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
    }

    /** The home index row with this name. */
    private static View row(RecyclerView list, String name) {
        // getChildAt sees only rows already attached, so a row scrolled out of view is not found.
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            // Rows whose ll_default is hidden are skipped, so only a name in the default layout
            // counts as a match.
            if (row.findViewById(R.id.ll_default).getVisibility() == View.VISIBLE && text(row, R.id.tv_fat_name).equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private static View page(BodyFatDetailsActivity details) {
        ViewPager pager = details.findViewById(R.id.viewPager);
        // requireView throws if the fragment returned for the current item has no view.
        return ((FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).requireView();
    }

    @Test
    public void tappingTheBmiOnHomeOpensItsPageAmongAllIndicesAndASwipeShowsTheNext() throws Exception {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        weigh(main);
        // The BMI label comes from the theme module's strings and must equal the row's name text.
        String bmi = main.getString(com.dornenex.theme.R.string.bmi);
        row(main.findViewById(R.id.rcv_home), bmi).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BodyFatDetailsActivity.class.getName(), next.getComponent().getClassName());
        BodyFatDetailsActivity details = AppStartTest.start(next);
        // Idling lets the pager attach its fragments before their views are read.
        shadowOf(Looper.getMainLooper()).idle();

        ViewPager pager = details.findViewById(R.id.viewPager);
        // The page count comes from the body_fat_detail list that home passed; more than five
        // pages shows all indices are present, not only BMI.
        int pages = next.getParcelableArrayListExtra("body_fat_detail").size();
        assertTrue(pages > 5);
        assertEquals(pages, pager.getAdapter().getCount());
        View page = page(details);
        // The pager opens on the tapped index.
        assertEquals(bmi, text(page, R.id.tvBodyName));
        // 68.4 kg at 1.65 m: BMI 25.1, over the normal range up to 24.
        assertEquals(details.getString(com.dornenex.theme.R.string.bmi_high_side), text(page, R.id.tv_measure_describe));
        // The advice belongs to the same high-side status.
        assertEquals(details.getString(com.dornenex.theme.R.string.bmi_high_side_bestWays), text(page, R.id.tv_bestWays));
        SlideLineBarView bar = page.findViewById(R.id.slideLineBarView);
        // The range bar: four ranges, named and bounded.
        assertEquals(4, bar.nameLayout.getChildCount());
        // Range names are read by position: child 2 is the third of the four.
        assertEquals(details.getString(com.dornenex.theme.R.string.chubby), ((TextView) bar.nameLayout.getChildAt(2)).getText().toString());
        // The page is saved as an image under target/screens.
        AppStartTest.screenshot(details, new File("target/screens/body-index-details-bmi.png"));

        // A swipe to the left brings the next index.
        int at = pager.getCurrentItem();
        // The swipe is built from raw touch events: down at x 300, then ten moves 25 px and 10 ms
        // apart reaching x 50, then up at x 50 at 110 ms, a 250 px leftward drag.
        long t = SystemClock.uptimeMillis();
        float y = pager.getHeight() / 2f;
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 300, y, 0));
        for (int i = 1; i <= 10; i++) {
            pager.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 10, MotionEvent.ACTION_MOVE, 300 - i * 25, y, 0));
        }
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 110, MotionEvent.ACTION_UP, 50, y, 0));
        // A second of looper time lets the pager settle on the new page.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(at + 1, pager.getCurrentItem());
        // The expected name comes from the same extra list at the next position.
        String nextName = ((com.dornenex.healthu.entity.BodyItem) next.getParcelableArrayListExtra("body_fat_detail").get(at + 1)).getName();
        assertEquals(nextName, text(page(details), R.id.tvBodyName));
    }

    @Test
    public void bmiRangesGiveTheirStatus() {
        android.content.Context context = RuntimeEnvironment.getApplication();
        SlideLineBarView bar = new SlideLineBarView(context);
        TextView status = new TextView(context);
        // Each value sits on one side of a bound: 18.5 reads low and 18.6 normal, 24.0 normal and
        // 24.1 high side, 30.0 high side and 30.1 too high, so each bound value falls in the lower
        // range.
        double[] bmis = {18.5, 18.6, 24.0, 24.1, 30.0, 30.1};
        int[] texts = {com.dornenex.theme.R.string.bmi_low_side, com.dornenex.theme.R.string.bmi_normal, com.dornenex.theme.R.string.bmi_normal, com.dornenex.theme.R.string.bmi_high_side,
                com.dornenex.theme.R.string.bmi_high_side, com.dornenex.theme.R.string.bmi_too_high};
        int[] advice = {com.dornenex.theme.R.string.bmi_low_side_bestWays, com.dornenex.theme.R.string.bmi_normal_bestWays, com.dornenex.theme.R.string.bmi_normal_bestWays,
                com.dornenex.theme.R.string.bmi_high_side_bestWays, com.dornenex.theme.R.string.bmi_high_side_bestWays, com.dornenex.theme.R.string.bmi_too_high_bestWays};
        for (int i = 0; i < bmis.length; i++) {
            // updateBmiStatus sets the status text on the given view and returns the advice; both
            // are checked for each value.
            String said = BodyIndexEvaluator.updateBmiStatus(context, bmis[i], bar, status);
            // The BMI in the message names the case that failed.
            assertEquals("BMI " + bmis[i], context.getString(texts[i]), status.getText().toString());
            assertEquals("BMI " + bmis[i], context.getString(advice[i]), said);
        }
    }
}
