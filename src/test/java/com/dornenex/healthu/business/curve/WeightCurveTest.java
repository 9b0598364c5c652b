package com.dornenex.healthu.business.curve;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.business.curve.weight.WeightCurveFragment;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.AxisValueFormatter;
import unnamed.BodyFatDao2;
import unnamed.BodyFatDataHelper;
import unnamed.DateUtils;
import unnamed.UserPrefs;

/**
 * The weight page of the Curve tab (WeightCurveFragment): each metric button shows its curve by
 * day, week, month and year from the records saved on the phone, or fetched from the stand-in
 * server when logged in; without records the no-data text. The chart (the MPAndroidChart
 * replacement) is checked for its points and the x-axis label of each.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class WeightCurveTest {

    private static HealthServer server;
    private final int mode = MyApplication.sMode;

    @BeforeClass
    public static void backend() throws Exception {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @Before
    public void dayAndWeight() {
        // The page keeps its period and metric in static fields, across screens.
        WeightCurveFragment.dateType = 0;
        WeightCurveFragment.bType = 0;
    }

    @After
    public void restore() {
        dayAndWeight();
        MyApplication.sMode = mode;
    }

    /** Today at the given minute after midnight. */
    static long today(int minute) {
        Calendar day = Calendar.getInstance();
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** The day at 10:00. */
    static long on(int year, int month, int day) {
        Calendar c = Calendar.getInstance();
        c.clear();
        c.set(year, month - 1, day, 10, 0);
        return c.getTimeInMillis();
    }

    /** Saves a weighing of the current user through the app's save path. */
    static void save(long time, double weightKg, double fat, double bmi, double water, double muscleKg,
                     double visceral, double boneKg, int bmr, int heartRate) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(UserPrefs.getInstance().getUid());
        bodyFat.setWeightKg(weightKg);
        bodyFat.setFat(fat);
        bodyFat.setBmi(bmi);
        bodyFat.setWatercontent(water);
        bodyFat.setMuscleKg(muscleKg);
        bodyFat.setVisceralfat(visceral);
        bodyFat.setBoneKg(boneKg);
        bodyFat.setMetabolize(bmr);
        bodyFat.setHeartRate(heartRate);
        bodyFat.setHeight(165);
        bodyFat.setSex(0);
        BodyFatDataHelper.saveBodyFat(bodyFat, DateUtils.format(time, "yyyy-MM-dd HH:mm:ss"), null);
    }

    static void tap(View page, int id) {
        page.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    static float[] values(LineChart chart) {
        List<Entry> entries = chart.getData().h().get(0).getEntries();
        float[] ys = new float[entries.size()];
        for (int i = 0; i < ys.length; i++) {
            ys[i] = entries.get(i).c();
        }
        return ys;
    }

    /** The x-axis label the chart is given for each point. */
    static List<String> labels(LineChart chart) {
        AxisValueFormatter formatter = chart.getXAxis().getValueFormatter(new float[0]);
        List<String> labels = new ArrayList<>();
        for (Entry entry : chart.getData().h().get(0).getEntries()) {
            labels.add(formatter.b(entry.getX()));
        }
        return labels;
    }

    /** The texts the chart draws. */
    static List<String> drawnTexts(LineChart chart) {
        List<String> texts = new ArrayList<>();
        chart.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(240, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 360, 240);
        chart.draw(new Canvas(Bitmap.createBitmap(360, 240, Bitmap.Config.ARGB_8888)) {
            @Override
            public void drawText(String text, float x, float y, Paint paint) {
                texts.add(text);
            }
        });
        return texts;
    }

    static String format(String pattern, long time) {
        return new SimpleDateFormat(pattern, Locale.ENGLISH).format(time);
    }

    static List<String> list(String... labels) {
        return Arrays.asList(labels);
    }

    @Test
    public void eachMetricShowsItsCurveByDayWeekMonthAndYear() {
        AppStartTest.returningUser();
        save(on(2024, 3, 5), 75.0, 32.0, 27.5, 48.0, 45.0, 9.0, 2.8, 1400, 80);
        save(today(1), 70.0, 30.0, 25.7, 50.0, 47.0, 8.0, 2.9, 1450, 72);
        save(today(2), 69.0, 29.0, 25.3, 51.0, 47.4, 7.0, 3.1, 1460, 70);
        View curve = CurveTabTest.openCurveTab(AppStartTest.launchExpecting(MainActivity.class));
        LineChart chart = curve.findViewById(R.id.char_view);
        long now = today(1);
        String day = format("MM/dd", now);
        List<String> days = list(day, day);
        List<String> weeks = list("03/05", day);
        List<String> months = list("2024/03", format("yyyy/MM", now));
        List<String> years = list("2024", format("yyyy", now));

        // Metric button: the values of the old record and of today's two, as the chart shows them.
        int[] buttons = {R.id.rb_weight, R.id.rb_fat, R.id.rb_bmi, R.id.rb_moisturerate, R.id.rb_muscle,
                R.id.rb_visceral, R.id.rb_bone, R.id.rb_bmr};
        float[][] values = {{75.0f, 70.0f, 69.0f}, {32.0f, 30.0f, 29.0f}, {27.5f, 25.7f, 25.3f}, {48.0f, 50.0f, 51.0f},
                {45.0f, 47.0f, 47.4f}, {9.0f, 8.0f, 7.0f}, {2.8f, 2.9f, 3.1f}, {1400f, 1450f, 1460f}};
        for (int m = 0; m < buttons.length; m++) {
            tap(curve, buttons[m]);
            float[] v = values[m];
            float average = (v[1] + v[2]) / 2;
            tap(curve, R.id.tv_day);
            // Day: today's records as measured (the view covers yesterday and today).
            assertArrayEquals(new float[]{v[1], v[2]}, values(chart), 0.01f);
            assertEquals(days, labels(chart));
            // Week, month, year: the average of each period, oldest first.
            tap(curve, R.id.tv_week);
            assertArrayEquals(new float[]{v[0], average}, values(chart), 0.01f);
            assertEquals(weeks, labels(chart));
            tap(curve, R.id.tv_month);
            assertArrayEquals(new float[]{v[0], average}, values(chart), 0.01f);
            assertEquals(months, labels(chart));
            tap(curve, R.id.tv_year);
            assertArrayEquals(new float[]{v[0], average}, values(chart), 0.01f);
            assertEquals(years, labels(chart));
        }

        // Heart rate: each measurement, labelled with its time within a day.
        tap(curve, R.id.rb_heart);
        tap(curve, R.id.tv_day);
        assertArrayEquals(new float[]{72, 70}, values(chart), 0.01f);
        assertEquals(list(day + " 00:01", day + " 00:02"), labels(chart));
        tap(curve, R.id.tv_month);
        assertArrayEquals(new float[]{72, 70}, values(chart), 0.01f);
        assertEquals(days, labels(chart));
        tap(curve, R.id.tv_year);
        assertArrayEquals(new float[]{80, 72, 70}, values(chart), 0.01f);
        assertEquals(list("03/05", day, day), labels(chart));
        assertChosenTab(curve, R.id.tv_year);
        tap(curve, R.id.tv_week);
        assertChosenTab(curve, R.id.tv_week);
    }

    /** Each period tab reads on its row, and only the chosen one is marked. */
    private static void assertChosenTab(View curve, int chosen) {
        CurveTabTest.assertChosenTab(curve, chosen);
        int row = ((ColorDrawable) ((View) curve.findViewById(chosen).getParent()).getBackground()).getColor();
        for (int id : new int[]{R.id.tv_day, R.id.tv_week, R.id.tv_month, R.id.tv_year}) {
            TextView tab = curve.findViewById(id);
            assertTrue(ColorUtils.calculateContrast(tab.getCurrentTextColor(), row) >= 3);
            assertEquals(id == chosen, tab.getBackground().getCurrent() != null);
        }
    }

    @Test
    public void loggedInTheCurveShowsTheRecordsTheAccountHoldsOnTheServer() throws Exception {
        String email = "curve@example.com";
        String uid = Accounts.loggedInMember(server, email, "secret12", "Ann", 0);
        MyApplication.sMode = 1;
        // Two weighings another phone of the account uploaded; this phone holds none.
        List<BodyFat> weighed = new ArrayList<>();
        for (int i = 1; i <= 2; i++) {
            BodyFat bodyFat = new BodyFat();
            bodyFat.setUid(uid);
            bodyFat.setInfoId("other-phone-" + i);
            bodyFat.setTimeStamp(today(i));
            bodyFat.setWeightKg(71 - i);
            bodyFat.setFat(31 - i);
            bodyFat.setFlag(1);
            weighed.add(bodyFat);
        }
        String json = MyApplication.getGson().toJson(weighed);
        Accounts.call(cb -> ApiClient.getInstance().uploadBodyFatList(json, RuntimeEnvironment.getApplication(), cb));
        assertEquals(0, BodyFatDao2.queryByUid(uid).size());

        View curve = CurveTabTest.openCurveTab(AppStartTest.launchExpecting(MainActivity.class));
        LineChart chart = curve.findViewById(R.id.char_view);
        assertArrayEquals(new float[]{70, 69}, values(chart), 0.01f);
        tap(curve, R.id.rb_fat);
        assertArrayEquals(new float[]{30, 29}, values(chart), 0.01f);
    }

    /**
     * The periods: a week runs Sunday to Saturday (and across a new year), months and years are
     * calendar ones; a weighing without body fat counts for weight but not for the body-composition
     * curves. Each point is labelled with its period.
     */
    @Test
    public void recordsAreGroupedByCalendarWeekMonthAndYear() {
        AppStartTest.returningUser();
        save(on(2024, 3, 4), 70, 30, 25, 50, 45, 8, 3, 1400, 0);   // Monday
        save(on(2024, 3, 9), 72, 0, 26, 0, 0, 0, 0, 0, 0);         // Saturday, weight only
        save(on(2024, 3, 10), 74, 28, 27, 50, 45, 8, 3, 1400, 0);  // Sunday: a new week
        save(on(2024, 3, 31), 76, 27, 28, 50, 45, 8, 3, 1400, 0);  // Sunday
        save(on(2024, 4, 1), 78, 26, 29, 50, 45, 8, 3, 1400, 0);  // Monday April 1st
        save(on(2024, 12, 31), 80, 25, 30, 50, 45, 8, 3, 1400, 0); // Tuesday December 31st
        save(on(2025, 1, 1), 82, 24, 31, 50, 45, 8, 3, 1400, 0); // Wednesday January 1st 2025
        View curve = CurveTabTest.openCurveTab(AppStartTest.launchExpecting(MainActivity.class));
        LineChart chart = curve.findViewById(R.id.char_view);
        assertEquals(View.GONE, curve.findViewById(R.id.rb_heart).getVisibility());

        tap(curve, R.id.tv_week);
        assertArrayEquals(new float[]{71, 74, 77, 81}, values(chart), 0.01f);
        // A week is labelled with the day of its first record.
        assertEquals(list("03/04", "03/10", "03/31", "12/31"), labels(chart));
        tap(curve, R.id.tv_month);
        assertArrayEquals(new float[]{73, 78, 80, 82}, values(chart), 0.01f);
        assertEquals(list("2024/03", "2024/04", "2024/12", "2025/01"), labels(chart));
        tap(curve, R.id.tv_year);
        assertArrayEquals(new float[]{75, 82}, values(chart), 0.01f);
        assertEquals(list("2024", "2025"), labels(chart));

        tap(curve, R.id.rb_fat);
        assertArrayEquals(new float[]{27.2f, 24}, values(chart), 0.01f);
        tap(curve, R.id.tv_month);
        assertArrayEquals(new float[]{28.33f, 26, 25, 24}, values(chart), 0.01f);
        tap(curve, R.id.tv_week);
        assertArrayEquals(new float[]{30, 28, 26.5f, 24.5f}, values(chart), 0.01f);
        assertEquals(list("03/04", "03/10", "03/31", "12/31"), labels(chart));
    }

    @Test
    public void withoutRecordsTheChartShowsTheNoDataText() {
        AppStartTest.returningUser();
        View curve = CurveTabTest.openCurveTab(AppStartTest.launchExpecting(MainActivity.class));
        LineChart chart = curve.findViewById(R.id.char_view);
        assertNull(chart.getData());
        assertEquals(list(curve.getContext().getString(com.dornenex.theme.R.string.dayNoData)), drawnTexts(chart));
        tap(curve, R.id.tv_week);
        assertNull(chart.getData());
        assertEquals(list(curve.getContext().getString(com.dornenex.theme.R.string.noData)), drawnTexts(chart));
    }
}
