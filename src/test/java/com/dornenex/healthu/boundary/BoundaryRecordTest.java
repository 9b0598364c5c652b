/*
 * Robolectric tests for the girth records screen. Records are seeded through the presenter, and
 * the screen is reached from the main activity by way of the Curve tab, its girth page and that
 * page's title icon. Each test then enters selection mode, taps rows, presses the action button,
 * and checks the list and the BoundaryService queries. Before each test a returning user is set
 * up, and records are read and written under the id "main-1".
 */
package com.dornenex.healthu.boundary;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.Boundary;
import com.dornenex.android.db.service.BoundaryService;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.boundary.record.BoundaryRecordActivity;
import com.dornenex.healthu.business.curve.CurveTabTest;
import com.dornenex.healthu.ui.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.List;

import unnamed.BoundaryPresenter;

/**
 * The girth records screen, opened from the Curve tab's girth page: one row per saved record under
 * its day, selection mode from the title icon, and delete, which marks the records (flag -1).
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class BoundaryRecordTest {

    /**
     * One day in milliseconds (86,400,000). The long literal keeps products such as 2 * DAY in
     * long arithmetic, so they can be subtracted from currentTimeMillis.
     */
    static final long DAY = 24L * 3600 * 1000;

    @Before
    public void member() {
        AppStartTest.returningUser();
    }

    /** Saves girths as BoundaryActivity does: edited parts (index, cm, time), then save. */
    static void saveGirths(Object... partValueTime) {
        BoundaryPresenter presenter = new BoundaryPresenter();
        presenter.loadBoundaryData("main-1");
        for (int i = 0; i < partValueTime.length; i += 3) {
            // Arguments come in triples and are cast, so each must be boxed as Integer, Double and
            // Long. Passing 72 instead of 72.0 throws ClassCastException, and a length that is not
            // a multiple of three runs past the array.
            presenter.updateBoundaryValue((Integer) partValueTime[i], (Double) partValueTime[i + 1], (Long) partValueTime[i + 2]);
        }
        // Nothing is stored until this call. Every triple from one call is saved together.
        presenter.uploadBoundaryData("main-1");
    }

    private static void idle() {
        // Runs the tasks posted to the main looper, so the effects of a click or a load are in
        // place before the next lookup or assert.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static BoundaryRecordActivity openRecords() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        View curve = CurveTabTest.openCurveTab(main);
        curve.findViewById(R.id.mCurveBoundaryTV).performClick();
        idle();
        curve.findViewById(R.id.iv_title_share).performClick();
        idle();
        // The girth page's title icon only records an intent. getNextStartedActivity takes it and
        // AppStartTest.start launches the records screen from it.
        return AppStartTest.start(shadowOf(main).getNextStartedActivity());
    }

    private static String shown(View row, int part) {
        // Each part is a sub-view of the row, and its number is in that sub-view's
        // norm_item_id_value text.
        return ((TextView) row.findViewById(part).findViewById(R.id.norm_item_id_value)).getText().toString();
    }

    @Test
    public void recordsListByDayAndSelectedOnesAreDeleted() {
        long now = System.currentTimeMillis();
        // Both triples are dated now, so waist 72 and neck 35 become one record. The next call
        // makes a second record two days back.
        saveGirths(5, 72.0, now, 0, 35.0, now);
        saveGirths(5, 74.0, now - 2 * DAY);

        BoundaryRecordActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.boundary_record_id_content);
        idle();
        // Newest day first: header, record, header, record.
        assertEquals(4, list.getAdapter().getItemCount());
        // With one header per day, adapter positions 1 and 3 hold the records: today's first, then
        // the older one.
        View today = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("35", shown(today, R.id.boundary_record_item_neck));
        assertEquals("72", shown(today, R.id.boundary_record_item_waist));
        assertEquals("74", shown(list.findViewHolderForAdapterPosition(3).itemView, R.id.boundary_record_item_waist));

        // Title icon: selection mode; pick the older record and delete it.
        View action = records.findViewById(R.id.boundary_record_id_action);
        // On this screen the same title icon switches on selection mode and is hidden while
        // selecting.
        records.findViewById(R.id.iv_title_share).performClick();
        idle();
        assertEquals(View.INVISIBLE, records.findViewById(R.id.iv_title_share).getVisibility());
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        assertEquals(View.VISIBLE, action.getVisibility());
        action.performClick();
        idle();

        // Only today's header and its record are left.
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals(View.GONE, action.getVisibility());
        assertEquals(View.VISIBLE, records.findViewById(R.id.iv_title_share).getVisibility());
        List<Boundary> left = BoundaryService.queryUserBoundaries("main-1");
        assertEquals(1, left.size());
        assertEquals(72.0, left.get(0).getWaist(), 0.001);
    }

    /**
     * Rules: a record holds the parts edited for its day (the rest 0, shown "--"); parts edited
     * for different days make separate records; delete keeps the row, marked -1, out of the list,
     * the chart and the upload.
     */
    @Test
    public void recordPartsAndDeleteMarking() {
        long now = System.currentTimeMillis();
        // The two parts are dated on different days, so one call yields two records. Index 0 is
        // today's waist record.
        saveGirths(5, 72.0, now, 6, 95.0, now - DAY);

        List<Boundary> saved = BoundaryService.queryUserBoundaries("main-1");
        assertEquals(2, saved.size());
        assertEquals(72.0, saved.get(0).getWaist(), 0.001);
        assertEquals(0.0, saved.get(0).getHipline(), 0.001);
        assertEquals(95.0, saved.get(1).getHipline(), 0.001);
        assertEquals(0.0, saved.get(1).getWaist(), 0.001);
        assertEquals(0.0, saved.get(1).getNeck(), 0.001);

        BoundaryRecordActivity records = openRecords();
        RecyclerView list = records.findViewById(R.id.boundary_record_id_content);
        idle();
        // Position 1 is today's waist-only row, so its hip and neck are 0 and display "--".
        View row = list.findViewHolderForAdapterPosition(1).itemView;
        assertEquals("--", shown(row, R.id.boundary_record_item_hipline));
        assertEquals("--", shown(row, R.id.boundary_record_item_neck));

        // Delete both.
        records.findViewById(R.id.iv_title_share).performClick();
        idle();
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        // Both rows are selected before the looper runs, so one press of the action button deletes
        // the two records together.
        list.findViewHolderForAdapterPosition(3).itemView.performClick();
        idle();
        records.findViewById(R.id.boundary_record_id_action).performClick();
        idle();

        assertEquals(View.VISIBLE, records.findViewById(R.id.boundary_record_id_NoData).getVisibility());
        assertEquals(0, BoundaryService.queryUserBoundaries("main-1").size());
        List<Boundary> marked = BoundaryService.queryDeletedBoundaries();
        assertEquals(2, marked.size());
        assertEquals(-1, marked.get(0).getFlag());
        // Marked rows are not returned as pending upload.
        assertEquals(0, BoundaryService.queryPendingBoundaries().size());
        assertEquals(0, BoundaryService.queryChartData("main-1", 0, 5).size());
    }
}
