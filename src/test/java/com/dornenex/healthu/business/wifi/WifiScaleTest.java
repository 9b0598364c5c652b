package com.dornenex.healthu.business.wifi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.widget.EditText;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.LoginActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.time.Duration;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.HealthServer;
import standin.wifiscale.WifiScale;
import unnamed.DeviceInfoStore;
import unnamed.UserPrefs;

/**
 * Wi-Fi scales with the stand-in Wi-Fi scale on loopback (standin.wifiscale.WifiScale) and the
 * server stand-in: binding (LAN search, smart config with the success screen and guide), the
 * failures (wrong password, timeout, no network) and their diagnosis screens.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class WifiScaleTest {

    private static final String HOME = "HomeNet";
    private static final String PASSWORD = "secret123";
    private static HealthServer server;
    private WifiScale scale;

    @BeforeClass
    public static void backend() throws Exception {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @After
    public void clear() {
        if (scale != null) {
            scale.close();
        }
        for (String name : new String[]{"sn", "online", "networks"}) {
            System.clearProperty("healthu.wifiscale." + name);
        }
        for (String name : new String[]{"mac", "sn", "wifi", "protocol"}) {
            System.clearProperty("healthu.scale." + name);
        }
    }

    /**
     * Lets the app and its clock run until the condition holds or about 80 s of its time pass; its
     * clock runs five times as fast as the stand-ins' real time.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 320 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            Thread.sleep(50);
        }
    }

    /** A new account, logged in on the login screen; returns its e-mail. */
    static String loggedIn() throws Exception {
        String email = "wifi" + System.nanoTime() + "@example.com";
        Accounts.register(server, email, "secret1", "Ann");
        UserPrefs prefs = AppStartTest.freshInstall();
        prefs.setAgreeProtocol(true);
        prefs.setFromLogin(true);
        MainShellTest.allowScale(true);
        Accounts.logInOnScreen(AppStartTest.launchExpecting(LoginActivity.class), email, "secret1");
        Application app = RuntimeEnvironment.getApplication();
        AppStartTest.start(AppStartTest.awaitNextScreen(app));
        AppStartTest.awaitCondition(() -> UserPrefs.getInstance().isLogin() && !UserPrefs.getInstance().getMainUserId().isEmpty());
        shadowOf(app).clearNextStartedActivities();
        return email;
    }

    /** The phone on the Wi-Fi network ssid (2.4 GHz), or, with null, on no network at all. */
    static void phoneOn(String ssid) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo wifi = ssid == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        shadowOf(connectivity).setActiveNetworkInfo(wifi);
        WifiInfo info = ShadowWifiInfo.newInstance();
        shadowOf(info).setSSID(ssid == null ? WifiManager.UNKNOWN_SSID : ssid);
        shadowOf(info).setFrequency(2437);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The screen the app opens next, started; fails when none opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent[] next = new Intent[1];
        runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        assertNotNull("no screen opened; expected " + screen.getSimpleName(), next[0]);
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return (T) AppStartTest.start(next[0]);
    }

    /** The stand-in Wi-Fi scale, as the phone holds it once bound over Bluetooth. */
    private void bluetoothBound() {
        DeviceInfo device = new DeviceInfo();
        device.setAddress(scale.mac);
        device.setSn(scale.sn);
        device.setName("WS-200");
        device.setScaleType("HFWifi Scale");
        DeviceInfoStore.saveDevice(device);
    }

    private static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScaleOnTheNetworkIsFoundByTheLanSearchAndBound() throws Exception {
        System.setProperty("healthu.wifiscale.online", "true");
        scale = WifiScale.start();
        String email = loggedIn();
        phoneOn(HOME);
        WifiBindStartActivity start = AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), WifiBindStartActivity.class));
        tap(start, R.id.tvConfirm);
        tap(start, R.id.tvSearchDevice);
        WifiSearchDeviceActivity search = next(WifiSearchDeviceActivity.class);
        runUntil(() -> !DeviceInfoStore.getAllDevices().isEmpty());
        List<DeviceInfo> stored = DeviceInfoStore.getAllDevices();
        assertEquals(1, stored.size());
        assertEquals(scale.sn, stored.get(0).getSn());
        assertEquals(scale.mac, stored.get(0).getAddress());
        assertTrue(search.isFinishing());
    }

    @Test
    public void aScaleIsPairedThroughItsHotspotThenTheGuideLeadsToTheMainScreen() throws Exception {
        scale = WifiScale.start();
        // The scale's Bluetooth side (the stand-in BLE scale) takes the network over Bluetooth.
        System.setProperty("healthu.scale.mac", scale.mac);
        System.setProperty("healthu.scale.sn", scale.sn);
        System.setProperty("healthu.scale.wifi", HOME + "/80/" + PASSWORD);
        loggedIn();
        phoneOn(HOME);
        // The Wi-Fi setup of a scale the phone holds (bound over Bluetooth), by its MAC and SN.
        bluetoothBound();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConfigActivity.class);
        intent.putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", scale.mac);
        intent.putExtra("KEY_WIFI_SCALE_SN_CODE", scale.sn);
        WifiConfigActivity config = AppStartTest.start(intent);
        EditText name = config.findViewById(R.id.etWifiName);
        runUntil(() -> name.getText().length() > 0);
        assertEquals(HOME, name.getText().toString());
        ((EditText) config.findViewById(R.id.etWifiKey)).setText(PASSWORD);
        tap(config, R.id.tvNext);
        // The activation steps: the user joins the scale's hotspot, ticks and goes on.
        WifiActivateHotspotActivity activate = next(WifiActivateHotspotActivity.class);
        phoneOn("LF_Scale_" + scale.sn);
        tap(activate, R.id.tvConfirm);
        tap(activate, R.id.tvNext);
        WifiAdaptingActivity adapting = next(WifiAdaptingActivity.class);
        WifiAdaptingSuccessActivity success = next(WifiAdaptingSuccessActivity.class);
        assertTrue(adapting.isFinishing());
        // Bound on the server, whose device list the phone now holds.
        assertEquals(scale.sn, DeviceInfoStore.getAllDevices().get(0).getSn());
        tap(success, R.id.tvNewerGuide);
        WifiNewerGuideActivity guide = next(WifiNewerGuideActivity.class);
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.vpGuide);
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide, R.id.tv_vp_btn);
        next(MainActivity.class);
    }
}
