/*
 * Tests of the static BodyFatDao2 queries over records built by a helper that sets the member id,
 * record id, time stamp and weight, with sex fixed at 1. Each test starts from an emptied shared
 * database. The cases cover which rows the latest-record and weight lookups skip, inclusive time
 * windows and their sort order, duplicate record ids, deletion by member or by row, and the
 * correction of a time stamp stored a thousand times too large.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dornenex.android.db.bean.BodyFat;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The body-fat rules the home, history and curve screens rest on, through BodyFatDao2 as they
 * call it.
 */
@RunWith(RobolectricTestRunner.class)
public class BodyFatDao2Test {

    @Before
    public void emptyDatabase() {
        // The holder is shared across tests, so without clearing it, rows from one test would
        // change the counts in the next.
        DatabaseHolder.getInstance().clear();
    }

    private static BodyFat record(String uid, String infoId, long timeStamp, double weightKg) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(uid);
        bodyFat.setInfoId(infoId);
        bodyFat.setTimeStamp(timeStamp);
        bodyFat.setWeightKg(weightKg);
        bodyFat.setSex(1);
        return bodyFat;
    }

    /**
     * Reducing results to their stamps lets order and membership be checked with a single list
     * comparison.
     */
    private static List<Long> times(List<BodyFat> list) {
        List<Long> times = new ArrayList<>();
        for (BodyFat bodyFat : list) {
            times.add(bodyFat.getTimeStamp());
        }
        return times;
    }

    @Test
    public void latestRecordLeavesOutDeletedBabyAndZeroWeightRows() {
        BodyFatDao2.insert(record("u1", "a", 1000L, 70.0));
        BodyFatDao2.insert(record("u1", "b", 2000L, 71.0));
        BodyFatDao2.insert(record("u1", "c", 3000L, 72.0));
        BodyFatDao2.markDeleted("c");
        BodyFat baby = record("u1", "d", 4000L, 9.5);
        baby.setDataType(1);
        BodyFatDao2.insert(baby);
        BodyFatDao2.insert(record("u1", "e", 5000L, 0.0));
        BodyFatDao2.insert(record("u2", "f", 6000L, 80.0));

        // The u1 rows at 3000 (flagged deleted), 4000 (data type 1) and 5000 (zero weight) are all
        // passed over, leaving 2000. The u2 row at 6000 does not count for u1.
        assertEquals(2000L, BodyFatDao2.findLatest("u1").getTimeStamp());
        // u2 has one row, so its weight is that row's 80 kg.
        assertEquals(80.0, BodyFatDao2.getUserWeightKg("u2"), 0.001);
        // The form with a context still counts a record flagged deleted.
        assertEquals(3000L, BodyFatDao2.queryLatest(RuntimeEnvironment.getApplication(), "u1").getTimeStamp());
        // A member with no rows gives null rather than an exception.
        assertNull(BodyFatDao2.findLatest("nobody"));
    }

    @Test
    public void queriesKeepToTheMemberAndTheTimeWindow() {
        BodyFatDao2.insert(record("u1", "a", 1000L, 70.0));
        BodyFatDao2.insert(record("u1", "b", 2000L, 70.5));
        BodyFatDao2.insert(record("u1", "c", 3000L, 71.0));
        BodyFatDao2.insert(record("u1", "d", 4000L, 71.5));
        BodyFatDao2.insert(record("u2", "e", 2500L, 80.0));
        BodyFatDao2.markDeleted("b");

        // Both bounds count, deleted rows and other members do not; oldest first.
        assertEquals(List.of(1000L, 3000L), times(BodyFatDao2.queryBetween("u1", "1000", "3000")));
        // Newest first.
        assertEquals(List.of(4000L, 3000L, 1000L), times(BodyFatDao2.queryAll("u1")));
        // A record whose infoId is stored is not stored twice.
        BodyFatDao2.insert(record("u1", "a", 9000L, 60.0));
        // The second "a" is not stored, so u1 still has three visible rows: 1000, 3000 and 4000,
        // with the deleted 2000 row hidden.
        assertEquals(3, BodyFatDao2.queryAll("u1").size());
    }

    @Test
    public void deleteByMemberRemovesAllOfItsRowsOnly() {
        BodyFatDao2.insert(record("u1", "a", 1000L, 70.0));
        BodyFatDao2.insert(record("u1", "b", 2000L, 70.5));
        BodyFatDao2.markDeleted("b");
        BodyFatDao2.insert(record("u2", "c", 3000L, 80.0));

        // This removes every u1 row, including the one flagged deleted, since listAll afterwards
        // returns only the u2 row.
        BodyFatDao2.deleteByUid("u1");

        List<BodyFat> left = BodyFatDao2.listAll();
        assertEquals(1, left.size());
        assertEquals("u2", left.get(0).getUid());
        // This form deletes by the row object itself.
        BodyFatDao2.delete(left.get(0));
        assertTrue(BodyFatDao2.listAll().isEmpty());
    }

    @Test
    public void latestTimestampIsTheCorrectedOneWhenAStampWasStoredInMicroseconds() {
        BodyFatDao2.insert(record("u1", "a", 1_600_000_000_000L, 70.0));
        // Stored a thousand times too large, so it lies in the future.
        BodyFatDao2.insert(record("u1", "b", 1_700_000_000_000_000L, 71.0));

        // 1_700_000_000_000_000 divided by 1000 is 1_700_000_000_000. That is newer than the other
        // row's 1_600_000_000_000, so it is returned as the latest.
        assertEquals(1_700_000_000_000L, BodyFatDao2.getLatestTimestamp("u1"));
        // The row itself is stored back with the corrected stamp.
        assertEquals(List.of(1_700_000_000_000L, 1_600_000_000_000L), times(BodyFatDao2.queryAll("u1")));
    }
}
