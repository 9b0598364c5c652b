/*
 * Exercises the settings screen of a stored scale and provides static helpers that AboutDeviceTest
 * reuses. A test configures the scale in range through healthu.scale.* system properties
 * (scaleSetting), stores a DeviceInfo on the phone (storedScale), opens the settings from the
 * device list, and advances the main looper's clock with run so that timed work finishes. The
 * scale's state is read back through reflection (scale), and the server's state through ApiClient.
 * @After calls forgetScale so that properties and the screen's static device info do not carry
 * into the next test. A single HealthServer serves the whole class.
 */
package com.dornenex.healthu.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.device.DeviceManager;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.wifi.WifiActivateHotspotActivity;
import com.dornenex.healthu.business.wifi.WifiConfigActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.widget.dialog.CommonNewWhsDialog;
import com.google.gson.JsonParser;
import com.norveto.ppscale.device.StandInScale;
import com.norveto.ppscale.vo.PPScaleDefine;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.BindTypeStore;
import unnamed.BodyFatDao2;
import unnamed.DeviceInfoConverter;
import unnamed.DeviceInfoStore;
import unnamed.UserPrefs;

/**
 * The settings of a stored scale, opened from the device list by tapping it: a Torre scale
 * connects, its time, light and factory reset go to the stand-in scale, its guest records come
 * over, the network row opens the hotspot or the Wi-Fi setup, and unbinding drops it here and on
 * the server; the server refusing the unbind, and every action without a connection.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class DeviceSettingTest {

    /**
     * Package-visible so AboutDeviceTest uses the same address. A stored scale connects only when
     * its MAC matches this mac property; the disconnected test stores another MAC to keep the link
     * down.
     */
    static final String MAC = "CF:E7:55:00:00:21";

    private static HealthServer server;

    @BeforeClass
    public static void backend() throws Exception {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        // The name matches the one storedScale saves, so the name assertions hold whichever of the
        // two sources the screen shows.
        scaleSetting("mac", MAC);
        scaleSetting("name", "Kitchen Scale");
        scaleSetting("protocol", "torre");
    }

    @After
    public void clear() {
        forgetScale();
    }

    /** Clears the scale settings and the screens' shared device. */
    static void forgetScale() {
        // stringPropertyNames returns its own set, so clearing properties inside the loop does not
        // change what is iterated.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("healthu.scale.")) {
                System.clearProperty(name);
            }
        }
        // These are static on the companion, so they outlive the activity that set them.
        DeviceSettingActivity.Companion.setDeviceInfo(null);
        DeviceSettingActivity.Companion.setUnbindDevice(false);
    }

    static void scaleSetting(String name, String value) {
        System.setProperty("healthu.scale." + name, value);
    }

    static void run(long millis) {
        // Moves the looper clock forward and runs the tasks that come due. Work on other threads
        // is not waited for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The scale as the bind screen stores it: a Torre or a standard scale, with Wi-Fi or without. */
    static DeviceInfo storedScale(String mac, boolean torre, boolean wifi) {
        DeviceInfo scale = new DeviceInfo();
        scale.setAddress(mac);
        scale.setName("Kitchen Scale");
        scale.setScaleType("CF568");
        // The serial number is the MAC without colons, so CF:E7:55:00:00:21 gives CFE755000021.
        scale.setSerialNumber(mac.replace(":", ""));
        // Takes the email from the current prefs, so loggedIn has to run first for the scale to
        // carry the account's email, as the unbind tests do.
        scale.setEmail(UserPrefs.getInstance().getEmail());
        scale.setProtocolType((torre ? PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre
                : PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeV3).getType());
        // The Wi-Fi flag only selects device type CC rather than CF; the network-row test depends
        // on it.
        scale.setDeviceType((wifi ? PPScaleDefine.PPDeviceType.PPDeviceTypeCC : PPScaleDefine.PPDeviceType.PPDeviceTypeCF).getType());
        DeviceInfoStore.saveDevice(scale);
        return scale;
    }

    /** The device list, where the user taps the first stored scale; returns the settings screen. */
    static DeviceSettingActivity openSettingsFromList() {
        // The list is built directly, without the home and settings screens.
        DeviceListActivity list = Robolectric.buildActivity(DeviceListActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView rows = list.findViewById(R.id.rcv_binding);
        // Measure and layout make the RecyclerView create its rows; without them getChildAt(0) is
        // null. Only the first row is tapped, so a caller must have only one scale stored.
        rows.measure(0, 0);
        rows.layout(0, 0, 1080, 1920);
        rows.getChildAt(0).findViewById(R.id.mDeviceInfoLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull("no settings opened", next);
        assertEquals(DeviceSettingActivity.class.getName(), next.getComponent().getClassName());
        return AppStartTest.start(next);
    }

    static String text(Activity screen, int id) {
        // The cast fails if the id is not a TextView.
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** Opens the settings of the stored scale and lets it connect. */
    static DeviceSettingActivity connectedSettings() {
        DeviceSettingActivity settings = openSettingsFromList();
        // One second of looper time lets the link come up. The status text is then checked as the
        // two strings joined.
        run(1000);
        assertEquals(settings.getString(R.string.device_connect_status) + settings.getString(R.string.connected),
                text(settings, R.id.mCheckDeviceConnectStatusTV));
        return settings;
    }

    /** The scale the phone's Bluetooth reaches. */
    static StandInScale scale() {
        try {
            Field ble = DeviceManager.class.getDeclaredField("ppScale");
            ble.setAccessible(true);
            return ((unnamed.BleScaleManager) ble.get(DeviceManager.getInstance())).scaleInRange();
        } catch (ReflectiveOperationException e) {
            // The checked exception becomes an AssertionError, so callers need no throws clause.
            throw new AssertionError(e);
        }
    }

    /** The dialog fragment of this class the screen shows now, or null. */
    static <T extends DialogFragment> T shown(FragmentActivity screen, Class<T> type) {
        // Idling first commits pending fragment transactions. The tag searched is the class's
        // simple name, so a dialog shown under any other tag is not found, and null comes back.
        shadowOf(Looper.getMainLooper()).idle();
        return type.cast(screen.getSupportFragmentManager().findFragmentByTag(type.getSimpleName()));
    }

    @Test
    public void aConnectedScaleGetsTheTimeTheLightAndAFactoryReset() {
        // The assertions below expect light 45 (the slider's start and the value after the reset)
        // and battery 64.
        scaleSetting("light", "45");
        scaleSetting("battery", "64");
        storedScale(MAC, true, false);
        DeviceSettingActivity settings = connectedSettings();
        assertEquals("Kitchen Scale", text(settings, R.id.mScaleNameTV));
        assertEquals(MAC, text(settings, R.id.mScaleAddressTV));
        assertEquals(settings.getString(R.string.ScalePower) + ":64%", text(settings, R.id.mElectricTv));
        // The battery level shown is also saved on the stored scale.
        assertEquals(64, DeviceInfoStore.findFirstByAddress(MAC).getPower());

        // Time: the progress dialog while the scale takes the phone's clock, closed after 2 s.
        assertTrue(scale().timeMillis() < System.currentTimeMillis() - 86_400_000L * 365);
        settings.findViewById(R.id.mSyncSystemTimeLL).performClick();
        CommonNewWhsDialog progress = shown(settings, CommonNewWhsDialog.class);
        assertEquals(settings.getString(com.dornenex.theme.R.string.synchronizing_system_time),
                ((TextView) progress.requireView().findViewById(R.id.mLoadingTipsTV)).getText().toString());
        // 2100 ms is just past the 2 s after which the progress dialog closes.
        run(2100);
        assertEquals(System.currentTimeMillis(), scale().timeMillis(), 60_000);
        assertNull(shown(settings, CommonNewWhsDialog.class));

        // Light: the slider opens at the scale's light; confirm sends the new one.
        settings.findViewById(R.id.mLightSettingLL).performClick();
        CommonNewWhsDialog light = shown(settings, CommonNewWhsDialog.class);
        SeekBar slider = light.requireView().findViewById(R.id.mLightProgressSB);
        assertEquals(45, slider.getProgress());
        // The slider is moved before confirm, which sends its current progress.
        slider.setProgress(70);
        light.requireView().findViewById(R.id.mDialogConfirmTV).performClick();
        run(500);
        assertEquals(70, scale().light());
        assertNull(shown(settings, CommonNewWhsDialog.class));

        // Factory settings: asked first, then the scale is reset under the progress dialog.
        settings.findViewById(R.id.mRestoringFactorySettingsLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.tapInDialog(settings.getString(com.dornenex.theme.R.string.confirm));
        progress = shown(settings, CommonNewWhsDialog.class);
        assertEquals(settings.getString(com.dornenex.theme.R.string.restoring_factory_settings),
                ((TextView) progress.requireView().findViewById(R.id.mLoadingTipsTV)).getText().toString());
        run(2100);
        // After the reset the light reads 45, the value of the light property, and no longer the
        // 70 set above.
        assertEquals(45, scale().light());
        assertNull(shown(settings, CommonNewWhsDialog.class));
        // The scale stays stored and connected.
        assertNotNull(DeviceInfoStore.findFirstByAddress(MAC));
        assertFalse(settings.isFinishing());
    }

    @Test
    public void aTorreScaleHandsOverTheRecordsItTookForTheMembers() {
        // Two records separated by a semicolon. The last slash-separated field of each is the
        // member it was weighed for: main-1 and guest-7.
        scaleSetting("history", "2024-05-01 08:00:00/71.2/500/main-1;2024-05-02 08:00:00/90.5/480/guest-7");
        storedScale(MAC, true, false);
        DeviceSettingActivity settings = connectedSettings();
        settings.findViewById(R.id.mSyncTouristDataLL).performClick();
        run(1000);
        assertEquals(settings.getString(R.string.sync_data) + settings.getString(R.string.success),
                text(settings, R.id.mHistoryStateTV));
        // Ann's record is hers now; the one weighed for a member not on this phone is not kept.
        List<BodyFat> records = BodyFatDao2.queryNotDeleted("main-1");
        assertEquals(1, records.size());
        assertEquals(71.2, records.get(0).getWeightKg(), 0.05);
    }

    @Test
    public void theNetworkRowOpensTheHotspotForATorreScaleAndTheWifiSetupForAnother() throws Exception {
        storedScale(MAC, true, true);
        DeviceSettingActivity torre = openSettingsFromList();
        // The row takes taps only once the screen has been open a moment.
        Thread.sleep(1100);
        torre.findViewById(R.id.mDeviceNetworkLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The hotspot screen is started for a result with request code 1, and the bind type is
        // stored as 2.
        ShadowActivity.IntentForResult hotspot = shadowOf(torre).getNextStartedActivityForResult();
        assertEquals(WifiActivateHotspotActivity.class.getName(), hotspot.intent.getComponent().getClassName());
        assertEquals(MAC, hotspot.intent.getStringExtra("KEY_WIFI_SCALE_MAC_ADDRESS"));
        assertEquals(1, hotspot.requestCode);
        assertEquals(2, BindTypeStore.getBindType());
        torre.finish();

        // Deleting everything makes the second scale the list's only row. Resetting the bind type
        // to 0 means the 2 read later was set by this tap.
        DeviceInfoStore.deleteAll();
        BindTypeStore.setBindType(0);
        storedScale("CF:E7:55:00:00:22", false, true);
        DeviceSettingActivity standard = openSettingsFromList();
        Thread.sleep(1100);
        standard.findViewById(R.id.mDeviceNetworkLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent setup = shadowOf(standard).getNextStartedActivity();
        assertEquals(WifiConfigActivity.class.getName(), setup.getComponent().getClassName());
        assertEquals("CF:E7:55:00:00:22", setup.getStringExtra("KEY_WIFI_SCALE_MAC_ADDRESS"));
        assertEquals(2, BindTypeStore.getBindType());
    }

    /** Logs this phone in to a new account on the server. */
    private static String loggedIn() throws Exception {
        // A unique email keeps the account new on the server shared by the class.
        String email = "scale" + System.nanoTime() + "@example.com";
        Accounts.registerAccount(server, "main-1", email, "secret1");
        UserPrefs prefs = UserPrefs.getInstance();
        prefs.setEmail(email);
        prefs.setPassword("secret1");
        // The prefs are written directly, without going through the login screen.
        prefs.setLoginStatus(true);
        return email;
    }

    private static int devicesOnServer(String email) throws Exception {
        String held = Accounts.call(cb -> ApiClient.getInstance().getDeviceList(email, RuntimeEnvironment.getApplication(), cb));
        // Counts the devices in the response's obj array.
        return JsonParser.parseString(held).getAsJsonObject().getAsJsonArray("obj").size();
    }

    private static void unbindOnScreen(DeviceSettingActivity settings) throws Exception {
        settings.findViewById(R.id.mUnbindDeviceTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        AppStartTest.tapInDialog(settings.getString(com.dornenex.theme.R.string.confirm));
        // The scale answers the reset, then the binding is cleared and the server asked.
        run(300);
        // Waits for either outcome: the screen finishing on success or a toast on refusal. The
        // real sleep and another 500 ms of looper time let later callbacks land before the caller
        // asserts.
        AppStartTest.awaitCondition(() -> settings.isFinishing() || ShadowToast.getTextOfLatestToast() != null);
        Thread.sleep(500);
        run(500);
    }

    @Test
    public void unbindingResetsTheScaleAndDropsItHereAndOnTheServer() throws Exception {
        String email = loggedIn();
        DeviceInfo stored = storedScale(MAC, true, false);
        // Uploads a one-element JSON array of the converted scale, so the server holds it for this
        // account before the unbind.
        String json = new com.google.gson.Gson().toJson(Collections.singletonList(DeviceInfoConverter.toEntity(stored)));
        Accounts.call(cb -> ApiClient.getInstance().uploadDevices(json, cb));
        assertEquals(1, devicesOnServer(email));
        DeviceSettingActivity settings = connectedSettings();
        // The light is moved to 70 so that reading 50 after the unbind shows the reset reached the
        // scale.
        scale().setLight(70);

        unbindOnScreen(settings);
        assertTrue(settings.isFinishing());
        // A successful unbind shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNull(DeviceInfoStore.findFirstByAddress(MAC));
        assertEquals(0, devicesOnServer(email));
        // The Torre scale was reset before it was let go.
        assertEquals(50, scale().light());
    }

    @Test
    public void anUnbindTheServerRefusesSaysSoAndKeepsTheScreen() throws Exception {
        loggedIn();
        // Bound on this phone only: the account on the server does not hold it.
        storedScale(MAC, true, false);
        DeviceSettingActivity settings = connectedSettings();

        unbindOnScreen(settings);
        // The refusal shows uBindFail, and the screen stays open.
        assertEquals(settings.getString(R.string.uBindFail), ShadowToast.getTextOfLatestToast());
        assertFalse(settings.isFinishing());
    }

    @Test
    public void withoutAConnectionEachActionSaysTheScaleIsDisconnected() {
        // The stored scale is not the one in range, so the link never comes up.
        storedScale("CF:E7:55:00:00:99", true, false);
        DeviceSettingActivity settings = openSettingsFromList();
        // Four seconds of looper time give the connection attempt time to fail, so the status then
        // reads disconnected.
        run(4000);
        String disconnected = settings.getString(R.string.device) + settings.getString(R.string.disconnected);
        assertEquals(settings.getString(R.string.device_connect_status) + settings.getString(R.string.disconnected),
                text(settings, R.id.mCheckDeviceConnectStatusTV));
        // Each row, including About, must answer with a disconnected toast and must neither open a
        // dialog nor start a screen.
        for (int row : new int[]{R.id.mSyncSystemTimeLL, R.id.mLightSettingLL, R.id.mRestoringFactorySettingsLL,
                R.id.mSyncTouristDataLL, R.id.mAboutDevicesLL}) {
            // Resetting the toast means a toast from the previous row cannot satisfy this row's
            // check.
            ShadowToast.reset();
            settings.findViewById(row).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(disconnected, ShadowToast.getTextOfLatestToast());
            assertNull(shown(settings, CommonNewWhsDialog.class));
            assertNull(shadowOf(settings).getNextStartedActivity());
        }
    }
}
