/*
 * Each test runs under Robolectric against an emptied database. It stores Boundary rows through
 * BoundaryService.saveAll, then checks what the service's queries return. The helpers set only
 * uid, a millisecond time stamp kept as a string, waist and flag. localTime turns an hour of a
 * January day in the default time zone into milliseconds, so the chart test follows local days.
 * Together the tests fix newest-first order, the exclusion of rows flagged -1, fallback defaults,
 * updating rather than adding default rows, and one chart point per day.
 */
package com.dornenex.android.db.service;

import static org.junit.Assert.assertEquals;

import com.dornenex.android.db.bean.Boundary;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DatabaseHolder;

/**
 * The girth rules the boundary screens rest on, through BoundaryService.
 */
@RunWith(RobolectricTestRunner.class)
public class BoundaryServiceTest {

    @Before
    public void emptyDatabase() {
        // DatabaseHolder is reached through getInstance, so without this each test would see the
        // rows of the tests before it.
        DatabaseHolder.getInstance().clear();
    }

    private static Boundary measurement(String uid, long timeStamp, double waist, int flag) {
        Boundary boundary = new Boundary();
        boundary.setUid(uid);
        boundary.setTimeStamp(String.valueOf(timeStamp));
        boundary.setWaist(waist);
        boundary.setFlag(flag);
        return boundary;
    }

    private static long localTime(int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        // Clearing zeroes seconds and milliseconds, so the values compare exactly with
        // getTimeMills. For example, localTime(1, 10) and localTime(1, 14) are 14,400,000 ms
        // apart.
        calendar.clear();
        calendar.set(2024, Calendar.JANUARY, day, hour, 0);
        return calendar.getTimeInMillis();
    }

    @Test
    public void memberMeasurementsAreNewestFirstWithoutDeletedOnes() {
        // Of u1's three rows, the one flagged -1 is left out while flags 0 and 1 both count; u2's
        // row never shows up for u1.
        BoundaryService.saveAll(Arrays.asList(
                measurement("u1", 1000L, 70.0, 0),
                measurement("u1", 2000L, 71.0, -1),
                measurement("u1", 3000L, 72.0, 1),
                measurement("u2", 4000L, 80.0, 0)));

        List<Boundary> list = BoundaryService.queryUserBoundaries("u1");
        assertEquals(2, list.size());
        assertEquals("3000", list.get(0).getTimeStamp());
        assertEquals("1000", list.get(1).getTimeStamp());
        // The deleted query counts flag -1 rows without a uid, and the only one stored here is
        // u1's row at 2000.
        assertEquals(1, BoundaryService.queryDeletedBoundaries().size());
    }

    @Test
    public void defaultsComeFromTheStoredDefaultRowOrTheTable() {
        // Waist (index 5) falls back to 70.0 while the member has no default row.
        assertEquals(70.0, BoundaryService.getDefaultValue("u1", 5), 0.001);

        // Fetching and saving the default twice must update one row rather than insert a second,
        // which the count of 1 and the later value 64.0 both check.
        Boundary defaults = BoundaryService.getDefaultBoundary("u1");
        defaults.setWaist(66.0);
        BoundaryService.saveDefaultBoundary(defaults);
        Boundary again = BoundaryService.getDefaultBoundary("u1");
        again.setWaist(64.0);
        BoundaryService.saveDefaultBoundary(again);

        assertEquals(1, BoundaryService.queryDefaultBoundaries().size());
        assertEquals(64.0, BoundaryService.getDefaultValue("u1", 5), 0.001);
    }

    @Test
    public void chartHasOnePointPerDayWithThatDaysLatestValue() {
        // Day 1 has readings at 10:00 (70.0) and 14:00 (69.0), so its point must be 69.0 from the
        // later reading, not the first reading or an average.
        BoundaryService.saveAll(Arrays.asList(
                measurement("u1", localTime(1, 10), 70.0, 0),
                measurement("u1", localTime(1, 14), 69.0, 0),
                measurement("u1", localTime(2, 10), 68.0, 0)));

        List<BoundaryService.BoundaryItemVo> points = BoundaryService.queryChartData("u1", 0, 5);
        assertEquals(2, points.size());
        assertEquals(69.0, points.get(0).getValue(), 0.001);
        // The point keeps that reading's own time stamp, not the start of the day.
        assertEquals(localTime(1, 14), points.get(0).getTimeMills());
        assertEquals(68.0, points.get(1).getValue(), 0.001);
    }

    @Test
    public void savingDefaultsWithSeveralDefaultRowsStoredUpdatesTheLatestOne() {
        Boundary older = measurement("u1", 1000L, 66.0, 0);
        // Type 0 makes these stored default rows, as the count of 2 below shows.
        older.setType(0);
        Boundary newer = measurement("u1", 2000L, 64.0, 0);
        newer.setType(0);
        BoundaryService.saveAll(Arrays.asList(older, newer));

        // With two default rows stored, the save updates the newer one at 2000 instead of adding a
        // third, so the count stays 2 and the default waist reads 62.0.
        BoundaryService.saveDefaultBoundary(measurement("u1", 3000L, 62.0, 0));

        assertEquals(2, BoundaryService.queryDefaultBoundaries().size());
        assertEquals(62.0, BoundaryService.getDefaultBoundary("u1").getWaist(), 0.001);
    }

    @Test
    public void summaryLeavesOutALatestMeasurementFlaggedDeleted() {
        BoundaryService.saveAll(Arrays.asList(
                measurement("u1", 1000L, 70.0, 1),
                measurement("u1", 2000L, 68.0, -1)));

        // The latest row, at 2000, is flagged -1, so the summary takes waist 70.0 from the row at
        // 1000.
        assertEquals(70.0, BoundaryService.queryBoundaryExtends("u1").getWaist(), 0.001);
    }
}
