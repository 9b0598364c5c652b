/*
 * Saves three records on two days, opens the history the way the data PK tool does, ticks records
 * by row and day, and checks which compare screen the start button launches and what it lists.
 * HistoryScreens helpers create the records, switch the shown day and start each screen. Every
 * test begins from the records that recordsOnTwoDays saves. Row positions count within the shown
 * day's list, where the newer of today's two records is row 0. Both compare screens are then
 * checked for the picture they save, through the toast text and the file it names.
 */
package com.dornenex.healthu.ui.activity.history;

import static com.dornenex.healthu.ui.activity.history.HistoryScreens.at;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.rows;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.save;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.tapDay;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.weight.pk.WeightMoreDataCompareActivity;
import com.dornenex.healthu.ui.activity.PkActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.BodyFatDao2;
import unnamed.DateUtils;

/**
 * Comparing records chosen on the history as the data PK tool opens it: exactly two open the
 * side-by-side compare (PkActivity), three or more the compare grouped by day
 * (WeightMoreDataCompareActivity); each saves a picture of its list.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class CompareTest {

    /**
     * Runs before each test: 70.0 kg at 00:01 and 70.4 kg at 00:02 today, and 72.0 kg at 09:00 two
     * days ago.
     */
    @Before
    public void recordsOnTwoDays() {
        AppStartTest.returningUser();
        save(70.0, 30.0, at(0, 0, 1));
        save(70.4, 29.5, at(0, 0, 2));
        save(72.0, 31.0, at(2, 9, 0));
    }

    @After
    public void close() {
        HistoryScreens.closeAll();
    }

    /** Taps the check of the history row at this position. */
    private static void select(PkListDataActivity history, int row) {
        // Positions count within the list of the day now shown, so after tapDay the same index
        // names another record.
        rows(history).get(row).findViewById(R.id.iv_select).performClick();
        HistoryScreens.idle();
    }

    private static String chips(PkListDataActivity history) {
        // Reads the selected-record count from the whole window, as a string such as "2".
        return text(history.getWindow().getDecorView(), R.id.weight_history_compare_item_id_select_num);
    }

    private static void assertSavedPicture(Activity screen) {
        String toast = String.valueOf(ShadowToast.getTextOfLatestToast());
        // Cuts the path out of the toast, from its first slash to the end of ".jpg", hence the + 4
        // for that suffix; for a toast ending in "/a/b.jpg" this yields "/a/b.jpg".
        String path = toast.substring(toast.indexOf('/'), toast.indexOf(".jpg") + 4);
        // Rebuilding the message from the resource with the cut path checks the whole wording, not
        // only that a path appears.
        assertEquals(screen.getString(com.dornenex.theme.R.string.soofacye_share_save_success, path), toast);
        // A non-empty file shows the picture was written, not only announced; the path is the
        // failure message.
        assertTrue(path, new File(path).length() > 0);
    }

    @Test
    public void exactlyTwoRecordsOpenTheSideBySideCompareWhichSavesItsPicture() {
        PkListDataActivity history = HistoryScreens.openFromDataPkTool();
        View start = history.findViewById(R.id.tvStartCompare);

        // One record: no compare button, and tapping it opens nothing.
        select(history, 1);
        assertEquals("1", chips(history));
        // With one record chosen the bottom bar stays gone, and clicking the start view directly
        // still starts no activity.
        assertEquals(View.GONE, history.findViewById(R.id.lyBottom).getVisibility());
        start.performClick();
        assertNull(shadowOf(history).getNextStartedActivity());
        // Tapping the same record again takes it back out.
        select(history, 1);
        assertEquals("0", chips(history));

        // The older record of today and the one of two days ago.
        select(history, 1);
        // Shows the day two days back, whose only record is row 0; today's selection is kept, so
        // the count becomes 2.
        tapDay(history, 2);
        select(history, 0);
        assertEquals("2", chips(history));
        assertEquals(View.VISIBLE, history.findViewById(R.id.lyBottom).getVisibility());
        start.performClick();
        // The chosen records are 70.0 kg (today 00:01) and 72.0 kg (two days ago), so the first
        // row reads 70.0 on the left and 72.0 on the right.
        PkActivity pk = HistoryScreens.open(PkActivity.class, shadowOf(history).getNextStartedActivity());

        // The newer record on the left, the older on the right, index by index.
        assertEquals(DateUtils.format(at(0, 0, 0), "yyyy-MM-dd"), text(pk.getWindow().getDecorView(), R.id.tv_date));
        assertEquals(DateUtils.format(at(2, 0, 0), "yyyy-MM-dd"), text(pk.getWindow().getDecorView(), R.id.tv_date1));
        RecyclerView list = pk.findViewById(R.id.recycler_pk);
        View weight = list.getChildAt(0);
        assertEquals(pk.getString(com.dornenex.theme.R.string.weight), text(weight, R.id.tv_name));
        assertEquals("70.0", text(weight, R.id.tv_fat_name));
        assertEquals("72.0", text(weight, R.id.tv_fat_name2));

        pk.findViewById(R.id.iv_title_share).performClick();
        assertSavedPicture(pk);
    }

    @Test
    public void recordsWithDifferentRowsAreComparedMetricByMetric() {
        // Yesterday's record has no body type (-1), so it has no body-type row.
        BodyFat noType = save(71.0, 30.5, at(1, 9, 0));
        // Changed after saving and written back with updateBodyFat, so the history reads this
        // record without a body type.
        noType.setBodyType(-1);
        BodyFatDao2.updateBodyFat(noType);
        PkListDataActivity history = HistoryScreens.openFromDataPkTool();
        // Today's newer record, 70.4 kg, and then yesterday's only record, 71.0 kg.
        select(history, 0);
        tapDay(history, 1);
        select(history, 0);
        history.findViewById(R.id.tvStartCompare).performClick();
        PkActivity pk = HistoryScreens.open(PkActivity.class, shadowOf(history).getNextStartedActivity());

        RecyclerView list = pk.findViewById(R.id.recycler_pk);
        // Laid out 20000 px tall so the RecyclerView binds every row, not only those fitting the
        // screen, and the loop can reach the body-type and standard-weight rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 20000);
        int checked = 0;
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            String name = text(row, R.id.tv_name);
            // Nothing on the right of the body type; both at 165 cm, the same standard weight.
            if (name.equals(pk.getString(com.dornenex.theme.R.string.bodyType))) {
                assertEquals("", text(row, R.id.tv_fat_name2));
                checked++;
            } else if (name.equals(pk.getString(com.dornenex.theme.R.string.standardWeight))) {
                assertEquals(text(row, R.id.tv_fat_name), text(row, R.id.tv_fat_name2));
                checked++;
            }
        }
        // Counting the matches makes the test fail if either row is missing, instead of passing
        // with nothing checked.
        assertEquals(2, checked);
    }

    @Test
    public void threeRecordsOpenTheCompareGroupedByDayWhichSavesItsPicture() {
        PkListDataActivity history = HistoryScreens.openFromDataPkTool();
        // Picks 00:02 today, 09:00 two days ago, then 00:01 today after going back, so selections
        // outlive day switches and reach 3.
        select(history, 0);
        tapDay(history, 2);
        select(history, 0);
        tapDay(history, 0);
        select(history, 1);
        assertEquals("3", chips(history));
        history.findViewById(R.id.tvStartCompare).performClick();
        WeightMoreDataCompareActivity compare = HistoryScreens.open(WeightMoreDataCompareActivity.class,
                shadowOf(history).getNextStartedActivity());

        // A header for each day, newest day first, then that day's records newest first.
        RecyclerView list = compare.findViewById(R.id.boundary_record_id_content);
        list.measure(View.MeasureSpec.makeMeasureSpec(360, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 360, 20000);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            View item = list.getChildAt(i);
            // Items holding the calendar view are day headers; the others are record rows, read by
            // their time.
            View header = item.findViewById(R.id.item_header_id_calendar);
            shown.add(header != null ? text(item, R.id.item_header_id_calendar) : text(item, R.id.weight_compare_item_time));
        }
        assertEquals(Arrays.asList(
                DateUtils.format(at(0, 0, 0), "yyyy-MM-dd EEEE"), "00:02:00", "00:01:00",
                DateUtils.format(at(2, 0, 0), "yyyy-MM-dd EEEE"), "09:00:00"), shown);

        // Only this test grants a media permission before its share tap; the side-by-side test
        // saves its picture without one.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        compare.findViewById(R.id.iv_title_share).performClick();
        assertSavedPicture(compare);
    }
}
