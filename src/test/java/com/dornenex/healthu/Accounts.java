package com.dornenex.healthu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.Context;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.EditText;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.entity.UploadUserInfoEntity;
import com.dornenex.healthu.entity.UserLoginBean;
import com.dornenex.healthu.ui.activity.LoginActivity;
import com.dornenex.healthu.ui.activity.RegisterActivity;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import standin.server.HealthServer;
import unnamed.ApiClient;
import unnamed.AppUtils;
import unnamed.BaseResponseCallback;
import unnamed.DeviceInfoStore;
import unnamed.HttpResponse;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Puts accounts and what they hold on the backend's stand-in through the app's own server calls
 * (ApiClient), as another phone of the same account would, and reads back what the server holds;
 * goes through the login and register screens as a user does.
 */
public final class Accounts {
    private Accounts() {
    }

    /** Makes one ApiClient call and lets the main thread run until its reply body is there. */
    public static String call(Consumer<BaseResponseCallback> request) throws InterruptedException {
        AtomicReference<String> body = new AtomicReference<>();
        request.accept(new BaseResponseCallback() {
            @Override
            public void onResponse(HttpResponse response) {
                body.set(String.valueOf(response.getBody()));
            }

            @Override
            public void onError(HttpResponse response) {
                body.set("error " + response.getCode());
            }
        });
        AppStartTest.awaitCondition(() -> body.get() != null);
        assertNotNull("no reply", body.get());
        return body.get();
    }

    /**
     * Registers the e-mail with the code the server mails and uploads its main user, as the
     * register and profile screens do; returns the main user's uid.
     */
    public static String register(HealthServer server, String email, String password, String name) throws InterruptedException {
        String uid = UUID.randomUUID().toString();
        registerAccount(server, uid, email, password);
        UploadUserInfoEntity main = new UploadUserInfoEntity();
        main.setUid(uid);
        main.setEmail(email);
        main.setUserName(name);
        main.setUserType(1);
        main.setSex(0);
        main.setAge(30);
        main.setHeightCm(165);
        main.setTargetWeightKg(60);
        main.setHeadImage("family_img_avatar_female");
        main.setTimeStamp(System.currentTimeMillis());
        String json = new Gson().toJson(Collections.singletonList(main));
        call(cb -> ApiClient.getInstance().uploadMainUser(json, RuntimeEnvironment.getApplication(), cb));
        return uid;
    }

