/*
 * Checks, through DeviceManager and the scale its ppScale reports in range, the connect and
 * disconnect reports, the scale's clock, light, reset and clear commands, Wi-Fi setup over BLE,
 * the firmware update and the device log. setUp gives the scale a MAC, an SN, light 50 and two
 * visible networks, and stores it as bound. Each test then calls DeviceManager, runs queued work
 * with Calls.idle, and asserts on recorded callbacks or the scale's state. Results for a
 * ClearCallback or DeviceLogListener are recorded by separate Calls instances, made through as().
 */
package com.dornenex.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dornenex.android.db.bean.DeviceInfo;
import com.norveto.ppscale.device.StandInScale;
import com.norveto.ppscale.vo.PPWifiModel;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import unnamed.ClearCallback;
import unnamed.DeviceLogListener;

/**
 * The link, the scale's settings, Wi-Fi over BLE, the firmware update and the device log, through
 * DeviceManager against the stand-in scale.
 */
@RunWith(RobolectricTestRunner.class)
public class ScaleSettingsTest {

    private static final String MAC = "CF:E7:55:00:00:0A";

    private Calls calls;
    private DeviceInfo device;

    @Before
    public void setUp() {
        calls = Calls.listening();
        // Each network is ssid/signal/password, and the second has an empty password, which the
        // last configWifi in the Wi-Fi test relies on; light 50 is the value a reset brings back.
        Calls.scale("mac", MAC, "sn", "SN0042", "light", "50", "wifi", "HomeNet/55/secret1;Office/85/");
        device = Calls.bound(MAC);
    }

    @After
    public void tearDown() {
        Calls.clearScale();
    }

    private static StandInScale scale() {
        return DeviceManager.getInstance().ppScale.scaleInRange();
    }

    private void connect() {
        DeviceManager.getInstance().startConnectDevice(device);
        Calls.idle(1);
    }

    @Test
    public void connectingAndDisconnectingReportTheLinkState() {
        DeviceManager manager = DeviceManager.getInstance();
        manager.onStartScanDevice(Arrays.asList(device), null, false, 0);
        // stopSearch runs before any idle step, so the search ends before it can connect and no
        // connected report follows.
        manager.stopSearch();
        Calls.idle(2);
        assertEquals(0, calls.count("connected"));

        connect();
        assertEquals(1, calls.count("connected"));
        // Each way of dropping the link, forceDisconnect here and stopBle below, reports
        // dismissConnect once.
        manager.forceDisconnect();
        Calls.idle(1);
        assertEquals(1, calls.count("dismissConnect"));

        // The bind connect reports connected just as the plain connect does.
        manager.startBindConnectDevice(device);
        Calls.idle(1);
        assertEquals(2, calls.count("connected"));
        manager.stopBle();
        Calls.idle(1);
        assertEquals(2, calls.count("dismissConnect"));

        // A scale out of range: the attempt is dropped.
        DeviceInfo away = new DeviceInfo();
        away.setAddress("AA:BB:CC:DD:EE:FF");
        // The address matches no scale in range; four idle steps let the attempt end as a third
        // dismissConnect with no connected.
        manager.startConnectDevice(away);
        Calls.idle(4);
        assertEquals(2, calls.count("connected"));
        assertEquals(3, calls.count("dismissConnect"));
    }

    @Test
    public void timeLightResetAndClearingChangeTheScale() {
        Calls.scale("history", "2024-05-01 08:00:00/71.2/500");
        Calls results = new Calls();
        ClearCallback clear = results.as(ClearCallback.class);
        DeviceManager manager = DeviceManager.getInstance();
        // Clearing before any connection fails, so the four successes later come only from the
        // calls made while connected.
        manager.clearHistoryData(clear);
        Calls.idle(1);
        assertEquals(1, results.count("onClearFail"));

        connect();
        // 86400000 ms × 365 × 20 is about 20 years, so before syncTime the scale's clock lags far
        // behind the phone's.
        assertTrue(scale().timeMillis() < System.currentTimeMillis() - 86400000L * 365 * 20);
        manager.syncTime();
        Calls.idle(1);
        // After syncTime the clock must match the phone's within 60000 ms, one minute.
        assertEquals(System.currentTimeMillis(), scale().timeMillis(), 60000);

        // setLight and getLight run in order on one idle step, so the read reports 30.
        manager.setLight(30);
        manager.getLight();
        Calls.idle(1);
        assertEquals(30, calls.last("onMonitorLightValueChange")[0]);
        manager.resetDevice();
        manager.getLight();
        Calls.idle(1);
        assertEquals(1, calls.count("onMonitorResetStateSuccess"));
        // The reset brings the light back to 50, the value setUp gave the scale.
        assertEquals(50, calls.last("onMonitorLightValueChange")[0]);

        manager.clearHistoryData(clear);
        manager.clearDeviceUserInfo(clear);
        manager.clearSettingInfo(clear);
        manager.clearAllDeviceInfo(clear);
        Calls.idle(1);
        // Once connected, each of the four clears succeeds, and clearing the history leaves the
        // scale with no records.
        assertEquals(4, results.count("onClearSuccess"));
        assertTrue(scale().history(null).isEmpty());
    }

