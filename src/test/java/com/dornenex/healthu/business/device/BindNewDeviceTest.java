/*
 * Drives the bind screen end to end. Each test sets healthu.scale.* system properties that shape
 * the scale in range, reaches the bind screen through DeviceListTest's helpers, and advances the
 * main looper with runUntil until the expected outcome appears. A single HealthServer is started
 * for the whole class and shared by its tests, so accounts use unique emails built from
 * System.nanoTime. Outcomes are checked as toasts, as dialog fragments found by tag, in
 * DeviceInfoStore on the phone, and in the server's device list fetched through ApiClient. The
 * @After hook clears only the four properties these tests set.
 */
package com.dornenex.healthu.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.device.DeviceManager;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.wifi.WifiConfigActivity;
import com.dornenex.healthu.ui.activity.LoginActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.norveto.ppscale.device.StandInScale;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.function.BooleanSupplier;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.DeviceInfoStore;
import unnamed.UserPrefs;

/**
 * Binding a new BLE scale from the device list's bottom bar, with the stand-in scale: a Torre
 * scale gets the account's members and is saved on the phone and the server; a Wi-Fi model offers
 * its Wi-Fi setup; a search with no scale in range ends in the timeout message; a scale another
 * account holds is refused.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BindNewDeviceTest {

    /**
     * This MAC is bound by the success and Wi-Fi tests. HELD_MAC differs, so its binding to
     * another account on the shared server cannot affect them.
     */
    private static final String MAC = "CF:E7:55:00:00:07";
    /** The scale of another account, on the server that the tests of this class share. */
    private static final String HELD_MAC = "CF:E7:55:00:00:08";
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
    public void clear() {
        // Only these four names are cleared. A test here that sets another healthu.scale property
        // must add it to this list, or the property leaks into later tests.
        for (String name : new String[]{"mac", "protocol", "wifi", "inRange"}) {
            System.clearProperty("healthu.scale." + name);
        }
    }

    /** Lets the app and its clock run until the condition holds or about 40 s of its time pass. */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        // 80 rounds of 500 ms of looper time give the 40 s ceiling. The 20 ms of real sleep leaves
        // time for work on other threads. On timeout the loop simply returns, so every caller
        // asserts the outcome afterwards.
        for (int i = 0; i < 80 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
            Thread.sleep(20);
        }
    }

    /** Logs in to the account (password secret1) on the login screen; returns the main screen. */
    private static MainActivity loggedIn(String email) throws Exception {
        // Both flags are set before the launch below, which expects LoginActivity as the first
        // screen.
        UserPrefs prefs = AppStartTest.freshInstall();
        prefs.setAgreeProtocol(true);
        prefs.setFromLogin(true);
        MainShellTest.allowScale(true);
        Accounts.logInOnScreen(AppStartTest.launchExpecting(LoginActivity.class), email, "secret1");
        Application app = RuntimeEnvironment.getApplication();
        MainActivity main = AppStartTest.start(AppStartTest.awaitNextScreen(app));
        // Waits until the prefs report a login and a non-empty main user id. Clearing the started
        // activities afterwards means callers see only the screens they start themselves.
        AppStartTest.awaitCondition(() -> UserPrefs.getInstance().isLogin() && !UserPrefs.getInstance().getMainUserId().isEmpty());
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The scale within the phone's radio range. */
    private static StandInScale scale() throws ReflectiveOperationException {
        // Reads DeviceManager's private ppScale field by reflection. The test breaks if the field
        // is renamed or its value is no longer a BleScaleManager.
        Field radio = DeviceManager.class.getDeclaredField("ppScale");
        radio.setAccessible(true);
        return ((unnamed.BleScaleManager) radio.get(DeviceManager.getInstance())).scaleInRange();
    }

    @Test
    public void aTorreScaleGetsTheMembersAndIsSavedOnThePhoneAndTheServer() throws Exception {
        System.setProperty("healthu.scale.mac", MAC);
        System.setProperty("healthu.scale.protocol", "torre");
        // The nanoTime suffix keeps each account new on the server that the class's tests share.
        String email = "bind" + System.nanoTime() + "@example.com";
        String ann = Accounts.register(server, email, "secret1", "Ann");
        String bob = Accounts.addMember(email, "Bob");
        MainActivity main = loggedIn(email);
        BindNewDeviceActivity bind = DeviceListTest.tapBindNew(DeviceListTest.openDeviceList(main));
        TextView countdown = bind.findViewById(R.id.customCountDownView);
        // Waits until the countdown shows its seconds suffix, so the screenshot catches a running
        // search.
        runUntil(() -> countdown.getText().toString().endsWith("s"));
        AppStartTest.screenshot(bind, new File("target/screens/bind-new-device.png"));

        // Found, free on the server, connected: both members go to the scale, then it is saved.
        runUntil(bind::isFinishing);
        assertTrue(bind.isFinishing());
        assertEquals(bind.getString(com.dornenex.theme.R.string.bind_success), ShadowToast.getTextOfLatestToast());
        // The scale holds each member as the account email, an underscore and the id returned by
        // register or addMember. Comparing sets ignores their order.
        assertEquals(new HashSet<>(Arrays.asList(email + "_" + ann, email + "_" + bob)), new HashSet<>(scale().userList()));
        List<DeviceInfo> stored = DeviceInfoStore.getAllDevices();
        assertEquals(1, stored.size());
        assertEquals(MAC, stored.get(0).getAddress());
        // The server took the upload (the phone marks it) and now lists the scale for the account.
        assertEquals(1, stored.get(0).getFlag());
        // The device list comes back as JSON. Its obj array must hold exactly this scale.
        JsonArray held = JsonParser.parseString(Accounts.call(cb -> ApiClient.getInstance().getDeviceList(email, main, cb)))
                .getAsJsonObject().getAsJsonArray("obj");
        assertEquals(1, held.size());
        assertEquals(MAC, held.get(0).getAsJsonObject().get("address").getAsString());
    }

    @Test
    public void aScaleHeldByAnotherAccountIsRefused() throws Exception {
        System.setProperty("healthu.scale.mac", HELD_MAC);
        System.setProperty("healthu.scale.protocol", "torre");
        // Another account's phone bound this scale.
        String other = "other" + System.nanoTime() + "@example.com";
        // The upload goes straight through ApiClient with the other account's email in the JSON.
        // This way the server already holds HELD_MAC when this account's search finds it.
        Accounts.call(cb -> ApiClient.getInstance().uploadDevices("[{\"email\":\"" + other + "\",\"address\":\"" + HELD_MAC + "\"}]", cb));
        String mine = "mine" + System.nanoTime() + "@example.com";
        Accounts.register(server, mine, "secret1", "Ann");
        MainActivity main = loggedIn(mine);
        BindNewDeviceActivity bind = DeviceListTest.tapBindNew(DeviceListTest.openDeviceList(main));
        // Waits until a fragment tagged IOSMsgDialog exists; the assertNotNull below catches a
        // timeout.
        runUntil(() -> bind.getSupportFragmentManager().findFragmentByTag("IOSMsgDialog") != null);
        DialogFragment refused = (DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("IOSMsgDialog");
        assertNotNull(refused);
        TextView message = refused.requireDialog().findViewById(R.id.msg_tv);
        // The message template holds XXXX, which is replaced by the other account's email.
        assertEquals(bind.getString(com.dornenex.theme.R.string.device_bound_by).replace("XXXX", other), message.getText().toString());
        // Confirming the refusal must close the screen and leave nothing stored on the phone or on
        // the scale.
        refused.requireDialog().findViewById(R.id.pos_btn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bind.isFinishing());
        assertTrue(DeviceInfoStore.getAllDevices().isEmpty());
        assertTrue(scale().userList().isEmpty());
    }

    @Test
    public void aWifiModelOffersTheWifiSetup() throws Exception {
        System.setProperty("healthu.scale.mac", MAC);
        // The wifi property is set while the protocol property is not. The test then expects the
        // Wi-Fi offer dialog instead of an immediate save.
        System.setProperty("healthu.scale.wifi", "Home/80/secret");
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        BindNewDeviceActivity bind = DeviceListTest.tapBindNew(DeviceListTest.openDeviceList((MainActivity) AppStartTest.launch()));
        runUntil(() -> bind.getSupportFragmentManager().findFragmentByTag("BindDeviceWiFiLockSelectConfigNetDialog") != null);
        DialogFragment offer = (DialogFragment) bind.getSupportFragmentManager().findFragmentByTag("BindDeviceWiFiLockSelectConfigNetDialog");
        assertNotNull(offer);
        // Nothing is saved until the user chooses.
        assertTrue(DeviceInfoStore.getAllDevices().isEmpty());
        offer.requireView().findViewById(R.id.bind_device_select_config_net_id_to_config_net).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(bind).getNextStartedActivity();
        assertEquals(WifiConfigActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(MAC, next.getStringExtra("KEY_WIFI_SCALE_MAC_ADDRESS"));
        // The scale is saved only after the Wi-Fi choice, and its MAC also goes to
        // WifiConfigActivity as an extra.
        assertEquals(MAC, DeviceInfoStore.getAllDevices().get(0).getAddress());
        assertTrue(bind.isFinishing());
    }

    @Test
    public void aSearchWithNoScaleInRangeEndsInTheTimeoutMessage() throws Exception {
        // With no scale in range, the search can only end when its countdown runs out.
        System.setProperty("healthu.scale.inRange", "false");
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        BindNewDeviceActivity bind = DeviceListTest.tapBindNew(DeviceListTest.openDeviceList((MainActivity) AppStartTest.launch()));
        String timeout = bind.getString(com.dornenex.theme.R.string.noFindDevice);
        runUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && shows(ShadowDialog.getLatestDialog().getWindow().getDecorView(), timeout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(shows(dialog.getWindow().getDecorView(), timeout));
        // When the timeout dialog shows, the countdown reads 0s and the bind screen is still open.
        assertEquals("0s", ((TextView) bind.findViewById(R.id.customCountDownView)).getText().toString());
        assertFalse(bind.isFinishing());
        // "Try again" searches again with a fresh countdown.
        AppStartTest.tapInDialog(bind.getString(com.dornenex.theme.R.string.tautology));
        assertFalse(dialog.isShowing());
        String left = ((TextView) bind.findViewById(R.id.customCountDownView)).getText().toString();
        // Either 30s or 29s is accepted, because a second may tick between the new search starting
        // and this read.
        assertTrue(left, left.equals("30s") || left.equals("29s"));
        assertTrue(DeviceInfoStore.getAllDevices().isEmpty());
    }

    /** Whether the view or one inside it shows the text. */
    private static boolean shows(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too. The search
        // is depth first and stops at the first match.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }
}
