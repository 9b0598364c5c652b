package com.dornenex.healthu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DrinkEntity;
import com.dornenex.healthu.application.MyApplication;
import com.dornenex.healthu.ui.activity.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;



import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.BodyFatDao2;
import unnamed.DrinkService;
import unnamed.SocketHelper;

/**
 * The upload of offline data (DataUploader): records the phone kept while the server could not be
 * reached (flag 0) go to the server once the long link opens, and are then marked uploaded.
 */
@RunWith(RobolectricTestRunner.class)
public class OfflineUploadTest {
    private static final String EMAIL = "ann@example.com";

    private final int mode = MyApplication.sMode;
    private HealthServer server;
    private MainActivity main;

    @Before
    public void memberWithAWifiScale() throws Exception {
        server = AppStartTest.startServer();
        MyApplication.sMode = 1;
        System.setProperty("healthu.scale.inRange", "false");
        AppStartTest.freshLongLink();
    }

    @After
    public void serverOff() throws Exception {
        if (main != null) {
            AppStartTest.stopHeartbeat(main);
        }
        SocketHelper.disconnect();
        AppStartTest.stopServer();
        MyApplication.sMode = mode;
        System.clearProperty("healthu.scale.inRange");
    }

    @Test
    public void recordsKeptOfflineAreUploadedWhenTheLongLinkOpens() throws Exception {
        String ann = Accounts.loggedInMember(server, EMAIL, "secret1", "Ann", 60);
        // The account holds a Wi-Fi scale, so the main screen opens the long link.
        Accounts.wifiScale(EMAIL, "WS0001", "CF:E7:55:00:00:09");
        // The phone holds, not uploaded: a weighing and a day's cups.
        BodyFat weighing = new BodyFat();
        weighing.setUid(ann);
        weighing.setInfoId(ann + "-offline");
        weighing.setSex(0);
        weighing.setTimeStamp(1_700_000_000_000L);
        weighing.setWeightKg(61.4);
        BodyFatDao2.saveIfNew(weighing);
        DrinkEntity cups = new DrinkEntity();
        cups.setUserId(ann);
        cups.setDrinkTime("2026-12-15");
        cups.setCupNum(5);
        cups.setUpdateTime(System.currentTimeMillis());
        DrinkService.getInstance().saveDrink(cups);

        main = AppStartTest.launchExpecting(MainActivity.class);
        AppStartTest.awaitCondition(() -> server.links()[0] == 1
                && BodyFatDao2.findByInfoId(ann + "-offline").getFlag() == 1
                && DrinkService.getInstance().queryNotUploaded().isEmpty());

        // The server now holds them; the phone marks them uploaded.
        String records = Accounts.call(cb -> ApiClient.getInstance().fetchBodyFats(ann, RuntimeEnvironment.getApplication(), cb));
        assertTrue(records, records.contains(ann + "-offline") && records.contains("61.4"));
        assertTrue(server.log().stream().anyMatch(l -> l.contains("drinks of " + ann + " on 2026-12-15: 5 cups")));
        assertEquals(1, BodyFatDao2.findByInfoId(ann + "-offline").getFlag());
        assertTrue(DrinkService.getInstance().queryNotUploaded().isEmpty());
    }
}
