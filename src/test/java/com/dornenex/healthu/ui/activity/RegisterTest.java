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

import butterknife.internal.DebouncingOnClickListener;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.application.MyApplication;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;

import unnamed.DatabaseHolder;
import unnamed.DeviceInfoStore;
import unnamed.ServerUrls;
import unnamed.UserPrefs;

/**
 * Registering by e-mail from the login screen's register row, against the backend's stand-in:
 * the account it makes, the offline devices it uploads, and the checks that refuse a form.
 */
@RunWith(RobolectricTestRunner.class)
public class RegisterTest {

    private final String apiBaseUrl = ServerUrls.apiBaseUrl;
    private final int mode = MyApplication.sMode;
    private HealthServer server;
    private Application app;

    @Before
    public void freshInstallAndServer() throws Exception {
        // ButterKnife's click debouncing is static and re-arms from a post on the main looper.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        UserPrefs.instance = null;
        UserPrefs.getInstance(app);
        UserPrefs.prefs.edit().clear().commit();
        UserPrefs.getInstance().setAgreeProtocol(true);
        DatabaseHolder.getInstance().clear();
        server = HealthServer.start(0);
        ServerUrls.apiBaseUrl = server.url();
    }

    @After
    public void stopServer() {
        ServerUrls.apiBaseUrl = apiBaseUrl;
        MyApplication.sMode = mode;
        MainActivity.flagOfflineModeBindNewDevice = false;
        server.stop();
    }

    /** The login screen as the splash opens it, then its register row. */
    private RegisterActivity openRegister() {
        Intent login = new Intent(app, LoginActivity.class).putExtra("PARAMS_LOGIN", 0).putExtra("PARAMS_SPLASH", true);
        LoginActivity activity = Robolectric.buildActivity(LoginActivity.class, login).setup().get();
        activity.findViewById(R.id.ll_regist).performClick();
        Intent next = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("PARAMS_LOGIN", 0));
        shadowOf(app).clearNextStartedActivities();
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    /** Types the form, ticks the agreement and taps confirm. */
    private static void fillAndConfirm(RegisterActivity activity, String email, String password, String confirm) {
        ((EditText) activity.findViewById(R.id.rg_et_email)).setText(email);
        ((EditText) activity.findViewById(R.id.rg_et_upPassword)).setText(password);
        ((EditText) activity.findViewById(R.id.rg_et_confirmPassword)).setText(confirm);
        activity.findViewById(R.id.cb_login).performClick();
        activity.findViewById(R.id.tv_confirm).performClick();
    }

    /** Runs the main looper until the condition holds or about five seconds pass. */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Posts form fields to the stand-in as the app does and returns its reply. */
    static JsonObject call(HealthServer server, String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append(body.length() == 0 ? "" : "&").append(fields[i]).append('=').append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        ByteArrayOutputStream reply = new ByteArrayOutputStream();
        try (InputStream in = connection.getInputStream()) {
            in.transferTo(reply);
        }
        return JsonParser.parseString(reply.toString("UTF-8")).getAsJsonObject();
    }

    @Test
    public void registeringOpensTheProfileAndUploadsTheOfflineDevices() throws Exception {
        // A scale bound offline, not yet uploaded (flag 0), in online mode.
        DeviceInfo scale = new DeviceInfo();
        scale.setName("Health Scale");
        scale.setAddress("AA:BB:CC:DD:EE:01");
        scale.setScaleType("1");
        scale.setCreateTime("2024-05-01 08:00:00");
        scale.setFlag(0);
        DeviceInfoStore.saveDevice(scale);
        MyApplication.sMode = 1;
        MainActivity.flagOfflineModeBindNewDevice = true;
        RegisterActivity activity = openRegister();

        fillAndConfirm(activity, "ann@example.com", "secret1", "secret1");
        Intent next = AppStartTest.awaitNextScreen(app);

        assertNotNull(next);
        assertEquals(UserInfoEditActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("FLAG_REGISTER_NEW_USER", false));
        assertTrue(activity.isFinishing());
        assertEquals(activity.getString(com.dornenex.theme.R.string.signInSuccess), ShadowToast.getTextOfLatestToast());
        UserPrefs prefs = UserPrefs.getInstance();
        assertEquals("ann@example.com", prefs.getEmail());
        String uid = prefs.getUid();
        assertFalse(uid.isEmpty());
        // The server now has the account and the scale, under the registered uid.
        JsonObject login = call(server, "/user/login", "email", "ann@example.com", "password", "secret1");
        assertEquals(200, login.get("code").getAsInt());
        assertEquals(uid, login.getAsJsonObject("obj").getAsJsonObject("father").get("uid").getAsString());
        await(() -> DeviceInfoStore.queryAll().get(0).getFlag() == 1);
        assertEquals("ann@example.com", DeviceInfoStore.queryAll().get(0).getEmail());
        JsonObject devices = call(server, "/device/list", "email", "ann@example.com");
        assertEquals(1, devices.getAsJsonArray("obj").size());
        JsonObject uploaded = devices.getAsJsonArray("obj").get(0).getAsJsonObject();
        assertEquals("AA:BB:CC:DD:EE:01", uploaded.get("address").getAsString());
        assertEquals(uid, uploaded.get("uid").getAsString());
    }

    @Test
    public void anInvalidEmailIsMarkedOnItsField() throws Exception {
        RegisterActivity activity = openRegister();

        fillAndConfirm(activity, "ann.example.com", "secret1", "secret1");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(com.dornenex.theme.R.string.emailNotValid), ((EditText) activity.findViewById(R.id.rg_et_email)).getError().toString());
        assertFalse(activity.isFinishing());
        assertTrue(server.log().isEmpty());
        assertEquals(4029, call(server, "/user/login", "email", "ann.example.com", "password", "secret1").get("code").getAsInt());
    }

    @Test
    public void passwordsThatDifferAreRefused() throws Exception {
        RegisterActivity activity = openRegister();

        fillAndConfirm(activity, "ann@example.com", "secret1", "secret2");
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(activity.getString(com.dornenex.theme.R.string.pwdNotAgree), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertEquals(4029, call(server, "/user/login", "email", "ann@example.com", "password", "secret1").get("code").getAsInt());
    }

    @Test
    public void anEmailAlreadyRegisteredIsRefused() throws Exception {
        call(server, "/user/register", "uid", "other-1", "email", "ann@example.com", "password", "first1");
        RegisterActivity activity = openRegister();

        fillAndConfirm(activity, "ann@example.com", "secret1", "secret1");
        await(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(activity.getString(com.dornenex.theme.R.string.emailIsRegister), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertEquals("", UserPrefs.getInstance().getEmail());
        // The first account keeps its password.
        assertEquals(200, call(server, "/user/login", "email", "ann@example.com", "password", "first1").get("code").getAsInt());
    }
}
