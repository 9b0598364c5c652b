/*
 * Tests how a Wi-Fi scale's readings reach the app over the websocket long link and what the app
 * does with them. Each test starts a fresh server, switches MyApplication.sMode to 1, resets the
 * long link and logs in a member who owns the scale. Readings are injected with WifiScale.weigh or
 * server.scaleWeighs. The tests then wait on the home screen, the local BodyFatDao2 and
 * WifiUnclaimDataDao tables, and the server log. The tests cover matching readings to members,
 * claiming or ignoring unclaimed ones, and the link's reconnect back-off ending in an HTTP
 * fallback. serverOff undoes setUp's global state.
 */
package com.dornenex.healthu.business.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.healthu.ui.fragment.HomeDashboardTest;
import com.dornenex.healthu.ui.scalemeasure.ScaleMeasurePopupWindowActivity;
import com.example.ppwebsocketmanager.PPWebsocketManager;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketFactory;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.net.URLEncoder;
import java.util.Collections;

import standin.server.HealthServer;
import standin.wifiscale.WifiScale;
import unnamed.ApiClient;
import unnamed.BodyFatDao2;
import unnamed.SocketHelper;
import unnamed.UserCache;
import unnamed.WifiUnclaimDataDao;

/**
 * A Wi-Fi scale's data over the long link, from the launcher in online mode: a logged-in member
 * whose account holds the Wi-Fi scale WS0001; the server's stand-in and its long-link end started
 * by the test. "The scale weighs" is the reading the scale uploads to the server.
 */
@RunWith(RobolectricTestRunner.class)
public class WifiLongLinkTest {
    private static final String EMAIL = "ann@example.com";
    private static final String SN = "WS0001";
    private static final String MAC = "CF:E7:55:00:00:09";

    /**
     * Read when the test instance is created, before setUp switches the mode to 1, so serverOff
     * can put the app's mode back.
     */
    private final int mode = MyApplication.sMode;
    private HealthServer server;
    private String ann;
    private MainActivity main;
    private ActivityController<WifiDataClaimActivity> claimScreen;

    @Before
    public void memberWithAWifiScale() throws Exception {
        server = AppStartTest.startServer();
        MyApplication.sMode = 1;
        System.setProperty("healthu.scale.inRange", "false");
        AppStartTest.freshLongLink();
        ann = Accounts.loggedInMember(server, EMAIL, "secret1", "Ann", 60);
        Accounts.wifiScale(EMAIL, SN, MAC);
    }

    @After
    public void serverOff() throws Exception {
        // The app's process ends with the test: its main screen's heartbeat stops.
        if (main != null) {
            AppStartTest.stopHeartbeat(main);
        }
        if (claimScreen != null) {
            claimScreen.destroy();
        }
        // Closes the app's side of the link only after the heartbeat is stopped, since the
        // heartbeat can otherwise reopen a dropped link.
        SocketHelper.disconnect();
        AppStartTest.stopServer();
        MyApplication.sMode = mode;
        System.clearProperty("healthu.scale.inRange");
    }

    /** A member of Ann's account on the server and on the phone; returns its uid. */
    private String member(String name) throws InterruptedException {
        // The uid is issued by the server and the same uid goes into the phone's UserCache, so a
        // reading matched on the server and one stored on the phone name the same member; the
        // profile values are fixed test data.
        String uid = Accounts.addMember(EMAIL, name);
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setEmail(EMAIL);
        user.setUserName(name);
        user.setUserType(0);
        user.setAge(25);
        user.setHeightCm(180);
        user.setSex(1);
        UserCache.getInstance().insert(user);
        return uid;
    }

    /** A record of the member on the server, as an earlier weighing left it. */
    private void record(String uid, double weightKg) throws InterruptedException {
        // Uploads one earlier weighing for the member, with a fixed past timestamp and an infoId
        // built from the uid; the matching tests compare new readings against these weights.
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(uid);
        bodyFat.setInfoId(uid + "-first");
        bodyFat.setTimeStamp(1_700_000_000_000L);
        bodyFat.setWeightKg(weightKg);
        String json = new Gson().toJson(Collections.singletonList(bodyFat));
        Accounts.call(cb -> ApiClient.getInstance().uploadBodyFatList(json, RuntimeEnvironment.getApplication(), cb));
    }

