package com.dornenex.healthu.ui.activity.history;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.home.view.HomePagerOtherView;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.fragment.HomeDashboardTest;
import com.google.gson.JsonParser;
import com.haibin.calendarview.CalendarView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import unnamed.ApiClient;
import unnamed.BodyFatDataHelper;
import unnamed.DateUtils;
import unnamed.UserPrefs;

/**
 * What the history and compare tests share: records saved through the app's save path, the
 * history screen opened from the home screen's data PK tool, its rows and its calendar.
 */
final class HistoryScreens {
    private HistoryScreens() {
    }

    /** The screens opened here, to be destroyed after the test (they listen on the event bus). */
    static final List<ActivityController<?>> opened = new ArrayList<>();

    static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    static void closeAll() {
        for (ActivityController<?> controller : opened) {
            controller.pause().stop().destroy();
        }
        opened.clear();
        PkListDataActivity.pkItemEventList.clear();
    }

    /** Starts the screen the intent names and keeps it to be destroyed after the test. */
    static <T extends android.app.Activity> T open(Class<T> type, Intent intent) {
        assertNotNull("no screen opened", intent);
        assertEquals(type.getName(), intent.getComponent().getClassName());
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        opened.add(controller);
        idle();
        return controller.get();
    }

    /** A day at the given hour, daysAgo days before today. */
    static long at(int daysAgo, int hour, int minute) {
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        day.set(Calendar.HOUR_OF_DAY, hour);
        day.set(Calendar.MINUTE, minute);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return day.getTimeInMillis();
    }

    /** Saves a weighing of the current user as the app saves one (uploaded when logged in). */
    static BodyFat save(double weightKg, double fat, long time) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(UserPrefs.getInstance().getUid());
        bodyFat.setWeightKg(weightKg);
        bodyFat.setFat(fat);
        bodyFat.setHeight(165);
        bodyFat.setBmi(weightKg / (1.65 * 1.65));
        bodyFat.setSex(0);
        BodyFatDataHelper.saveBodyFat(bodyFat, DateUtils.format(time, "yyyy-MM-dd HH:mm:ss"), null);
        return bodyFat;
    }

    /** The records the server holds for the user (their JSON, which names each infoId). */
    static String serverRecords() throws Exception {
        String uid = UserPrefs.getInstance().getUid();
        return JsonParser.parseString(Accounts.call(cb -> ApiClient.getInstance()
                .fetchBodyFats(uid, RuntimeEnvironment.getApplication(), cb))).getAsJsonObject().get("obj").toString();
    }

    /**
     * Waits up to 5 s, until the server holds each of the records (the saves upload them in the
     * background, in either order); returns what it then holds.
     */
    static String awaitOnServer(BodyFat... records) throws Exception {
        for (int i = 0; ; i++) {
            String held = serverRecords();
            boolean all = true;
            for (BodyFat record : records) {
                all &= held.contains(record.getInfoId());
            }
            if (all || i == 50) {
                return held;
            }
            Thread.sleep(100);
        }
    }

    /** Launches the app and taps the data PK tool on the home screen; returns the history it opens. */
    static PkListDataActivity openFromDataPkTool() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        HomePagerOtherView tools = HomeDashboardTest.homeTools(main);
        tools.healthLayout.getChildAt(1).performClick();
        return open(PkListDataActivity.class, shadowOf(main).getNextStartedActivity());
    }

    /** The rows the history list shows. */
    static List<View> rows(PkListDataActivity history) {
        RecyclerView list = history.findViewById(R.id.listView);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(640, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 640);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /** The weights the rows show, top to bottom. */
    static List<String> weights(PkListDataActivity history) {
        List<String> weights = new ArrayList<>();
        for (View row : rows(history)) {
            weights.add(text(row, R.id.content));
        }
        return weights;
    }

    /** Taps the calendar's cell of the day daysAgo days before today, turning back a month if needed. */
    static void tapDay(PkListDataActivity history, int daysAgo) {
        CalendarView calendar = history.findViewById(R.id.history_id_calendarView);
        Calendar day = Calendar.getInstance();
        day.add(Calendar.DAY_OF_MONTH, -daysAgo);
        Calendar today = Calendar.getInstance();
        if (day.get(Calendar.MONTH) != today.get(Calendar.MONTH)) {
            swipe(calendar, 200);
        }
        // The first cell is the Sunday on or before the 1st of the shown month.
        Calendar first = (Calendar) day.clone();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.add(Calendar.DAY_OF_MONTH, Calendar.SUNDAY - first.get(Calendar.DAY_OF_WEEK));
        int index = daysBetween(first, day);
        float density = history.getResources().getDisplayMetrics().density;
        float x = calendar.getWidth() / 7f * (index % 7 + 0.5f);
        float y = 30 * density + 46 * density * (index / 7 + 0.5f);
        long t = SystemClock.uptimeMillis();
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        calendar.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        idle();
    }

    private static int daysBetween(Calendar from, Calendar to) {
        Calendar a = (Calendar) from.clone();
        int days = 0;
        while (a.get(Calendar.YEAR) != to.get(Calendar.YEAR) || a.get(Calendar.DAY_OF_YEAR) != to.get(Calendar.DAY_OF_YEAR)) {
            a.add(Calendar.DAY_OF_MONTH, 1);
            days++;
        }
        return days;
    }

    /** A quick horizontal swipe by dx pixels (positive: to the previous month). */
    private static void swipe(View view, float dx) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f - dx / 2;
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, x + dx / 2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, x + dx, y, 0));
        idle();
    }
}
