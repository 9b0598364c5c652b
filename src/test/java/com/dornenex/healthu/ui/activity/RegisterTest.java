/*
 * Tests e-mail registration under Robolectric from the register row of the login screen the splash
 * opens, each test with a fresh install and a newly started local server. The success path stores
 * a scale with flag 0 and switches to online mode with the main activity's offline-bind flag set.
 * It then registers and checks that the profile screen opens and the scale is uploaded under the
 * new uid. The other tests submit bad forms or a taken e-mail and check what the server then
 * accepts. The application mode and that static flag are global, so stopServer puts both back
 * after each test.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;

import unnamed.DeviceInfoStore;
import unnamed.UserPrefs;

/**
 * Registering by e-mail from the login screen's register row, against the backend's stand-in:
 * the account it makes, the offline devices it uploads, and the checks that refuse a form.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    /**
     * JUnit makes a new instance per test, so this captures the mode before the test changes it,
     * and the tear-down restores it.
     */
    private final int mode = MyApplication.sMode;
    private HealthServer server;
    private Application app;

    @Before
    public void freshInstallAndServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppStartTest.freshInstall().setAgreeProtocol(true);
        server = AppStartTest.startServer();
    }

    @After
    public void stopServer() {
        // Restoring the static mode and flag keeps one test's online setup from leaking into later
        // tests.
        MyApplication.sMode = mode;
        MainActivity.flagOfflineModeBindNewDevice = false;
        AppStartTest.stopServer();
    }

    /** The login screen as the splash opens it, then its register row. */
    private RegisterActivity openRegister() {
        LoginActivity activity = Accounts.openLoginFromSplash();
        activity.findViewById(R.id.ll_regist).performClick();
        // On this path the register row starts the screen for a result with PARAMS_LOGIN set to 1.
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("PARAMS_LOGIN", 0));
        // Emptying the application's queue means later reads see only screens opened by the
        // register tap.
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    @Test
    public void registeringOpensTheProfileAndUploadsTheOfflineDevices() throws Exception {
        // A scale bound offline, not yet uploaded (flag 0), in online mode.
        DeviceInfo scale = new DeviceInfo();
        scale.setName("Health Scale");
        scale.setAddress("AA:BB:CC:DD:EE:01");
        scale.setScaleType("1");
        scale.setCreateTime("2024-05-01 08:00:00");
        // The test later waits for this flag to become 1 once the upload is done.
        scale.setFlag(0);
        DeviceInfoStore.saveDevice(scale);
        // sMode 1 is the online mode named above; both globals are put back in stopServer.
        MyApplication.sMode = 1;
        MainActivity.flagOfflineModeBindNewDevice = true;
        RegisterActivity activity = openRegister();

        Accounts.fillInAndTapRegister(activity, "ann@example.com", "secret1", "secret1");
        Intent next = AppStartTest.awaitNextScreen(app);

        assertNotNull(next);
        assertEquals(UserInfoEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FLAG_REGISTER_NEW_USER", false));
        assertTrue(activity.isFinishing());
        // Registration ends with the signInSuccess toast and the register screen finishing.
        assertEquals(activity.getString(com.dornenex.theme.R.string.signInSuccess), ShadowToast.getTextOfLatestToast());
        UserPrefs prefs = UserPrefs.getInstance();
        assertEquals("ann@example.com", prefs.getEmail());
        String uid = prefs.getUid();
        // The stored uid must be non-empty; it is compared below with the server's father uid and
        // the uploaded device's uid.
        assertFalse(uid.isEmpty());
        // The server now has the account and the scale, under the registered uid.
        JsonObject login = Accounts.post(server, "/user/login", "email", "ann@example.com", "password", "secret1");
        assertEquals(200, login.get("code").getAsInt());
        assertEquals(uid, login.getAsJsonObject("obj").getAsJsonObject("father").get("uid").getAsString());
        // The device upload is awaited separately from the screen change: the test polls until the
        // stored scale's flag is 1.
        AppStartTest.awaitCondition(() -> DeviceInfoStore.queryAll().get(0).getFlag() == 1);
        assertEquals("ann@example.com", DeviceInfoStore.queryAll().get(0).getEmail());
        // The device list for the address must hold exactly the one scale, with its address and
        // the registered uid.
        JsonObject devices = Accounts.post(server, "/device/list", "email", "ann@example.com");
        assertEquals(1, devices.getAsJsonArray("obj").size());
        JsonObject uploaded = devices.getAsJsonArray("obj").get(0).getAsJsonObject();
        assertEquals("AA:BB:CC:DD:EE:01", uploaded.get("address").getAsString());
        assertEquals(uid, uploaded.get("uid").getAsString());
    }

    @Test
    public void anInvalidEmailIsMarkedOnItsField() throws Exception {
        RegisterActivity activity = openRegister();

        Accounts.fillInAndTapRegister(activity, "ann.example.com", "secret1", "secret1");
        // Only the main looper is idled before checking the field's error and the server log.
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(com.dornenex.theme.R.string.emailNotValid), ((EditText) activity.findViewById(R.id.rg_et_email)).getError().toString());
        assertFalse(activity.isFinishing());
        assertTrue(server.log().isEmpty());
        // The login attempt returns 4029, the code the mismatched-password test also expects,
        // where a working login returns 200.
        assertEquals(4029, Accounts.postForCode(server, "/user/login", "email", "ann.example.com", "password", "secret1"));
    }

    @Test
    public void passwordsThatDifferAreRefused() throws Exception {
        RegisterActivity activity = openRegister();

        Accounts.fillInAndTapRegister(activity, "ann@example.com", "secret1", "secret2");
        shadowOf(Looper.getMainLooper()).idle();

        // A mismatch is answered with a toast rather than a field error.
        assertEquals(activity.getString(com.dornenex.theme.R.string.pwdNotAgree), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(4029, Accounts.postForCode(server, "/user/login", "email", "ann@example.com", "password", "secret1"));
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefused() throws Exception {
        // Registers the address first, straight through the server, with another uid and password.
        Accounts.post(server, "/user/register", "uid", "other-1", "email", "ann@example.com", "password", "first1");
        RegisterActivity activity = openRegister();

        Accounts.fillInAndTapRegister(activity, "ann@example.com", "secret1", "secret1");
        // Only the server knows the address is taken, so the test waits for a toast instead of
        // just idling.
        AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(com.dornenex.theme.R.string.emailIsRegister), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // No screen was started and no e-mail was saved in the preferences.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", UserPrefs.getInstance().getEmail());
        // The first account keeps its password.
        assertEquals(200, Accounts.postForCode(server, "/user/login", "email", "ann@example.com", "password", "first1"));
    }
}
