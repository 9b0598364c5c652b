/*
 * Runs the Wi-Fi scale screens under Robolectric against a HealthServer started once for the class
 * and a loopback WifiScale started per test. Both the scale and the app's Bluetooth side are
 * steered through system properties, which clear() wipes after each test. Each flow logs in a
 * fresh account with loggedIn and sets the phone's Wi-Fi state with phoneOn. It then opens one
 * screen by intent and follows the app's own navigation with next, which takes the next started
 * activity or keeps stepping the main looper and real time through runUntil until one appears.
 * pairWith holds the steps shared by the failure tests, so they differ only in the properties set
 * before it and the screens they expect after it.
 */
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

import java.io.File;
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

    /**
     * Network name and key the phone is on. The Bluetooth side gets them through
     * healthu.scale.wifi as "HomeNet/80/secret123", and the tests type them into the setup
     * screens.
     */
    private static final String HOME = "HomeNet";
    private static final String PASSWORD = "secret123";
    /**
     * Shared by every test in the class, so accounts and scale SNs must be unique per test.
     */
    private static HealthServer server;
    /**
     * Set only by tests that start a scale; JUnit makes a new instance per test, so it stays null
     * in the others.
     */
    private WifiScale scale;

    @BeforeClass
    public static void backend() throws Exception {
        // The returned server is kept so tests can read server.log().
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @After
    public void clear() {
        // Closing the scale after each test keeps one test's scale from answering in the next.
        if (scale != null) {
            scale.close();
        }
        // System properties are process-wide, so any left set would steer the next test's scale or
        // Bluetooth side.
        for (String name : new String[]{"sn", "online", "networks"}) {
            System.clearProperty("healthu.wifiscale." + name);
        }
        for (String name : new String[]{"mac", "sn", "wifi", "protocol", "inRange"}) {
            System.clearProperty("healthu.scale." + name);
        }
    }

    /**
     * Lets the app and its clock run until the condition holds or about 80 s of its time pass; its
     * clock runs five times as fast as the stand-ins' real time.
     */
    static void runUntil(BooleanSupplier done) throws InterruptedException {
        // The condition is checked before each round, so one that already holds costs nothing. At
        // the limit the loop just returns, and the caller's own assertion reports the failure.
        for (int i = 0; i < 320 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
            // The real sleep gives the scale's and server's threads time to answer between looper
            // steps.
            Thread.sleep(50);
        }
    }

    /** A new account, logged in on the login screen; returns its e-mail. */
    static String loggedIn() throws Exception {
        // nanoTime keeps the address unique on the shared server, so registering never collides
        // with an earlier test.
        String email = "wifi" + System.nanoTime() + "@example.com";
        Accounts.register(server, email, "secret1", "Ann");
        // The preferences are set on the fresh install before launch, and launchExpecting then
        // requires the login screen to open first.
        UserPrefs prefs = AppStartTest.freshInstall();
        prefs.setAgreeProtocol(true);
        prefs.setFromLogin(true);
        MainShellTest.allowScale(true);
        Accounts.logInOnScreen(AppStartTest.launchExpecting(LoginActivity.class), email, "secret1");
        Application app = RuntimeEnvironment.getApplication();
        // The screen the login asks for is started, and the wait lasts until the preferences show
        // a login with a main user id.
        AppStartTest.start(AppStartTest.awaitNextScreen(app));
        AppStartTest.awaitCondition(() -> UserPrefs.getInstance().isLogin() && !UserPrefs.getInstance().getMainUserId().isEmpty());
        // Screens queued during login are dropped, so next() in the caller sees only screens its
        // own steps open.
        shadowOf(app).clearNextStartedActivities();
        return email;
    }

    /** The phone on the Wi-Fi network ssid (2.4 GHz), or, with null, on no network at all. */
    static void phoneOn(String ssid) {
        phoneOn(ssid, ssid != null);
    }

    /** The phone on the Wi-Fi network ssid, with or without a way to the internet. */
    static void phoneOn(String ssid, boolean online) {
        Context app = RuntimeEnvironment.getApplication();
        ConnectivityManager connectivity = (ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With a null ssid there is no Wi-Fi NetworkInfo at all, so both network lookups return
        // null.
        NetworkInfo wifi = ssid == null ? null : ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi);
        // When offline, Wi-Fi stays connected but there is no active network, and the app reads
        // that as no way to the internet.
        shadowOf(connectivity).setActiveNetworkInfo(online ? wifi : null);
        WifiInfo info = ShadowWifiInfo.newInstance();
        // With no network, the SSID is the platform's unknown value, as on a real phone without
        // Wi-Fi.
        shadowOf(info).setSSID(ssid == null ? WifiManager.UNKNOWN_SSID : ssid);
        // 2437 MHz lies in the 2.4 GHz band.
        shadowOf(info).setFrequency(2437);
        shadowOf((WifiManager) app.getSystemService(Context.WIFI_SERVICE)).setConnectionInfo(info);
    }

    /** The screen the app opens next, started; fails when none opens. */
    @SuppressWarnings("unchecked")
    static <T extends Activity> T next(Class<T> screen) throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        // A screen already asked for starts before the app's clock moves on.
        Intent[] next = {shadowOf(app).getNextStartedActivity()};
        // The result sits in a one-element array because the lambda cannot assign a local
        // variable. The clock only moves when nothing is queued yet.
        if (next[0] == null) {
            runUntil(() -> (next[0] = shadowOf(app).getNextStartedActivity()) != null);
        }
        assertNotNull("no screen opened; expected " + screen.getSimpleName(), next[0]);
        // A different screen fails here, with both class names in the message.
        assertEquals(screen.getName(), next[0].getComponent().getClassName());
        return (T) AppStartTest.start(next[0]);
    }

    /**
     * From the Wi-Fi setup of the Bluetooth-bound scale to the activation screen's Next, with the
     * password typed; the phone has joined the scale's hotspot, with or without a way to the
     * internet.
     */
    private void pairWith(String password, boolean internet) throws Exception {
        // These three properties are set before login, so the Bluetooth side already knows this
        // scale's MAC, SN and network when the app reaches it.
        System.setProperty("healthu.scale.mac", scale.mac);
        System.setProperty("healthu.scale.sn", scale.sn);
        System.setProperty("healthu.scale.wifi", HOME + "/80/" + PASSWORD);
        loggedIn();
        phoneOn(HOME);
        // The device must be stored before the setup screen opens, because that screen is given
        // only the MAC to find it by.
        bluetoothBound();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WifiConfigActivity.class);
        intent.putExtra("KEY_WIFI_SCALE_MAC_ADDRESS", scale.mac);
        WifiConfigActivity config = AppStartTest.start(intent);
        EditText name = config.findViewById(R.id.etWifiName);
        // The name field fills itself from the phone's Wi-Fi (HOME) after a while, so the key is
        // typed only once it is filled.
        runUntil(() -> name.getText().length() > 0);
        ((EditText) config.findViewById(R.id.etWifiKey)).setText(password);
        tap(config, R.id.tvNext);
        WifiActivateHotspotActivity activate = next(WifiActivateHotspotActivity.class);
        // The phone moves to the scale's hotspot, named from its SN, between the activation
        // screens. The internet flag chooses between the pairing path and the network-error path.
        phoneOn("LF_Scale_" + scale.sn, internet);
        // The box is ticked before Next, as in the full pairing test.
        tap(activate, R.id.tvConfirm);
        tap(activate, R.id.tvNext);
    }

    /** The stand-in Wi-Fi scale, with an SN of its own (the tests share the server). */
    private static WifiScale startScale() throws Exception {
        // nanoTime modulo 10^14 gives at most 14 digits, zero-padded behind "HF". For example,
        // 1234 becomes HF00000000001234, always 16 characters. The property is set before start().
        System.setProperty("healthu.wifiscale.sn", String.format("HF%014d", System.nanoTime() % 100000000000000L));
        return WifiScale.start();
    }

    /** The stand-in Wi-Fi scale, as the phone holds it once bound over Bluetooth. */
    private void bluetoothBound() {
        // The stored record carries the same MAC and SN as the loopback scale, so later steps
        // match it by either.
        DeviceInfo device = new DeviceInfo();
        device.setAddress(scale.mac);
        device.setSn(scale.sn);
        device.setName("WS-200");
        device.setScaleType("HFWifi Scale");
        DeviceInfoStore.saveDevice(device);
    }

    private static void tap(Activity screen, int id) {
        // idle() runs only what the click posted to the main looper, without moving the clock.
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void aScaleOnTheNetworkIsFoundByTheLanSearchAndBound() throws Exception {
        // "online" puts the scale on the network so the LAN search can reach it.
        System.setProperty("healthu.wifiscale.online", "true");
        scale = startScale();
        String email = loggedIn();
        phoneOn(HOME);
        WifiBindStartActivity start = AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), WifiBindStartActivity.class));
        tap(start, R.id.tvConfirm);
        tap(start, R.id.tvSearchDevice);
        WifiSearchDeviceActivity search = next(WifiSearchDeviceActivity.class);
        // The scale counts as bound once it appears in the local device store.
        runUntil(() -> !DeviceInfoStore.getAllDevices().isEmpty());
        List<DeviceInfo> stored = DeviceInfoStore.getAllDevices();
        assertEquals(1, stored.size());
        assertEquals(scale.sn, stored.get(0).getSn());
        assertEquals(scale.mac, stored.get(0).getAddress());
        // The search screen closes itself after binding.
        assertTrue(search.isFinishing());
    }

    @Test
    public void aScaleIsPairedThroughItsHotspotThenTheGuideLeadsToTheMainScreen() throws Exception {
        scale = startScale();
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
        // Unlike in pairWith, the SN is passed here as well.
        intent.putExtra("KEY_WIFI_SCALE_SN_CODE", scale.sn);
        WifiConfigActivity config = AppStartTest.start(intent);
        EditText name = config.findViewById(R.id.etWifiName);
        runUntil(() -> name.getText().length() > 0);
        // Prefilled from the phone's SSID set by phoneOn(HOME).
        assertEquals(HOME, name.getText().toString());
        ((EditText) config.findViewById(R.id.etWifiKey)).setText(PASSWORD);
        tap(config, R.id.tvNext);
        // The activation steps: the user joins the scale's hotspot, ticks and goes on.
        WifiActivateHotspotActivity activate = next(WifiActivateHotspotActivity.class);
        phoneOn("LF_Scale_" + scale.sn);
        tap(activate, R.id.tvConfirm);
        tap(activate, R.id.tvNext);
        // The waiting screen comes first, then the success screen, and the waiting screen
        // finishes.
        WifiAdaptingActivity adapting = next(WifiAdaptingActivity.class);
        WifiAdaptingSuccessActivity success = next(WifiAdaptingSuccessActivity.class);
        assertTrue(adapting.isFinishing());
        // Bound on the server, whose device list the phone now holds.
        assertEquals(scale.sn, DeviceInfoStore.getAllDevices().get(0).getSn());
        tap(success, R.id.tvNewerGuide);
        WifiNewerGuideActivity guide = next(WifiNewerGuideActivity.class);
        androidx.viewpager.widget.ViewPager pages = guide.findViewById(R.id.vpGuide);
        // The guide has five pages. Index 4 is the last, and the test jumps there without
        // animation so the button that leaves the guide can be tapped.
        assertEquals(5, pages.getAdapter().getCount());
        pages.setCurrentItem(4, false);
        shadowOf(Looper.getMainLooper()).idle();
        tap(guide, R.id.tv_vp_btn);
        next(MainActivity.class);
    }

    @Test
    public void aWrongPasswordReportedByTheScaleShowsTheBluetoothSetupFailure() throws Exception {
        scale = startScale();
        // The key typed differs from the PASSWORD the Bluetooth side holds, and the scale reports
        // the failure.
        pairWith("wrongpass1", true);
        next(WifiAdaptingActivity.class);
        WifiBleConfigFailureActivity failure = next(WifiBleConfigFailureActivity.class);
        // The scale's answer: it could not join the router.
        String message = ((android.widget.TextView) failure.findViewById(R.id.config_wifi_fail_id_msg)).getText().toString();
        assertEquals(failure.getString(com.dornenex.theme.R.string.router_connection_failed), message);
        // After a failure, no network name is stored on the device.
        assertTrue(DeviceInfoStore.getAllDevices().get(0).getSsid() == null);
        // Retry goes back to the network and password.
        tap(failure, R.id.tv_retry);
        next(WifiConfigActivity.class);
    }

    @Test
    public void noAnswerWithinTheTimeEndsInTheFailedScreenAndItsDiagnosis() throws Exception {
        scale = startScale();
        // With inRange false, the scale never answers, so only the time limit ends the wait.
        System.setProperty("healthu.scale.inRange", "false");
        pairWith(PASSWORD, true);
        WifiAdaptingActivity adapting = next(WifiAdaptingActivity.class);
        WifiAdaptingFailedActivity failed = next(WifiAdaptingFailedActivity.class);
        assertTrue(adapting.isFinishing());
        // The server logs the failed pairing under this scale's SN, which stays unique on the
        // shared server.
        assertTrue(server.log().stream().anyMatch(line -> line.startsWith("pairing of " + scale.sn) && line.contains("failed")));
        // The first cause leads to diagnosis A (service or QR code), the second to diagnosis B.
        tap(failed, R.id.lyCause1);
        tap(failed, R.id.tvCauseHandler);
        next(WifiStatusActivity.class);
        // The failed screen stays open after the first diagnosis opens, so the second cause can be
        // tapped on it.
        tap(failed, R.id.lyCause2);
        tap(failed, R.id.tvCauseHandler);
        WifiStatusTowActivity diagnosisB = next(WifiStatusTowActivity.class);
        tap(diagnosisB, R.id.tv_retry);
        next(WifiConfigActivity.class);
    }

    @Test
    public void withoutAWayToTheInternetTheNetworkErrorScreenOpens() throws Exception {
        scale = startScale();
        // On the scale's hotspot, which has no way to the internet.
        pairWith(PASSWORD, false);
        // Only the screen that opens is checked; pairing never gets as far as the waiting screen's
        // result.
        next(WifiStatusNetWokeErrorActivity.class);
    }

    @Test
    public void theScalesQrCodeIsScannedAndTheScaleBoundBySn() throws Exception {
        System.setProperty("healthu.wifiscale.online", "true");
        scale = startScale();
        loggedIn();
        File qr = new File("target/wifi-scale-qr.png");
        // The code holds the SN followed by CR LF.
        writeQrCode(scale.sn + "\r\n", qr);
        // The camera screen shows this PNG in place of a live picture; the finally block clears
        // the property.
        System.setProperty("qrcode.camera.image", qr.getAbsolutePath());
        try {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.CAMERA);
            WifiStatusActivity diagnosis = AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), WifiStatusActivity.class));
            tap(diagnosis, R.id.ll_scan_code);
            WifiScanCodeActivity scan = next(WifiScanCodeActivity.class);
            // A successful scan opens the bind screen with the SN filled in.
            WifiScanSuccessAndAtOutSnCodeActivity bind = next(WifiScanSuccessAndAtOutSnCodeActivity.class);
            assertEquals(scale.sn, ((android.widget.TextView) bind.findViewById(R.id.tv_sn)).getText().toString());
            tap(bind, R.id.bt_at_binding);
            runUntil(bind::isFinishing);
            assertTrue(bind.isFinishing());
            runUntil(() -> !DeviceInfoStore.getAllDevices().isEmpty());
            assertEquals(scale.mac, DeviceInfoStore.getAllDevices().get(0).getAddress());
            assertEquals(scale.sn, DeviceInfoStore.getAllDevices().get(0).getSn());

            // Typed by hand: a short SN is refused (nothing is sent); an SN no scale has is refused by the server.
            tap(scan, R.id.wifi_bt_out_sn_code);
            WifiScanSuccessAndAtOutSnCodeActivity typed = next(WifiScanSuccessAndAtOutSnCodeActivity.class);
            EditText sn = typed.findViewById(R.id.et_at_out_sn);
            // "HF2024" has 6 characters, against the 16 of a scale SN.
            sn.setText("HF2024");
            tap(typed, R.id.bt_at_binding);
            shadowOf(Looper.getMainLooper()).idle();
            // Passes when no dialog exists or the latest one is closed, meaning no binding wait
            // was shown.
            assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog() == null
                    || !org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
            // This SN has the full 16-character form, so it is sent, but no scale holds it.
            sn.setText("HF20249999999999");
            tap(typed, R.id.bt_at_binding);
            // The binding wait closes and the server's refusal is shown.
            runUntil(() -> org.robolectric.shadows.ShadowDialog.getLatestDialog() != null
                    && org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.tvHint) == null);
            AppStartTest.tapInDialog(typed.getString(com.dornenex.theme.R.string.bt_know));
            // After the refusal, the typing screen stays open for another try.
            assertTrue(!typed.isFinishing());
        } finally {
            System.clearProperty("qrcode.camera.image");
        }
    }

    /** A QR code of text, as a PNG file (the picture the stand-in camera shows). */
    private static void writeQrCode(String text, File file) throws Exception {
        // A 300×300 module matrix is drawn one pixel per cell into a bitmap of the same size.
        com.google.zxing.common.BitMatrix matrix = new com.google.zxing.qrcode.QRCodeWriter()
                .encode(text, com.google.zxing.BarcodeFormat.QR_CODE, 300, 300);
        android.graphics.Bitmap bitmap = android.graphics.Bitmap.createBitmap(300, 300, android.graphics.Bitmap.Config.ARGB_8888);
        for (int x = 0; x < 300; x++) {
            for (int y = 0; y < 300; y++) {
                // Set cells are opaque black and the rest opaque white.
                bitmap.setPixel(x, y, matrix.get(x, y) ? 0xFF000000 : 0xFFFFFFFF);
            }
        }
        // Creates the target directory if it is missing, before writing.
        file.getParentFile().mkdirs();
        try (java.io.FileOutputStream out = new java.io.FileOutputStream(file)) {
            // PNG is lossless, so the quality argument of 100 has no effect.
            bitmap.compress(android.graphics.Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void theWifiFaqListsItsQuestionsAndOpensAnAnswer() throws Exception {
        // A returning user is enough here, since the FAQ makes no server calls that need a fresh
        // account.
        AppStartTest.returningUser();
        WifiFaqSelectActivity select = AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), WifiFaqSelectActivity.class));
        tap(select, R.id.cvWifiFaq);
        WifiFaqActivity faq = next(WifiFaqActivity.class);
        String question = ((android.widget.TextView) faq.findViewById(R.id.tv_issue_3)).getText().toString();
        tap(faq, R.id.tv_issue_3);
        WifiFaqDetailActivity answer = next(WifiFaqDetailActivity.class);
        String text = ((android.widget.TextView) answer.findViewById(R.id.tvWifiFaqDetail)).getText().toString();
        // The answer screen shows text of its own, not the question repeated.
        assertTrue(!text.isEmpty() && !text.equals(question));
    }

    @Test
    public void aTorreScaleJoinsTheNetworkPickedFromItsOwnList() throws Exception {
        System.setProperty("healthu.scale.mac", "CF:E7:55:00:00:31");
        System.setProperty("healthu.scale.protocol", "torre");
        // The Bluetooth side offers two networks, separated by ';', with Neighbour first and HOME
        // second.
        System.setProperty("healthu.scale.wifi", "Neighbour/30/other;" + HOME + "/80/" + PASSWORD);
        String email = loggedIn();
        phoneOn(HOME);
        DeviceInfo torre = new DeviceInfo();
        torre.setAddress("CF:E7:55:00:00:31");
        torre.setName("Torre");
        torre.setScaleType("");
        torre.setProtocolType(com.norveto.ppscale.vo.PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.getType());
        DeviceInfoStore.saveDevice(torre);
        // As the main screen's Wi-Fi setup of a Torre scale opens it: pairing over Bluetooth.
        unnamed.BindTypeStore.setPendingType(2);
        WifiActivateHotspotActivity activate = AppStartTest.start(
                WifiActivateHotspotActivity.Companion.createIntent(RuntimeEnvironment.getApplication(), "CF:E7:55:00:00:31"));
        tap(activate, R.id.tvConfirm);
        tap(activate, R.id.tvNext);
        com.dornenex.healthu.business.device.network.DeviceNetworkActivity hub =
                next(com.dornenex.healthu.business.device.network.DeviceNetworkActivity.class);
        com.dornenex.healthu.business.device.network.DeviceNetworkWifiListActivity list =
                next(com.dornenex.healthu.business.device.network.DeviceNetworkWifiListActivity.class);
        androidx.recyclerview.widget.RecyclerView networks = list.findViewById(R.id.mWifiRV);
        // One row for each network in the property.
        assertEquals(2, networks.getAdapter().getItemCount());
        // Measuring and laying out the list makes it bind rows, so
        // findViewHolderForAdapterPosition finds position 1.
        networks.measure(0, 0);
        networks.layout(0, 0, 360, 640);
        // Picks the second row, which is HOME in the property's order; its key PASSWORD is typed
        // next.
        networks.findViewHolderForAdapterPosition(1).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        com.dornenex.healthu.business.device.network.DeviceNetworkEnterPasswordActivity password =
                next(com.dornenex.healthu.business.device.network.DeviceNetworkEnterPasswordActivity.class);
        ((EditText) password.findViewById(R.id.mEnterWifiPasswordET)).setText(PASSWORD);
        tap(password, R.id.mEnterWifiPasswordTV);
        com.dornenex.healthu.business.device.network.WifiAdaptingTorreActivity countdown =
                next(com.dornenex.healthu.business.device.network.WifiAdaptingTorreActivity.class);
        // The countdown screen finishes on its own once the scale has joined, and it shows the
        // success toast.
        runUntil(countdown::isFinishing);
        assertEquals(countdown.getString(com.dornenex.theme.R.string.config_wifi_success), ShadowToast.getTextOfLatestToast());
        // The network hub screen was opened on the way to the list.
        assertTrue(hub != null);
    }
}