    /** Registers the e-mail under this uid with the code the server mails, checking both replies. */
    public static void registerAccount(HealthServer server, String uid, String email, String password) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        ApiClient api = ApiClient.getInstance();
        assertEquals(200, replyCode(call(cb -> api.sendEmailCode(email, "0", "en", app, cb))));
        String code = mailedCode(server, email);
        assertEquals(200, replyCode(call(cb -> api.register(uid, email, password, code, app, cb))));
    }

    private static int replyCode(String body) {
        return JsonParser.parseString(body).getAsJsonObject().get("code").getAsInt();
    }

    /** The last code the server mailed to this e-mail. */
    public static String mailedCode(HealthServer server, String email) {
        String prefix = "e-mail code for " + email + ": ";
        List<String> log = server.log();
        for (int i = log.size() - 1; i >= 0; i--) {
            if (log.get(i).startsWith(prefix)) {
                return log.get(i).substring(prefix.length());
            }
        }
        throw new AssertionError("no code mailed to " + email);
    }

    /**
     * A member of a new server account, logged in on the phone as a login leaves it: a fresh phone
     * with the agreement accepted, the account registered with its main user, and that user
     * logged in as logInOnPhone() leaves it; returns the main user's uid.
     */
    public static String loggedInMember(HealthServer server, String email, String password, String name,
                                        double targetWeightKg) throws InterruptedException {
        AppStartTest.freshInstall().setAgreeProtocol(true);
        String uid = register(server, email, password, name);
        logInOnPhone(uid, email, password, name, targetWeightKg);
        return uid;
    }

    /**
     * The phone as a login of the account leaves it: its main user (age 30, 165 cm, uploaded)
     * stored and made the current user, the password kept, logged in past the first login.
     */
    public static void logInOnPhone(String uid, String email, String password, String name, double targetWeightKg) {
        UserInfo user = new UserInfo();
        user.setUid(uid);
        user.setEmail(email);
        user.setUserName(name);
        user.setUserType(1);
        user.setAge(30);
        user.setHeightCm(165);
        user.setTargetWeightKg(targetWeightKg);
        user.setFlag(1);
        UserCache.getInstance().insert(user);
        UserPrefs prefs = UserPrefs.getInstance();
        AppUtils.applyUserInfo(prefs, user);
        prefs.setMainUserId(uid);
        prefs.setPassword(password);
        prefs.setLoginFirst(false);
        prefs.setLoginStatus(true);
    }

    /** Adds a family member to the account, as the profile screen does; returns its uid. */
    public static String addMember(String email, String name) throws InterruptedException {
        String uid = UUID.randomUUID().toString();
        call(cb -> ApiClient.getInstance().addMember(uid, email, "120.0", "1", name, "8", "25.0",
                "family_img_avatar_male", 0, RuntimeEnvironment.getApplication(), cb));
        return uid;
    }

    /** What the server answers when this account logs in. */
    public static UserLoginBean.ObjBean logIn(String email, String password) throws InterruptedException {
        String body = call(cb -> ApiClient.getInstance().login(email, password, RuntimeEnvironment.getApplication(), cb));
        UserLoginBean reply = new Gson().fromJson(body, UserLoginBean.class);
        assertNotNull(body, reply.getObj());
        return reply.getObj();
    }

    /** Posts form fields to the stand-in as the app does and returns its reply. */
    public static JsonObject post(HealthServer server, String path, String... fields) throws IOException {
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

    /** Posts form fields to the stand-in as post() does and returns its reply's code. */
    public static int postForCode(HealthServer server, String path, String... fields) throws IOException {
        return post(server, path, fields).get("code").getAsInt();
    }

    /** The login screen as the splash screen opens it. */
    public static LoginActivity openLoginFromSplash() {
        Intent login = new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class)
                .putExtra("PARAMS_LOGIN", 0).putExtra("PARAMS_SPLASH", true);
        return Robolectric.buildActivity(LoginActivity.class, login).setup().get();
    }

    /** Types the e-mail and password into the login screen, accepts the terms and taps log in. */
    public static void fillInAndTapLogIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        login.findViewById(R.id.tv_login_btn).performClick();
    }

    /** Logs in on the login screen as fillInAndTapLogIn() does and confirms the first login's warning. */
    public static void logInOnScreen(LoginActivity login, String email, String password) {
        fillInAndTapLogIn(login, email, password);
        AppStartTest.tapInDialog(login.getString(com.dornenex.theme.R.string.confirm));
    }

    /** Types the register form, the password and its repetition, ticks the agreement and taps confirm. */
    public static void fillInAndTapRegister(RegisterActivity register, String email, String password, String passwordAgain) {
        ((EditText) register.findViewById(R.id.rg_et_email)).setText(email);
        ((EditText) register.findViewById(R.id.rg_et_upPassword)).setText(password);
        ((EditText) register.findViewById(R.id.rg_et_confirmPassword)).setText(passwordAgain);
        ((CheckBox) register.findViewById(R.id.cb_login)).setChecked(true);
        register.findViewById(R.id.tv_confirm).performClick();
    }

    /** The account's Wi-Fi scale with this SN and MAC: stored on the phone and on the server. */
    public static void wifiScale(String email, String sn, String mac) throws InterruptedException {
        DeviceInfo scale = new DeviceInfo();
        scale.setAddress(mac);
        scale.setSn(sn);
        scale.setEmail(email);
        scale.setName("Wi-Fi Scale");
        scale.setScaleType("HFWifi Scale");
        DeviceInfoStore.saveDevice(scale);
        String json = new Gson().toJson(Collections.singletonList(scale));
        call(cb -> ApiClient.getInstance().uploadDevices(json, cb));
    }
}