    @Test
    public void wifiSetupOverBleJoinsTheNetworkTheScaleSees() {
        DeviceManager manager = DeviceManager.getInstance();
        // No connect comes first, because onStartConfigWifi reaches the scale itself; a password
        // that does not match the network's makes the scale fail with this message.
        manager.onStartConfigWifi("HomeNet", "wrong", MAC, "scale.example.com");
        Calls.idle(2);
        assertEquals("The scale could not connect to the router", calls.last("onConfigResultFail")[0]);

        // The link is dropped before the retry, so onStartConfigWifi starts again from no
        // connection.
        manager.forceDisconnect();
        manager.onStartConfigWifi("HomeNet", "secret1", MAC, "scale.example.com");
        Calls.idle(2);
        // A successful setup reports the scale's SN, and the scale keeps the SSID and domain that
        // were passed in.
        assertEquals("SN0042", calls.last("onConfigResultSuccess")[0]);
        assertEquals("HomeNet", scale().wifiSsid());
        assertEquals("scale.example.com", scale().domain());

        manager.getWifiList();
        Calls.idle(1);
        List<?> networks = (List<?>) calls.last("onMonitorWiFiListSuccess")[0];
        // The list keeps setUp's order, so index 1 is the second network, with signal 85.
        assertEquals("Office", ((PPWifiModel) networks.get(1)).getSsid());
        assertEquals(85, ((PPWifiModel) networks.get(1)).getSign());

        Calls results = new Calls();
        manager.clearConfigWifiInfo(results.as(ClearCallback.class));
        Calls.idle(1);
        assertEquals(1, results.count("onClearSuccess"));
        // Clearing the Wi-Fi setting leaves the scale with no SSID.
        assertNull(scale().wifiSsid());

        // configWifi on the open link joins the network with the empty password, then
        // exitConfigWifi ends the setup; this success carries an empty string instead of the SN,
        // and the fail count stays at one, from the first attempt.
        manager.configWifi("Office", "", "scale.example.com");
        manager.exitConfigWifi();
        Calls.idle(1);
        assertEquals("", calls.last("onConfigResultSuccess")[0]);
        assertEquals("Office", scale().wifiSsid());
        assertEquals(1, calls.count("onConfigResultFail"));
    }

    @Test
    public void firmwareUpdateNeedsTheScaleOnWifiAndTheLogIsWrittenToAFile() throws Exception {
        DeviceManager manager = DeviceManager.getInstance();
        connect();
        manager.startOTA();
        Calls.idle(1);
        // The update is refused while the scale has no Wi-Fi.
        assertEquals(1, calls.count("onUpdateFail"));

        manager.configWifi("HomeNet", "secret1", "scale.example.com");
        manager.startOTA();
        Calls.idle(3);
        assertEquals(1, calls.count("onStartUpdate"));
        // One start, then six progress reports ending at 100, then one success.
        assertEquals(100, calls.last("onUpdateProgress")[0]);
        assertEquals(6, calls.count("onUpdateProgress"));
        assertEquals(1, calls.count("onUpdateSucess"));

        Calls log = new Calls();
        manager.syncLog();
        // The listener is set after syncLog but before the idle step, so the log work run during
        // that step still reaches it.
        manager.setDeviceLogInterface(log.as(DeviceLogListener.class));
        Calls.idle(1);
        assertEquals(1, log.count("onStart"));
        // onComplete's first argument is the path of the written log file; its text must hold
        // entries for this test's connection and firmware update.
        String text = new String(Files.readAllBytes(new File((String) log.last("onComplete")[0]).toPath()));
        assertTrue(text.contains("connected"));
        assertTrue(text.contains("firmware updated"));
    }
}
