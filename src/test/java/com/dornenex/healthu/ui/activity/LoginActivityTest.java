package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;

import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import java.lang.reflect.Field;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;
import unnamed.DatabaseHolder;
import unnamed.DialogUtils;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Logging in with e-mail and password, on the login screen the app opens after a logout, against
 * an account that the backend's stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static HealthServer server;
    private static int accounts;
    private Application app;

    @BeforeClass
    public static void backend() throws Exception {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    /** The phone after a logout: agreement accepted, account data reset, database empty. */
    @Before
    public void loggedOut() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        app = RuntimeEnvironment.getApplication();
        UserPrefs.instance = null;
        UserPrefs prefs = UserPrefs.getInstance(app);
        UserPrefs.prefs.edit().clear().commit();
        DatabaseHolder.getInstance().clear();
        prefs.setAgreeProtocol(true);
        prefs.resetPreferences();
    }

    /** The screen the launcher reaches. */
    private LoginActivity openLogin() {
        Activity reached = AppStartTest.launch();
        assertEquals(LoginActivity.class, reached.getClass());
        return (LoginActivity) reached;
    }

    /** Types the e-mail and password, accepts the terms, taps log in and confirms the warning. */
    private void logIn(LoginActivity login, String email, String password) {
        ((EditText) login.findViewById(R.id.login_et_email)).setText(email);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        ((CheckBox) login.findViewById(R.id.cb_login)).setChecked(true);
        login.findViewById(R.id.tv_login_btn).performClick();
        DialogUtils warning = (DialogUtils) ShadowDialog.getLatestDialog();
        assertTrue(warning.isShowing());
        button(warning.getWindow().getDecorView(), login.getString(com.dornenex.theme.R.string.confirm)).performClick();
    }

    private static Button button(View view, String text) {
        if (view instanceof Button && text.equals(((Button) view).getText().toString())) {
            return (Button) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Button found = button(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static String newEmail() {
        return "ann" + (++accounts) + "@example.com";
    }

    @Test
    public void loggingInSavesTheAccountsUsersAndOpensMain() throws Exception {
        String email = newEmail();
        String mainUid = Accounts.register(server, email, "secret1", "Ann");
        String memberUid = Accounts.addMember(email, "Bob");
        LoginActivity login = openLogin();

        logIn(login, email, "secret1");
        Intent next = AppStartTest.awaitNextScreen(app);

        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(login.isFinishing());
        assertEquals(login.getString(com.dornenex.theme.R.string.loginSuccess), ShadowToast.getTextOfLatestToast());
        UserPrefs prefs = UserPrefs.getInstance();
        assertTrue(prefs.getLoginStatus());
        assertEquals(email, prefs.getEmail());
        assertEquals("secret1", prefs.getPassword());
        assertEquals(mainUid, prefs.getUid());
        assertEquals("Ann", prefs.getUsername());
        assertEquals(2, UserCache.getInstance().getUserCount());
        UserInfo main = UserCache.getInstance().getByUid(mainUid);
        assertEquals("Ann", main.getUserName());
        assertEquals(1, main.getUserType());
        assertEquals(165, main.getHeightCm(), 0.001);
        UserInfo member = UserCache.getInstance().getByUid(memberUid);
        assertEquals("Bob", member.getUserName());
        assertEquals(0, member.getUserType());
        assertEquals(1, member.getFlag());
    }

    @Test
    public void aWrongPasswordShowsTheFailureAndKeepsTheScreen() throws Exception {
        String email = newEmail();
        Accounts.register(server, email, "secret1", "Ann");
        LoginActivity login = openLogin();

        logIn(login, email, "wrong12");
        for (int i = 0; i < 250 && ShadowToast.getTextOfLatestToast() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }

        assertEquals(login.getString(com.dornenex.theme.R.string.loginFail), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(UserPrefs.getInstance().getLoginStatus());
        assertTrue(UserCache.getInstance().isEmpty());
    }
}
