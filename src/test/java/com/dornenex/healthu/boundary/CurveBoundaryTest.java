/*
 * Seeds girth records, opens the Curve tab's girth page and checks which points the chart shows
 * for each part and period. It then opens the full-screen chart, changes the period and part
 * there, and checks that the screen finishes with result 1001 carrying that choice, which the
 * girth page applies. The helpers share one pattern: each click is followed by idle(), so the work
 * it posts has run before the next assertion.
 */
package com.dornenex.healthu.boundary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.CurveTabTest;
import com.dornenex.healthu.business.curve.boundary.CurveBoundaryActivity;
import com.dornenex.healthu.business.curve.boundary.CurveBoundaryFragment;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * The girth trend: the Curve tab's girth page charts one part's saved records by period (one point
 * a day, the day's latest), under the part's target line; the enlarge icon opens it full screen in
 * CurveBoundaryActivity, whose part and period come back with result 1001.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CurveBoundaryTest {

    /**
     * Runs every task already queued on the main looper. Without this, the chart and tab updates
     * posted by a click could still be pending when the test asserts.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Gives an empty list when the chart has no data or h() is null, so an empty chart compares as
     * empty instead of throwing. Otherwise it reads the c() value of each entry of the first item
     * of h(), in entry order.
     */
    private static List<Float> values(LineChart chart) {
        List<Float> values = new ArrayList<>();
        if (chart.getData() == null || chart.getData().h() == null) {
            return values;
        }
        for (Entry entry : chart.getData().h().get(0).getEntries()) {
            values.add(entry.c());
        }
        return values;
    }

    /**
     * The styles list may not have bound a view holder for the part yet. Scrolling, then measuring
     * and laying out the list at its current size, creates one; without that pass
     * findViewHolderForAdapterPosition could return null and the click would throw.
     */
    private static void pickPart(View page, int part) {
        RecyclerView styles = page.findViewById(R.id.curve_boundary_id_styles);
        styles.scrollToPosition(part);
        styles.measure(View.MeasureSpec.makeMeasureSpec(styles.getWidth(), View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(styles.getHeight(), View.MeasureSpec.EXACTLY));
        styles.layout(styles.getLeft(), styles.getTop(), styles.getRight(), styles.getBottom());
        styles.findViewHolderForAdapterPosition(part).itemView.performClick();
        idle();
    }

    private static void tap(View page, int id) {
        page.findViewById(id).performClick();
        idle();
    }

    @Test
    public void girthPageChartsAPartByPeriodAndFullScreen() throws Exception {
        AppStartTest.returningUser();
        long now = System.currentTimeMillis();
        long day = BoundaryRecordTest.DAY;
        // Part 5 gets records 40 days ago, 3 days ago and now, with values 76, 74 and 72. The
        // second call also passes part 0 with 36.0, three days ago.
        BoundaryRecordTest.saveGirths(5, 76.0, now - 40 * day);
        BoundaryRecordTest.saveGirths(5, 74.0, now - 3 * day, 0, 36.0, now - 3 * day);
        BoundaryRecordTest.saveGirths(5, 72.0, now);

        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        View page = CurveTabTest.openCurvePage(main, R.id.mCurveBoundaryTV, CurveBoundaryFragment.class).requireView();
        LineChart chart = page.findViewById(R.id.baby_trend_id_chart);

        // Waist, every day: oldest first, under the 70 cm default target.
        pickPart(page, 5);
        assertEquals(main.getString(com.dornenex.theme.R.string.boundary_waist_single),
                ((TextView) page.findViewById(R.id.tv_weight)).getText().toString());
        CurveTabTest.assertChosenTab(page, R.id.tv_day);
        assertEquals(List.of(76f, 74f, 72f), values(chart));
        assertEquals(70f, chart.getAxisLeft().getLimitLines().get(0).getLimit(), 0f);
        // Week: the last seven days.
        tap(page, R.id.tv_week);
        // The 40-day-old 76 falls outside the last seven days, so only 74 and 72 remain.
        assertEquals(List.of(74f, 72f), values(chart));
        // Neck this week: the one day it was measured.
        pickPart(page, 0);
        assertEquals(List.of(36f), values(chart));

        // Full screen: the same part and period, in landscape; month picked there comes back.
        while (shadowOf(main).getNextStartedActivityForResult() != null) {
            // screens the launch started
        }
        // The phone applies the manifest's portrait to the main screen; Robolectric leaves it unset.
        main.setRequestedOrientation(main.getPackageManager().getActivityInfo(main.getComponentName(), 0).screenOrientation);
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, main.getRequestedOrientation());
        tap(page, R.id.baby_trend_id_screen_transfer);
        // The loop above drained the launches queued at app start, so the next started-for-result
        // request is the one the enlarge icon made.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the enlarge icon opened nothing", request);
        assertEquals(CurveBoundaryActivity.class.getName(), request.intent.getComponent().getClassName());
        // The activity is started from the very intent the page sent, so part 0 and the week
        // period reach it through that intent. The next asserts confirm this: week is selected and
        // only 36 is charted.
        CurveBoundaryActivity full = AppStartTest.start(request.intent);
        idle();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, full.getRequestedOrientation());
        assertTrue(full.findViewById(R.id.tv_week).isSelected());
        LineChart fullChart = full.findViewById(R.id.baby_trend_id_chart);
        assertEquals(List.of(36f), values(fullChart));
        full.findViewById(R.id.tv_year).performClick();
        idle();
        View fullPage = full.getSupportFragmentManager().findFragmentByTag(CurveBoundaryFragment.class.getSimpleName()).requireView();
        // The part list lives in the activity's fragment, found by its simple class name. Picking
        // part 5 under the year period brings back all three waist points.
        pickPart(fullPage, 5);
        assertEquals(List.of(76f, 74f, 72f), values(fullChart));
        full.findViewById(R.id.baby_trend_id_screen_transfer).performClick();
        assertTrue(full.isFinishing());
        // The extras carry the part picked, 5, and the year period as 3: the fourth of the day,
        // week, month and year tabs.
        assertEquals(1001, shadowOf(full).getResultCode());
        Intent result = shadowOf(full).getResultIntent();
        assertEquals(5, result.getIntExtra("STYLE_TYPE", -1));
        assertEquals(3, result.getIntExtra("PERIOD_TYPE", -1));

        // The girth page takes them over (and charts them when it resumes).
        shadowOf(main).receiveResult(request.intent, 1001, result);
        // Idling lets the page apply the returned extras. Only the tab selection is checked,
        // because the chart redraws on resume.
        idle();
        assertTrue(page.findViewById(R.id.tv_year).isSelected());
    }
}
