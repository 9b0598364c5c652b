package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;
import unnamed.DatabaseHolder;
import unnamed.ServerUrls;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Leaving an account: logging out from the settings screen, and destroying the account from the
 * about screen, for a user who logged in to an account on the backend's stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountExitTest {

    private static final String EMAIL = "ann@example.com";
    private static final String PASSWORD = "secret12";
    private static final String MAIN_UID = "acct-main-1";

    private HealthServer server;
    private final String[] urls = {ServerUrls.apiBaseUrl, ServerUrls.websocketUrl, ServerUrls.mediaUrl};
    private Application app;

    /** A fresh stand-in for each test, holding the account, the app pointed at it. */
    @Before
    public void backend() throws Exception {
        server = HealthServer.start(0);
        ServerUrls.apiBaseUrl = server.url();
        ServerUrls.websocketUrl = server.url().replace("http:", "ws:");
        ServerUrls.mediaUrl = server.url();
        accountOnServer();
    }

    @After
    public void backendOff() {
        server.stop();
        ServerUrls.apiBaseUrl = urls[0];
        ServerUrls.websocketUrl = urls[1];
        ServerUrls.mediaUrl = urls[2];
    }

    @Before
    public void loggedOutPhone() throws Exception {
        // ButterKnife's click debouncing is static: a test that ends before its re-arming post
        // runs leaves bound views ignoring taps in the next one.
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        UserPrefs.instance = null;
        UserPrefs prefs = UserPrefs.getInstance(app);
        UserPrefs.prefs.edit().clear().commit();
        DatabaseHolder.getInstance().clear();
        // The agreement accepted, no account on the phone: the app opens on the login screen.
        prefs.setAgreeProtocol(true);
        prefs.setFromLogin(true);
    }

    /** Posts a form to the stand-in, as the app's calls do; returns the reply's code. */
    private int call(String path, String... fields) throws Exception {
        StringBuilder body = new StringBuilder();
        for (int i = 0; i + 1 < fields.length; i += 2) {
            body.append(body.length() > 0 ? "&" : "").append(fields[i]).append('=')
                    .append(URLEncoder.encode(fields[i + 1], "UTF-8"));
        }
        HttpURLConnection http = (HttpURLConnection) new URL(server.url() + path).openConnection();
        http.setDoOutput(true);
        http.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        try (OutputStream out = http.getOutputStream()) {
            out.write(body.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (Scanner in = new Scanner(http.getInputStream(), "UTF-8")) {
            String reply = in.useDelimiter("\\A").next();
            return Integer.parseInt(reply.replaceAll("(?s).*\"code\":(\\d+).*", "$1"));
        }
    }

    /** The account on the server, registered with the e-mail code it sends. */
    private void accountOnServer() throws Exception {
        assertEquals(200, call("/user/sendEmailCode", "email", EMAIL, "type", "0"));
        List<String> log = server.log();
        String line = log.get(log.size() - 1);
        String code = line.substring(line.lastIndexOf(' ') + 1);
        assertEquals(200, call("/user/register", "uid", MAIN_UID, "email", EMAIL, "password", PASSWORD, "code", code));
    }

    /** Lets the app run until the condition holds or a few seconds pass. */
    private static void until(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the button of the latest dialog that shows the given word. */
    private static void tapInDialog(String word) {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        View button = find(dialog.getWindow().getDecorView(), word);
        assertNotNull(word, button);
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static View find(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText()) && view.isClickable()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = find(((ViewGroup) view).getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <T extends Activity> T open(Intent intent) throws ClassNotFoundException {
        assertNotNull("no screen opened", intent);
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    /** Types the account into the login screen and taps log in, agreeing to the terms. */
    private static void logIn(LoginActivity login) {
        ((EditText) login.findViewById(R.id.login_et_email)).setText(EMAIL);
        ((EditText) login.findViewById(R.id.et_password)).setText(PASSWORD);
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        login.findViewById(R.id.tv_login_btn).performClick();
    }

    /**
     * From the launcher to the login screen, logs in to the account and waits until the main
     * screen has the account's members; returns the main screen.
     */
    private MainActivity loggedIn() throws Exception {
        Activity first = AppStartTest.launch();
        assertEquals(LoginActivity.class, first.getClass());
        // Opened by the splash screen: there is nothing to go back to.
        assertEquals(View.GONE, first.findViewById(R.id.iv_Left).getVisibility());
        logIn((LoginActivity) first);
        // The first login asks whether to keep the data on the phone only; the user logs in.
        tapInDialog(first.getString(R.string.confirm));
        MainActivity main = open(AppStartTest.awaitNextScreen(app));
        until(() -> MAIN_UID.equals(UserPrefs.getInstance().getMainUserId()));
        assertTrue(UserPrefs.getInstance().isLogin());
        assertEquals(MAIN_UID, UserPrefs.getInstance().getMainUserId());
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The home screen's settings button, as the user taps it. */
    private SettingActivity settingsOf(MainActivity main) throws Exception {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        home.requireView().findViewById(R.id.iv_Left).performClick();
        return open(shadowOf(app).getNextStartedActivity());
    }

    private AboutActivity aboutOf(SettingActivity settings) throws Exception {
        settings.findViewById(R.id.ll_10_about).performClick();
        return open(shadowOf(app).getNextStartedActivity());
    }

    private static void assertLoggedOut(Intent next) {
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2, next.getIntExtra("PARAMS_LOGIN", 0));
        assertEquals(1, next.getIntExtra("LOGOUT_FROM_MY_FRAGMENT_TO_MAIN", 0));
        UserPrefs prefs = UserPrefs.getInstance();
        assertFalse(prefs.isLogin());
        assertEquals("", prefs.getUid());
        assertEquals("", prefs.getMainUserId());
        assertEquals("", prefs.getAccountName());
        assertTrue(UserCache.getInstance().isEmpty());
    }

    @Test
    public void logOutInSettingsClearsThePhoneAndOpensLogin() throws Exception {
        SettingActivity settings = settingsOf(loggedIn());
        TextView account = settings.findViewById(R.id.tv_personal_log_in_ged);
        assertEquals(EMAIL, account.getText().toString());
        View logOut = settings.findViewById(R.id.tv_log_out);
        assertEquals(View.VISIBLE, logOut.getVisibility());
        assertFalse(UserCache.getInstance().isEmpty());

        // Cancel keeps the user logged in.
        logOut.performClick();
        tapInDialog(settings.getString(android.R.string.cancel));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(UserPrefs.getInstance().isLogin());

        logOut.performClick();
        tapInDialog(settings.getString(R.string.confirm));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertLoggedOut(next);
        // The login screen it opens offers no way back into the logged-out app.
        assertEquals(View.GONE, open(next).findViewById(R.id.iv_Left).getVisibility());
        // The account stays on the server: logging in again works.
        assertEquals(200, call("/user/login", "email", EMAIL, "password", PASSWORD));
    }

    @Test
    public void destroyingTheAccountLogsOutAndItCanNoLongerLogIn() throws Exception {
        SettingActivity settings = settingsOf(loggedIn());
        AboutActivity about = aboutOf(settings);
        View destroy = about.findViewById(R.id.about_id_logout);
        assertEquals(View.VISIBLE, destroy.getVisibility());

        destroy.performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();
        Intent next = AppStartTest.awaitNextScreen(app);

        assertLoggedOut(next);
        LoginActivity login = open(next);
        logIn(login);
        until(() -> ShadowToast.getTextOfLatestToast() != null
                && !login.getString(com.dornenex.theme.R.string.loginSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(login.getString(com.dornenex.theme.R.string.loginFail), ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.getInstance().isLogin());
        assertNotEquals(200, call("/user/login", "email", EMAIL, "password", PASSWORD));
    }

    @Test
    public void aFamilyMemberIsNotOfferedToDestroyTheAccount() throws Exception {
        assertEquals(200, call("/member/add", "uid", "acct-son-1", "email", EMAIL, "userName", "Ben",
                "sex", "1", "age", "9", "heightCm", "130"));
        SettingActivity settings = settingsOf(loggedIn());
        // The member made the current user on the family screen.
        settings.findViewById(R.id.ll_4_family).performClick();
        FamilyActivity family = open(shadowOf(app).getNextStartedActivity());
        RecyclerView members = family.findViewById(R.id.family_rcv);
        members.measure(0, 0);
        members.layout(0, 0, 1080, 1920);
        for (int i = 0; i < members.getAdapter().getItemCount(); i++) {
            View row = members.findViewHolderForAdapterPosition(i).itemView;
            TextView name = row.findViewById(R.id.tv_family_Name);
            if (name != null && "Ben".contentEquals(name.getText())) {
                row.findViewById(R.id.iv_family_icon).performClick();
            }
        }
        assertTrue(family.isFinishing());
        assertEquals("acct-son-1", UserPrefs.getInstance().getUid());

        AboutActivity about = aboutOf(settings);

        assertEquals(View.INVISIBLE, about.findViewById(R.id.about_id_logout).getVisibility());
    }

    @Test
    public void whenTheServerRefusesTheUserStaysLoggedIn() throws Exception {
        AboutActivity about = aboutOf(settingsOf(loggedIn()));
        // The account is gone from the server already (removed from another phone).
        assertEquals(200, call("/user/destroy", "uid", MAIN_UID));

        about.findViewById(R.id.about_id_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();

        assertNull(AppStartTest.awaitNextScreen(app));
        assertTrue(UserPrefs.getInstance().isLogin());
        assertEquals(MAIN_UID, UserPrefs.getInstance().getMainUserId());
        assertFalse(UserCache.getInstance().isEmpty());
    }
}
