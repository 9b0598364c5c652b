/*
 * Drives the history screen under Robolectric against a local HealthServer that is started once
 * for the class and stopped after it, while HistoryScreens.closeAll destroys every screen a test
 * opened. Each test saves records through the app's save path at times built with
 * HistoryScreens.at, opens the screen from the home data PK tool, and most then leave compare mode
 * before acting. Results are checked in four places: the rows, the toasts, the phone's database
 * through BodyFatDao2, and the JSON the server returns. Logged-in tests each get a new server
 * account, so no test sees another test's server records.
 */
package com.dornenex.healthu.ui.activity.history;

import static com.dornenex.healthu.ui.activity.history.HistoryScreens.at;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.awaitOnServer;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.idle;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.rows;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.save;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.serverRecords;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.tapDay;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.text;
import static com.dornenex.healthu.ui.activity.history.HistoryScreens.weights;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.UnitSwitchActivity;
import com.dornenex.healthu.ui.bodydatadetails.BodyDataDetailsActivity;
import com.haibin.calendarview.CalendarView;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Arrays;
import java.util.Map;

import standin.server.HealthServer;
import unnamed.BodyFatDao2;
import unnamed.ServerUrls;
import unnamed.UserPrefs;

/**
 * The history (PkListDataActivity) as the home screen's data PK tool opens it: the calendar picks
 * the day whose records are listed, a row opens its details, a record is deleted (on the server
 * first when logged in, only on the phone when not), the title menu picks the unit, shares the
 * latest record and clears all records.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class PkListDataTest {
    /**
     * Shared by all tests: it is started in backend() and handed to loggedInMember so accounts are
     * created on it.
     */
    private static HealthServer server;
    /**
     * Static, so it keeps counting across the tests of one class run.
     */
    private static int accounts;

    @BeforeClass
    public static void backend() throws Exception {
        // Runs once, before any test, so every test in the class talks to the same server.
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @After
    public void close() {
        // Runs after each test, failing ones too, so the next test starts with no open screens and
        // an empty pkItemEventList.
        HistoryScreens.closeAll();
    }

    /** A member of a new server account, logged in on the phone as a login leaves it. */
    private static void loggedInMember() throws Exception {
        String email = "history" + (++accounts) + "@example.com";
        Accounts.loggedInMember(server, email, "secret12", "Ann", 60);
    }

    /** Leaves the compare mode the data PK tool opens in: each row gets its delete icon. */
    private static void leaveCompareMode(PkListDataActivity history) {
        history.findViewById(R.id.iv_Left).performClick();
        // Lets the list rebind in delete mode before its rows are read.
        idle();
        // Only the first row is checked; with no rows, get(0) throws instead of failing the
        // assertion.
        assertEquals(View.VISIBLE, rows(history).get(0).findViewById(R.id.historicdata_id_delete).getVisibility());
    }

    private static void deleteFirstRow(PkListDataActivity history) {
        // The first row is the newest record, because the list shows newest first.
        rows(history).get(0).findViewById(R.id.historicdata_id_delete).performClick();
        // The delete waits for a confirmation dialog; nothing is removed until its confirm button
        // is tapped.
        AppStartTest.tapInDialog(history.getString(com.dornenex.theme.R.string.confirm));
    }

    @Test
    public void calendarBrowsesTheDaysAndARecordIsDeletedOnThePhoneWhenNotLoggedIn() {
        // The user is not logged in, so the delete below only touches the phone.
        AppStartTest.returningUser();
        // Both of today's records fall in the first minutes of today, so they are always on
        // today's page; 00:02 sorts above 00:01.
        save(70.0, 30.0, at(0, 0, 1));
        save(70.4, 29.5, at(0, 0, 2));
        // Two days back, so the calendar has a day with one record and, yesterday, a day with
        // none.
        save(72.0, 31.0, at(2, 9, 0));

        PkListDataActivity history = HistoryScreens.openFromDataPkTool();
        // The data PK tool opens the screen titled Data_comparison rather than a plain history
        // title.
        assertEquals(history.getString(com.dornenex.theme.R.string.Data_comparison), text(history.getWindow().getDecorView(), R.id.tv_title));
        // Today's records, newest first, each with its time.
        assertEquals(Arrays.asList("70.4kg", "70.0kg"), weights(history));
        // The row time comes from at(0, 0, 2), whose seconds are zeroed.
        assertEquals("00:02:00", text(rows(history).get(0), R.id.tv_date));
        leaveCompareMode(history);

        // Only the 72.0 kg record of that day is listed; today's two are not.
        tapDay(history, 2);
        assertEquals(Arrays.asList("72.0kg"), weights(history));
        tapDay(history, 1);
        // Yesterday has no records, so the empty-state view shows.
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNotData).getVisibility());
        tapDay(history, 0);
        // Back on today, the records list is visible again.
        assertEquals(View.VISIBLE, history.findViewById(R.id.refreshHistoricData).getVisibility());

        // A row opens the record's details.
        rows(history).get(1).performClick();
        // Only the intent's target is checked; the details screen is not started.
        Intent details = shadowOf(history).getNextStartedActivity();
        assertEquals(BodyDataDetailsActivity.class.getName(), details.getComponent().getClassName());

        // Not logged in: the confirmed delete removes the record from the list and the phone.
        deleteFirstRow(history);
        // The newest row (70.4 kg) is gone and the 70.0 kg row is left.
        assertEquals(Arrays.asList("70.0kg"), weights(history));
        // Three records were saved and only one was deleted: today's 70.0 kg and the one from two
        // days ago remain.
        assertEquals(2, BodyFatDao2.queryAll("main-1").size());
        // Today's records are looked up by their "yyyy-MM-dd" day; the only one left is the 70.0
        // kg record, compared within 0.001.
        assertEquals(70.0, BodyFatDao2.queryByDay("main-1", unnamed.DateUtils.format(at(0, 0, 0), "yyyy-MM-dd")).get(0).getWeightKg(), 0.001);
    }

    @Test
    public void loggedInTheRecordIsDeletedOnTheServerFirstThenOnThePhone() throws Exception {
        loggedInMember();
        BodyFat kept = save(65.0, 25.0, at(0, 0, 1));
        BodyFat deleted = save(65.6, 25.2, at(0, 0, 2));
        // The saves upload the records.
        String held = awaitOnServer(kept, deleted);
        // awaitOnServer gives up after 50 tries without failing, so this assertion is what catches
        // a missing upload. Its message is the server JSON.
        assertTrue(held, held.contains(kept.getInfoId()) && held.contains(deleted.getInfoId()));

        PkListDataActivity history = HistoryScreens.openFromDataPkTool();
        leaveCompareMode(history);
        // 65.6 kg is the newer of the two, so it is the row deleteFirstRow removes.
        assertEquals("65.6kg", weights(history).get(0));
        deleteFirstRow(history);
        // The delete runs in the background; this waits until the phone's copy is gone before
        // checking the rest.
        AppStartTest.awaitCondition(() -> BodyFatDao2.findByInfoId(deleted.getInfoId()) == null);

        assertEquals(history.getString(com.dornenex.theme.R.string.deleteSuccess), ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("65.0kg"), weights(history));
        held = serverRecords();
        // The deleted record is gone from the server while the kept one stays, on the server and
        // on the phone.
        assertFalse(held, held.contains(deleted.getInfoId()));
        assertTrue(held, held.contains(kept.getInfoId()));
        assertNotNull(BodyFatDao2.findByInfoId(kept.getInfoId()));
    }

    @Test
    public void loggedInTheRecordStaysWhenTheServerCannotBeReached() throws Exception {
        loggedInMember();
        BodyFat record = save(65.0, 25.0, at(0, 0, 1));
        // The data PK tool opens the history once there are two records.
        save(66.0, 25.0, at(2, 9, 0));
        PkListDataActivity history = HistoryScreens.openFromDataPkTool();
        leaveCompareMode(history);

        // Stopping the server right after it starts leaves an address where no server answers.
        HealthServer gone = HealthServer.start(0);
        gone.stop();
        // The working base URL is saved here so it can be put back in the finally block.
        String api = ServerUrls.apiBaseUrl;
        ServerUrls.apiBaseUrl = gone.url();
        try {
            deleteFirstRow(history);
            String netError = history.getString(com.dornenex.theme.R.string.netError);
            // String.valueOf turns a missing toast into "null", so the wait simply goes on instead
            // of throwing.
            AppStartTest.awaitCondition(() -> netError.equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
            assertEquals(netError, ShadowToast.getTextOfLatestToast());
        } finally {
            // Restored in finally, because the checks below, and serverRecords in particular, need
            // the working server.
            ServerUrls.apiBaseUrl = api;
        }
        // The failed server delete leaves the record in the list, on the phone and on the server.
        assertEquals(Arrays.asList("65.0kg"), weights(history));
        assertNotNull(BodyFatDao2.findByInfoId(record.getInfoId()));
        assertTrue(serverRecords().contains(record.getInfoId()));
    }

    @Test
    public void titleMenuPicksTheUnitSharesTheLatestRecordAndClearsAll() throws Exception {
        AppStartTest.returningUser();
        save(70.0, 30.0, at(0, 0, 1));
        save(72.0, 31.0, at(2, 9, 0));
        PkListDataActivity history = HistoryScreens.openFromDataPkTool();
        leaveCompareMode(history);
        // The title menu view is looked up once; the icon tap below shows it, and its items are
        // then clicked.
        View menu = history.findViewById(R.id.weight_history_id_title_menu);

        // Unit: the unit screen opens; pounds chosen there show in the list.
        history.findViewById(R.id.iv_title_share).performClick();
        // The menu item ids don't match their actions here: all_data opens the unit screen,
        // current_month_data shares and current_data clears.
        menu.findViewById(R.id.weight_history_id_all_data).performClick();
        // open checks that the intent targets UnitSwitchActivity, then starts the screen.
        UnitSwitchActivity units = HistoryScreens.open(UnitSwitchActivity.class, shadowOf(history).getNextStartedActivity());
        units.findViewById(R.id.unit_switch_id_lb).performClick();
        // Tapping pounds stores weight unit 1.
        assertEquals(1, UserPrefs.getInstance().getWeightUnit());
        // Tapping today again reloads the list in the new unit: 70.0 kg × 2.2046 ≈ 154.32, shown
        // as "154.3lb".
        tapDay(history, 0);
        assertEquals(Arrays.asList("154.3lb"), weights(history));

        // Share: the latest record as text.
        history.findViewById(R.id.iv_title_share).performClick();
        menu.findViewById(R.id.weight_history_id_current_month_data).performClick();
        Intent share = shadowOf(history).getNextStartedActivity();
        assertEquals(Intent.ACTION_SEND, share.getAction());
        // The share text is the failure message, so a failing run shows what was shared.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT), share.getStringExtra(Intent.EXTRA_TEXT).contains("154.3lb"));

        // Clear: after the warning every record of the user is gone, from the list and the
        // calendar's marks at once, and there is nothing to share.
        history.findViewById(R.id.iv_title_share).performClick();
        menu.findViewById(R.id.weight_history_id_current_data).performClick();
        // Nothing is cleared until OK is tapped on the warning dialog.
        AppStartTest.tapInDialog(history.getString(android.R.string.ok));
        assertTrue(BodyFatDao2.queryAll("main-1").isEmpty());
        assertTrue(rows(history).isEmpty());
        assertEquals(View.VISIBLE, history.findViewById(R.id.tvNotData).getVisibility());
        // CalendarView keeps its day marks in a private "schemes" map, read through reflection; an
        // empty map means no day is marked.
        Field marks = CalendarView.class.getDeclaredField("schemes");
        marks.setAccessible(true);
        assertTrue(((Map<?, ?>) marks.get(history.findViewById(R.id.history_id_calendarView))).isEmpty());
        history.findViewById(R.id.iv_title_share).performClick();
        menu.findViewById(R.id.weight_history_id_current_month_data).performClick();
        // With no records left, sharing only shows a toast.
        assertEquals(history.getString(com.dornenex.theme.R.string.no_data_no_share), ShadowToast.getTextOfLatestToast());
    }
}
