/*
 * Checks, through DeviceManager and the scale its ppScale reports in range, how members are synced
 * to a torre scale and how stored records come back under both protocols. Each test gets a new
 * Calls listener, sets the scale's MAC and protocol before running, and clears the scale
 * afterwards. It then drives DeviceManager, lets queued work run with Calls.idle, and asserts on
 * the recorded callbacks and on the scale's own state.
 */
package com.dornenex.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.norveto.ppscale.device.StandInScale;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.DeviceInfoStore;

/**
 * The members kept on a Torre scale and the records the scales hand over, through DeviceManager
 * against the stand-in scale.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleMembersTest {

    private static final String MAC = "CF:E7:55:00:00:09";

    private Calls calls;

    @Before
    public void setUp() {
        calls = Calls.listening();
        Calls.scale("mac", MAC, "protocol", "torre");
    }

    @After
    public void tearDown() {
        // Clears the scale's settings after each test, so values one test sets, such as a history
        // string, do not reach the next.
        Calls.clearScale();
    }

    private static StandInScale scale() {
        // The scale as ppScale sees it in range; tests read its member list and stored history
        // directly.
        return DeviceManager.getInstance().ppScale.scaleInRange();
    }

    /** Bind search, then the bind screen connects to the Torre scale it was shown. */
    private void bindTorre(UserInfo user) {
        DeviceManager.getInstance().onStartBindDevice(user);
        // One idle step lets the bind search report the torre scale; only then does
        // calls.last("onFindTorreDevice") hold the DeviceInfo the bind connect needs.
        Calls.idle(1);
        DeviceManager.getInstance().startBindConnectDevice((DeviceInfo) calls.last("onFindTorreDevice")[0]);
        // Two more steps let the connect and the member sync it starts finish before the caller
        // asserts.
        Calls.idle(2);
    }

    @Test
    public void bindingSyncsEveryMemberAndTheScaleKeepsThemUntilDeleted() {
        UserInfo ann = Calls.member("u1", "Ann", 0, 165, 34);
        // Both members are made before binding, so the bind syncs two members even though only Ann
        // is passed in.
        UserInfo bob = Calls.member("u2", "Bob", 1, 180, 40);
        bindTorre(ann);

        // The slice from the delete success to the sync end fixes the order: the scale's members
        // are deleted first, then one sync start per member (two here), then the end.
        assertEquals(Arrays.asList("onDeleteUserInfoSuccess", "onStartSyncUserInfo", "onStartSyncUserInfo", "onEndSyncUserInfo"),
                calls.names().subList(calls.names().indexOf("onDeleteUserInfoSuccess"), calls.names().indexOf("onEndSyncUserInfo") + 1));
        assertEquals(MAC, ((DeviceInfo) calls.last("onBindSuccess")[1]).getAddress());
        // Each entry joins the account's e-mail and a member uid with an underscore, one per
        // synced member, in the order they were made.
        assertEquals(Arrays.asList("ann@example.com_u1", "ann@example.com_u2"), scale().userList());

        // Weighing later: the scale lists the same members, so only the member is confirmed.
        DeviceManager.getInstance().forceDisconnect();
        // The device must be saved first so getBoundDevices() returns it for the scan below.
        DeviceInfoStore.saveDevice((DeviceInfo) calls.last("onBindSuccess")[1]);
        DeviceManager.getInstance().onStartScanDevice(DeviceInfoStore.getBoundDevices(), ann, false, 0);
        Calls.idle(3);
        // The scale already lists both members, so the reconnect only confirms the current member,
        // once.
        assertEquals(1, calls.count("onConfirmCurrentUserInfoSuccess"));
        DeviceManager.getInstance().getUserList();
        Calls.idle(1);
        // Asking for the user list confirms the current member again, raising the count to two.
        assertEquals(2, calls.count("onConfirmCurrentUserInfoSuccess"));

        DeviceManager.getInstance().deleteUserInfo(bob);
        Calls.idle(1);
        // Deleting Bob removes only his entry; deleteAllUserInfo then empties the list.
        assertEquals(Arrays.asList("ann@example.com_u1"), scale().userList());
        DeviceManager.getInstance().deleteAllUserInfo();
        Calls.idle(1);
        assertTrue(scale().userList().isEmpty());
    }

    @Test
    public void withoutCachedMembersTheSyncFailsAndNothingIsBound() {
        // Made directly rather than through Calls.member, so no members are cached for the bind to
        // sync.
        UserInfo stranger = new UserInfo();
        stranger.setUid("u9");
        bindTorre(stranger);

        assertEquals(1, calls.count("onSyncUserInfoFail"));
        assertEquals(0, calls.count("onBindSuccess"));
        assertTrue(scale().userList().isEmpty());
    }

    @Test
    public void torreRecordsGoToTheMemberTheyWereWeighedFor() throws Exception {
        // Each record between semicolons is time/weight/impedance/uid; two belong to u1 and one to
        // u2, so the sync groups them under two members.
        Calls.scale("history", "2024-05-01 08:00:00/71.2/500/u1;2024-05-01 09:00:00/55.0/600/u2;2024-05-02 08:00:00/70.8/505/u1");
        UserInfo ann = Calls.member("u1", "Ann", 1, 175, 30);
        UserInfo bob = Calls.member("u2", "Bob", 0, 160, 8);
        DeviceManager.getInstance().startConnectDevice(Calls.bound(MAC));
        Calls.idle(1);
        DeviceManager.getInstance().startTorreSyncHistory();
        Calls.idle(2);

        List<Object[]> perMember = calls.all("onSyncUserHistorySuccess");
        // One success callback per member, Ann first with her two records.
        assertEquals(2, perMember.size());
        assertEquals(ann.getUid(), ((UserInfo) perMember.get(0)[0]).getUid());
        List<?> annRecords = (List<?>) perMember.get(0)[1];
        assertEquals(2, annRecords.size());
        BodyFat first = (BodyFat) annRecords.get(0);
        assertEquals("u1", first.getUid());
        assertEquals(71.2, first.getWeightKg(), 0.001);
        // The expected time is parsed with the same pattern in the JVM's default zone, so the
        // record's time must be read in that zone too.
        assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse("2024-05-01 08:00:00").getTime(), first.getTimeStamp());
        // The last member whose sync started is Bob, so the members are handled Ann first, then
        // Bob.
        assertEquals(bob.getUid(), ((UserInfo) calls.last("onStartSyncUserHistory")[0]).getUid());
        List<?> bobRecords = (List<?>) perMember.get(1)[1];
        assertEquals("u2", ((BodyFat) bobRecords.get(0)).getUid());
        assertEquals(55.0, ((BodyFat) bobRecords.get(0)).getWeightKg(), 0.001);
        assertEquals(1, calls.count("onHistoryEnd"));
    }

    @Test
    public void aStandardScaleHandsAllItsRecordsOverWhileWeighingAndDeletesThem() {
        // A standard scale's records carry no uid, only time/weight/impedance.
        Calls.scale("protocol", "standard", "history", "2024-05-01 08:00:00/71.2/500;2024-05-02 08:00:00/70.8/505");
        UserInfo ann = Calls.member("u1", "Ann", 1, 175, 30);
        Calls.bound(MAC);
        // The third argument is true here and false in the other scans; with it, the scale hands
        // over its records during the weighing.
        DeviceManager.getInstance().onStartScanDevice(DeviceInfoStore.getBoundDevices(), ann, true, 0);
        Calls.idle(3);

        List<Object[]> records = calls.all("onHistoryData");
        assertEquals(2, records.size());
        // Records arrive in stored order, each paired with the device it came from.
        assertEquals(70.8, ((BodyFat) records.get(1)[0]).getWeightKg(), 0.001);
        assertEquals(MAC, ((DeviceInfo) records.get(1)[1]).getAddress());
        assertEquals(1, calls.count("onHistoryEnd"));
        // After the handover the scale holds no records.
        assertTrue(scale().history(null).isEmpty());
    }
}
