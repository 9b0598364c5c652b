/*
 * Seeds three weighings, then opens the full-screen weight chart from the curve page's enlarge
 * icon and checks that it runs in landscape and charts the day's records under a 60 kg target
 * line. It then switches to body fat by week and leaves through iv_quanping. The test checks the
 * result extras and feeds them back to the main screen, whose curve page must then show body fat
 * by week. The activity is built through a controller held in a field, so the @After step can tear
 * it down.
 */
package com.dornenex.healthu.business.curve;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;


import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.weight.WeightCurveActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.LimitLine;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.BodyFatDataHelper;
import unnamed.DateUtils;
import unnamed.UserPrefs;

/**
 * The full-screen weight chart: the curve page's enlarge icon opens it in landscape on the chosen
 * metric and period, it charts the records saved on the phone, and leaving it hands the metric and
 * period picked there back to the curve page.
 */
@RunWith(RobolectricTestRunner.class)
public class WeightCurveFullScreenTest {

    /**
     * Null until the test builds the activity. If the test fails earlier, close() skips the
     * teardown.
     */
    private ActivityController<WeightCurveActivity> fullScreen;

    @Before
    public void memberWithRecords() {
        AppStartTest.returningUser();
        // The weighings are at 08:00 two days ago, yesterday and today, with weights 70, 69 and 68
        // kg and fat 30, 29 and 28.
        save(70.0, 30.0, at(2, 8));
        save(69.0, 29.0, at(1, 8));
        save(68.0, 28.0, at(0, 8));
    }

    @After
    public void close() {
        // Pauses, stops and destroys the activity, so it does not outlive the test.
        if (fullScreen != null) {
            fullScreen.pause().stop().destroy();
        }
    }

    /** A weighing of the current user, saved as the app saves one. */
    private static void save(double weightKg, double fat, long time) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(UserPrefs.getInstance().getUid());
        bodyFat.setWeightKg(weightKg);
        bodyFat.setFat(fat);
        bodyFat.setHeight(165);
        // BMI is weight over the square of 1.65 m, matching the 165 cm height. For 70 kg that is
        // 70 / 2.7225 ≈ 25.71.
        bodyFat.setBmi(weightKg / (1.65 * 1.65));
        bodyFat.setSex(0);
        // The time is handed over as a local "yyyy-MM-dd HH:mm:ss" string, the format the app's
        // save path takes.
        BodyFatDataHelper.saveBodyFat(bodyFat, DateUtils.format(time, "yyyy-MM-dd HH:mm:ss"), null);
    }

    /**
     * Works in the default time zone. Adding negative days to DAY_OF_MONTH rolls across month and
     * year ends, and zeroing the smaller fields makes, for example, at(1, 8) exactly yesterday at
     * 08:00:00.000.
     */
    private static long at(int daysAgo, int hour) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    private static void idle() {
        // Unlike a plain idle, this also runs tasks posted with a delay of up to 500 ms of looper
        // time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /**
     * Has no null check, so it throws if the chart has no data.
     */
    private static List<Float> values(LineChart chart) {
        List<Float> values = new ArrayList<>();
        for (Entry entry : chart.getData().h().get(0).getEntries()) {
            values.add(entry.c());
        }
        return values;
    }

    @Test
    public void enlargeOpensTheLandscapeChartWhoseChoiceReturnsToTheCurvePage() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        View page = CurveTabTest.openCurveTab(main);
        page.findViewById(R.id.iv_screen_transfer).performClick();
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        assertNotNull("the enlarge icon opened nothing", request);
        assertEquals(WeightCurveActivity.class.getName(), request.intent.getComponent().getClassName());

        // setup() takes the activity through create, start, resume and visible, using the intent
        // the page sent.
        fullScreen = Robolectric.buildActivity(WeightCurveActivity.class, request.intent).setup();
        idle();
        WeightCurveActivity chartScreen = fullScreen.get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, chartScreen.getRequestedOrientation());
        LineChart chart = chartScreen.findViewById(R.id.lc_lineChart);
        // Weight by day (yesterday and today): those weighings, oldest first, under the 60 kg target line.
        assertEquals(List.of(69f, 68f), values(chart));
        // The day view covers yesterday and today, so the 70 from two days ago drops out. The
        // target is the first limit line on the left axis.
        LimitLine target = chart.getAxisLeft().getLimitLines().get(0);
        assertEquals(60f, target.getLimit(), 0f);
        assertEquals("60.0kg", target.getLabel());
        // The period tabs belong to the activity's own layout, so the whole decor view is
        // searched.
        CurveTabTest.assertChosenTab(chartScreen.getWindow().getDecorView(), R.id.tv_day);

        // Body fat by week, then back.
        chartScreen.findViewById(R.id.rb_fat).performClick();
        // The metric click is not idled separately; the single idle below settles both clicks.
        chartScreen.findViewById(R.id.tv_week).performClick();
        idle();
        assertTrue(chartScreen.findViewById(R.id.tv_week).isSelected());
        assertEquals(chartScreen.getString(com.dornenex.theme.R.string.bodyFat),
                ((TextView) chartScreen.findViewById(R.id.tv_weight)).getText().toString());
        chartScreen.findViewById(R.id.iv_quanping).performClick();
        assertTrue(chartScreen.isFinishing());
        ShadowActivity screen = shadowOf(chartScreen);
        assertEquals(1001, screen.getResultCode());
        Intent result = screen.getResultIntent();
        // The item value 3 comes back for the body-fat choice, and date type 1 for week, the
        // second of the four period tabs.
        assertEquals(3, result.getIntExtra("current_slect_item", -1));
        assertEquals(1, result.getIntExtra("current_slect_datetype", -1));

        // The curve page takes both over.
        shadowOf(main).receiveResult(request.intent, 1001, result);
        // Idling lets the curve page apply the extras before its metric button, tabs and title are
        // checked.
        idle();
        assertTrue(((RadioButton) page.findViewById(R.id.rb_fat)).isChecked());
        assertTrue(page.findViewById(R.id.tv_week).isSelected());
        assertFalse(page.findViewById(R.id.tv_day).isSelected());
        assertEquals(main.getString(com.dornenex.theme.R.string.bodyFat),
                ((TextView) page.findViewById(R.id.tv_weight)).getText().toString());
    }
}