    /** Launches to the main screen and waits until its long link is open. */
    private MainActivity mainWithLink() throws InterruptedException {
        main = AppStartTest.launchExpecting(MainActivity.class);
        // The tests read links()[0] as the links open now and links()[1] as the links opened so
        // far; the main screen counts as ready once exactly one link is open.
        AppStartTest.awaitCondition(() -> server.links()[0] == 1);
        assertEquals(1, server.links()[0]);
        return main;
    }

    private static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString();
    }

    /**
     * Scans every locally stored record for the uid with a weight within 0.01 kg, so 70.6 matches
     * a stored 70.60000001; returns null when no record matches.
     */
    private static BodyFat stored(String uid, double weightKg) {
        for (BodyFat bodyFat : BodyFatDao2.listAll()) {
            if (bodyFat.getUid().equals(uid) && Math.abs(bodyFat.getWeightKg() - weightKg) < 0.01) {
                return bodyFat;
            }
        }
        return null;
    }

    private boolean serverLogged(String line) {
        // Substring match over every server log line, so a shorter pattern such as the member part
        // of a record line also matches.
        return server.log().stream().anyMatch(l -> l.contains(line));
    }

    @Test
    public void readingForTheMemberUpdatesHomeAndClosesTheWeighingPopup() throws Exception {
        // Ann's earlier 70.0 kg puts the 70.6 kg reading near her weight.
        record(ann, 70.0);
        MainShellTest.allowScale(true);
        main = mainWithLink();
        main.findViewById(R.id.iv_scale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        ScaleMeasurePopupWindowActivity popup = AppStartTest.start(shadowOf(main).getNextStartedActivity());

        // Uploads the reading the way the scale does, through the server URL, for this scale's
        // serial and MAC.
        WifiScale.weigh(server.url(), SN, MAC, 70.6, 500);
        // The popup closing, the home weight and the server's record line are all awaited in one
        // condition before they are asserted one by one.
        AppStartTest.awaitCondition(() -> popup.isFinishing() && "70.6".equals(text(main, R.id.tv_weight_kg))
                && serverLogged("Wi-Fi record of " + ann));
        assertTrue(popup.isFinishing());
        assertEquals("70.6", text(main, R.id.tv_weight_kg));
        assertNotNull(stored(ann, 70.6));
        // The app uploads the reading as Ann's record.
        assertTrue(serverLogged("Wi-Fi record of " + ann + ": 70.6 kg"));
    }

    @Test
    public void readingGoesToTheOneMemberNearItsWeightElseItIsUnclaimed() throws Exception {
        // Earlier weights are 70.0, 90.0 and 91.5; after the second reading Bob's latest is 88.5,
        // so the third reading, 90.0, lies 1.5 kg from both Bob and Cid.
        String bob = member("Bob");
        String cid = member("Cid");
        record(ann, 70.0);
        record(bob, 90.0);
        record(cid, 91.5);
        main = mainWithLink();

        // 71.2 kg lies only near Ann's 70.0: hers, on the home screen.
        server.scaleWeighs(SN, MAC, 71.2, 500, System.currentTimeMillis() - 60_000);
        AppStartTest.awaitCondition(() -> "71.2".equals(text(main, R.id.tv_weight_kg)));
        assertEquals("71.2", text(main, R.id.tv_weight_kg));
        // 88.5 kg lies only near Bob's 90.0: stored for Bob, the home keeps Ann's, a toast tells of Bob's data.
        server.scaleWeighs(SN, MAC, 88.5, 500, System.currentTimeMillis());
        // The wait is on the local table and not on the home screen, because the home keeps
        // showing Ann's 71.2.
        AppStartTest.awaitCondition(() -> stored(bob, 88.5) != null);
        assertNotNull(stored(bob, 88.5));
        assertEquals("71.2", text(main, R.id.tv_weight_kg));
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Bob"));
        // 90.0 kg lies near both Bob's 88.5 and Cid's 91.5: nobody's, held as unclaimed data; the home shows the hint.
        server.scaleWeighs(SN, MAC, 90.0, 500, System.currentTimeMillis());
        AppStartTest.awaitCondition(() -> WifiUnclaimDataDao.queryAll().size() == 1);
        assertEquals(1, WifiUnclaimDataDao.queryAll().size());
        assertEquals(90.0, WifiUnclaimDataDao.queryAll().get(0).getWeight(), 0.01);
        assertNull(stored(bob, 90.0));
        assertNull(stored(cid, 90.0));
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_hint_new_data).getVisibility());
    }

    /** The claim screen as the home's hint opens it. */
    private WifiDataClaimActivity claimScreenFromHint(MainActivity main) {
        // Checks that the hint is shown, then opens the claim screen through a controller kept in
        // claimScreen so serverOff can destroy it; idling lets the list fill.
        View hint = main.findViewById(R.id.ll_hint_new_data);
        assertEquals(View.VISIBLE, hint.getVisibility());
        hint.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WifiDataClaimActivity.class.getName(), next.getComponent().getClassName());
        claimScreen = Robolectric.buildActivity(WifiDataClaimActivity.class, next).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return claimScreen.get();
    }

    /** Ticks the list's row that shows this weight. */
    private static void tick(WifiDataClaimActivity claim, String weight) {
        RecyclerView list = claim.findViewById(R.id.dataRecyclerView);
        // Measures and lays out the list at 1080 by 1920 so its rows exist as child views. Only
        // those laid-out rows are searched, and the weight is matched by prefix, so 81.0 matches a
        // row whose text starts with 81.0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView row = list.getChildAt(i).findViewById(R.id.tvWeight);
            if (row.getText().toString().startsWith(weight)) {
                row.performClick();
                return;
            }
        }
        // Fails the test when no laid-out row starts with the weight.
        throw new AssertionError("no row " + weight);
    }

    private static int rows(WifiDataClaimActivity claim) {
        // Counts the adapter's items, so rows that are not laid out are counted too.
        return ((RecyclerView) claim.findViewById(R.id.dataRecyclerView)).getAdapter().getItemCount();
    }

    @Test
    public void unclaimedReadingsShowTheHintAndAreClaimedForTheChosenMember() throws Exception {
        String bob = member("Bob");
        main = mainWithLink();
        // Neither member has an earlier record here, so both readings become unclaimed; the first
        // is stamped a minute before the second.
        server.scaleWeighs(SN, MAC, 80.0, 500, System.currentTimeMillis() - 60_000);
        server.scaleWeighs(SN, MAC, 81.0, 500, System.currentTimeMillis());
        AppStartTest.awaitCondition(() -> WifiUnclaimDataDao.queryAll().size() == 2
                && main.findViewById(R.id.ll_hint_new_data).getVisibility() == View.VISIBLE);
        WifiDataClaimActivity claim = claimScreenFromHint(main);
        assertEquals(2, rows(claim));

        tick(claim, "81.0");
        claim.findViewById(R.id.ivMine).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog members = ShadowDialog.getLatestDialog();
        assertTrue(members instanceof unnamed.ClaimSelectDialog);
        RecyclerView list = members.findViewById(R.id.rcvMembers);
        // The member dialog's list is laid out by hand; child 1 is taken as Bob's row, and its
        // item view gets a down and an up touch event at (1,1).
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1500, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1000, 1500);
        View bobRow = list.getChildAt(1).findViewById(R.id.lyItem);
        long now = SystemClock.uptimeMillis();
        bobRow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
        bobRow.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
        members.findViewById(R.id.tvOK).performClick();

        // Claimed over the link (2005), uploaded as Bob's record, and gone from the list (2004).
        AppStartTest.awaitCondition(() -> rows(claim) == 1 && serverLogged("Wi-Fi record of " + bob));
        assertEquals(1, rows(claim));
        assertTrue(serverLogged("claimed for " + bob));
        assertTrue(serverLogged("Wi-Fi record of " + bob + ": 81.0 kg"));
        assertNotNull(stored(bob, 81.0));
        // Only the 81.0 reading was claimed, so 80.0 is left as the single unclaimed row.
        assertEquals(1, WifiUnclaimDataDao.queryAll().size());
        assertEquals(80.0, WifiUnclaimDataDao.queryAll().get(0).getWeight(), 0.01);
    }

    @Test
    public void ignoredReadingIsDroppedAndOneClaimedOnAnotherPhoneLeavesTheList() throws Exception {
        main = mainWithLink();
        // scaleWeighs returns the reading's JSON; its claimKey names this reading in the other
        // phone's claim message.
        JsonObject first = server.scaleWeighs(SN, MAC, 80.0, 500, System.currentTimeMillis() - 60_000);
        server.scaleWeighs(SN, MAC, 81.0, 500, System.currentTimeMillis());
        AppStartTest.awaitCondition(() -> WifiUnclaimDataDao.queryAll().size() == 2
                && main.findViewById(R.id.ll_hint_new_data).getVisibility() == View.VISIBLE);
        WifiDataClaimActivity claim = claimScreenFromHint(main);
        assertEquals(2, rows(claim));

        // Another phone of the account claims the 80.0 kg reading for Ann: this list drops it, and
        // the home fetches Ann's records.
        WebSocket otherPhone = new WebSocketFactory().createSocket(server.websocketUrl() + "/socket?uid=" + ann
                + "&email=" + URLEncoder.encode(EMAIL, "UTF-8") + "&appPrefixId=2").connect();
        otherPhone.sendText("{\"taskCode\":\"1\",\"type\":1,\"uid\":\"" + ann + "\",\"claimKeys\":[\""
                + first.get("claimKey").getAsString() + "\"]}");
        AppStartTest.awaitCondition(() -> rows(claim) == 1);
        assertEquals(1, rows(claim));
        otherPhone.disconnect();

        // Ignoring the 81.0 kg reading: gone from the server and the phone, nobody's record, the screen closes.
        tick(claim, "81.0");
        claim.findViewById(R.id.ivIgnore).performClick();
        AppStartTest.awaitCondition(claim::isFinishing);
        assertTrue(claim.isFinishing());
        assertTrue(serverLogged("ignored"));
        assertTrue(WifiUnclaimDataDao.queryAll().isEmpty());
        assertNull(stored(ann, 81.0));
        assertFalse(serverLogged("Wi-Fi record of " + ann + ": 81.0"));
        // The server's own unclaimed list for Ann, fetched over HTTP, is empty as well.
        assertEquals(0, Accounts.post(server, "/wifi/unclaimed", "uid", ann).getAsJsonArray("obj").size());
    }

    @Test
    public void linkReconnectsAfterTheServerDropsItAndFallsBackOnceTheRetriesAreSpent() throws Exception {
        record(ann, 70.0);
        main = mainWithLink();
        // The main screen's 30 s heartbeat also reopens a dropped link; this test follows the
        // manager's own retries.
        AppStartTest.stopHeartbeat(main);
        server.dropLinks();
        // The first retry runs at once.
        AppStartTest.awaitCondition(() -> server.links()[1] == 2 && server.links()[0] == 1);
        assertEquals(1, server.links()[0]);
        server.scaleWeighs(SN, MAC, 70.4, 500, System.currentTimeMillis());
        AppStartTest.awaitCondition(() -> "70.4".equals(text(main, R.id.tv_weight_kg)));
        assertEquals("70.4", text(main, R.id.tv_weight_kg));

        // The next waits 2 s, then 4, 8 ... 64; past that the manager hands over to HTTP and stops retrying.
        server.dropLinks();
        // One second into the 2 s wait no new link has opened yet; the wait then ends with the
        // third link.
        Thread.sleep(1000);
        assertEquals(2, server.links()[1]);
        AppStartTest.awaitCondition(() -> server.links()[1] == 3);
        assertEquals(1, server.links()[0]);
        // Sets the manager's private reconnectDelay to 128, beyond the last step of 64, so the
        // next drop is handled as past the retries; the 2.5 s wait then shows no new link and a
        // disconnected status.
        Field delay = PPWebsocketManager.class.getDeclaredField("reconnectDelay");
        delay.setAccessible(true);
        delay.setInt(PPWebsocketManager.getInstance(), 128);
        server.dropLinks();
        Thread.sleep(2500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, server.links()[0]);
        assertEquals(3, server.links()[1]);
        assertEquals(PPWebsocketManager.ConnectStatus.CONNECT_DISCONNECT, PPWebsocketManager.getInstance().getStatus());
        // Without the link, the data comes over HTTP: pulling the home down fetches the unclaimed reading.
        server.scaleWeighs(SN, MAC, 80.0, 500, System.currentTimeMillis());
        // The hint is still hidden before the pull, so the reading reaches the phone only through
        // the refresh.
        assertEquals(View.GONE, main.findViewById(R.id.ll_hint_new_data).getVisibility());
        HomeDashboardTest.pullDown(main.findViewById(R.id.smartRefresh));
        AppStartTest.awaitCondition(() -> main.findViewById(R.id.ll_hint_new_data).getVisibility() == View.VISIBLE);
        assertEquals(View.VISIBLE, main.findViewById(R.id.ll_hint_new_data).getVisibility());
        assertEquals(1, WifiUnclaimDataDao.queryAll().size());
    }
}
