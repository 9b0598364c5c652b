package com.dornenex.healthu.ui.activity.history;

import static com.dornenex.healthu.ui.activity.history.HistoryScreens.at;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.awaitOnServer;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.idle;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.save;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.serverRecords;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.HealthServer;
import unnamed.BodyFatDao2;
import unnamed.ServerUrls;
import unnamed.UserPrefs;

/**
 * The older history screen (HistoryActivity): nothing in the app starts it, so the test starts it
 * by its intent. It lists the user's records a page at a time (pulling up loads the next page),
 * deletes a record on the phone when not logged in and on the server first when logged in, and its compare icon opens the history in
 * compare mode.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HistoryActivityTest {

    private static HealthServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @After
    public void close() {
        HistoryScreens.closeAll();
    }

    /** Drags the view up by dy pixels and lets go. */
    private static void pullUp(View view, float dy) {
        long t = SystemClock.uptimeMillis();
        float x = view.getWidth() / 2f;
        float y = view.getHeight() - 10;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, MotionEvent.ACTION_MOVE, x, y - dy * i / 10, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 120, MotionEvent.ACTION_UP, x, y - dy, 0));
        // The screen adds the page 600 ms after the pull.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    private static HistoryActivity open() {
        Intent start = new Intent(RuntimeEnvironment.getApplication(), HistoryActivity.class);
        return HistoryScreens.open(HistoryActivity.class, start);
    }

    private static void deleteFirstRecord(HistoryActivity history) {
        ExpandableListView list = history.findViewById(R.id.list);
        list.getChildAt(0).findViewById(R.id.item_group_id_delete).performClick();
        AppStartTest.tapInDialog(history.getString(com.dornenex.theme.R.string.confirm));
    }

    @Test
    public void loggedInARecordIsDeletedOnTheServerFirst() throws Exception {
        Accounts.loggedInMember(server, "older-history@example.com", "secret12", "Ann", 60);
        BodyFat kept = save(65.0, 25.0, at(1, 8, 0));
        BodyFat deleted = save(65.6, 25.2, at(0, 8, 0));
        awaitOnServer(kept, deleted);

        HistoryActivity history = open();
        deleteFirstRecord(history);
        AppStartTest.awaitCondition(() -> BodyFatDao2.findByInfoId(deleted.getInfoId()) == null);
        assertEquals(history.getString(com.dornenex.theme.R.string.deleteSuccess), ShadowToast.getTextOfLatestToast());
        String held = serverRecords();
        assertFalse(held, held.contains(deleted.getInfoId()));
        assertTrue(held, held.contains(kept.getInfoId()));
    }

    @Test
    public void loggedInAReplyThatIsNotJsonKeepsTheRecordAndSaysTheDeleteFailed() throws Exception {
        Accounts.loggedInMember(server, "older-history-page@example.com", "secret12", "Ann", 60);
        BodyFat record = save(65.0, 25.0, at(0, 8, 0));
        awaitOnServer(record);
        HistoryActivity history = open();

        // The server's address answers the delete with a web page instead of JSON.
        String api = ServerUrls.apiBaseUrl;
        ServerUrls.apiBaseUrl = server.url() + "/h5/mall?";
        try {
            deleteFirstRecord(history);
            String failed = history.getString(com.dornenex.theme.R.string.deleteFail);
            AppStartTest.awaitCondition(() -> failed.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals(failed, ShadowToast.getTextOfLatestToast());
        } finally {
            ServerUrls.apiBaseUrl = api;
        }
        assertNotNull(BodyFatDao2.findByInfoId(record.getInfoId()));
        assertEquals(1, history.<ExpandableListView>findViewById(R.id.list).getExpandableListAdapter().getGroupCount());
    }

    @Test
    public void listsPagesLoadsMoreDeletesOnThePhoneAndOpensTheCompare() {
        AppStartTest.returningUser();
        for (int i = 0; i < 12; i++) {
            save(60 + i, 20, at(i, 8, 0));
        }
        HistoryActivity history = open();
        ExpandableListView list = history.findViewById(R.id.list);
        assertEquals(10, list.getExpandableListAdapter().getGroupCount());

        // At the end of the first page, pulling up loads the two older records.
        list.setSelection(9);
        idle();
        pullUp(history.findViewById(R.id.refreshHistoricData), 400);
        assertEquals(12, list.getExpandableListAdapter().getGroupCount());

        // Not logged in: the record goes from the list and the phone at once.
        list.setSelection(0);
        idle();
        deleteFirstRecord(history);
        assertEquals(11, list.getExpandableListAdapter().getGroupCount());
        assertEquals(11, BodyFatDao2.queryLatestBodyFats(UserPrefs.getInstance().getUid(), 0).size());

        history.findViewById(R.id.iv_title_share_left).performClick();
        Intent compare = shadowOf(history).getNextStartedActivity();
        assertNotNull(compare);
        assertEquals(PkListDataActivity.class.getName(), compare.getComponent().getClassName());
        assertEquals(1, compare.getIntExtra("historyTag", 0));
    }
}
