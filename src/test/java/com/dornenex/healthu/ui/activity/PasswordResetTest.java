/*
 * Tests resetting a forgotten password under Robolectric. Each test starts from a fresh install, a
 * newly started server and an account posted straight to the server with the password oldpass1,
 * and stops the server afterwards. openReset walks from the splash-opened login screen through the
 * forgot-password link to a RegisterActivity built from the started intent. sendCode and confirm
 * fill that screen's fields, tap, and wait for a toast as its answer. The code the server mailed
 * and its login endpoint then show which password works.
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

import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.theme.R.string;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;

import unnamed.UserPrefs;

/**
 * Resetting a forgotten password from the login screen's "forgot password" link: the e-mail code,
 * the new password, logging in with it, and the refusals on the way.
 */
@RunWith(RobolectricTestRunner.class)
public class PasswordResetTest {

    private static final String EMAIL = "ann@example.com";
    private HealthServer server;
    private Application app;

    @Before
    public void registeredAccountAndServer() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppStartTest.freshInstall().setAgreeProtocol(true);
        server = AppStartTest.startServer();
        // The account is created on the server directly, not through the app, so each test starts
        // at the reset screen with a known old password and uid main-1.
        Accounts.post(server, "/user/register", "uid", "main-1", "email", EMAIL, "password", "oldpass1");
    }

    @After
    public void stopServer() {
        AppStartTest.stopServer();
    }

    /** The login screen's "forgot password" link. */
    private RegisterActivity openReset() {
        LoginActivity login = Accounts.openLoginFromSplash();
        login.findViewById(R.id.tv_amendPwd).performClick();
        // The link's start is read from the application's queue of started activities.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(RegisterActivity.class.getName(), next.getComponent().getClassName());
        // The same RegisterActivity serves the reset, and this path must carry
        // PARAMS_REPAIR_PASSWORD set to true.
        assertTrue(next.getBooleanExtra("PARAMS_REPAIR_PASSWORD", false));
        return Robolectric.buildActivity(RegisterActivity.class, next).setup().get();
    }

    private static void type(RegisterActivity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Taps send and waits for the screen's answer; returns the toast. */
    private static String sendCode(RegisterActivity activity, String email) throws InterruptedException {
        type(activity, R.id.rg_et_email, email);
        activity.findViewById(R.id.tv_rg_send).performClick();
        // The toast is the screen's answer, and the helper returns its text: sendSuccess or
        // emailNotRegister in these tests.
        AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    /** Enters the code and the new password twice, taps confirm and waits for the answer. */
    private static void confirm(RegisterActivity activity, String code, String password) throws InterruptedException {
        // Clears earlier toasts, such as the one sendCode left, so the wait below ends only on the
        // answer to this confirm.
        ShadowToast.reset();
        type(activity, R.id.rg_et_verification, code);
        type(activity, R.id.rg_et_upPassword, password);
        // The same password goes in both fields, so a mismatch never stops the request.
        type(activity, R.id.rg_et_confirmPassword, password);
        activity.findViewById(R.id.tv_confirm).performClick();
        AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null);
    }

    /** Logs in on the login screen as a user does, accepting its one-time warning. */
    private Intent logIn(String password) throws InterruptedException {
        LoginActivity login = Accounts.openLoginFromSplash();
        // Cleared so the wait ends on this login's toast, not on one left by the reset or an
        // earlier login.
        ShadowToast.reset();
        Accounts.logInOnScreen(login, EMAIL, password);
        AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null);
        // Returns null when the login started no screen, which the wrong-password check relies on.
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void theMailedCodeSetsANewPasswordThatLogsIn() throws Exception {
        RegisterActivity activity = openReset();

        assertEquals(activity.getString(string.sendSuccess), sendCode(activity, EMAIL));
        // Confirms with the code the server recorded as mailed to this address.
        confirm(activity, Accounts.mailedCode(server, EMAIL), "newpass1");

        assertEquals(activity.getString(string.passwordRepairSuccess), ShadowToast.getTextOfLatestToast());
        assertTrue(activity.isFinishing());
        // The old password no longer logs in; the new one does and opens the main screen.
        assertNull(logIn("oldpass1"));
        // The old password is answered with the loginFail toast.
        assertEquals(activity.getString(string.loginFail), ShadowToast.getTextOfLatestToast());
        Intent main = logIn("newpass1");
        assertEquals(activity.getString(string.loginSuccess), ShadowToast.getTextOfLatestToast());
        assertNotNull(main);
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertTrue(UserPrefs.getInstance().getLoginStatus());
        // The logged-in uid is main-1, the one posted in setup.
        assertEquals("main-1", UserPrefs.getInstance().getUid());
    }

    @Test
    public void aWrongCodeIsRefused() throws Exception {
        RegisterActivity activity = openReset();
        sendCode(activity, EMAIL);
        // Picks a six-digit code that always differs from the mailed one: 000000, or 111111 when
        // the mailed code is 000000.
        String wrong = Accounts.mailedCode(server, EMAIL).equals("000000") ? "111111" : "000000";

        confirm(activity, wrong, "newpass1");

        assertEquals(activity.getString(string.inputCorrectVerifyCode), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
        // The old password still logs in with code 200, so the refused confirm changed nothing on
        // the server.
        assertEquals(200, Accounts.postForCode(server, "/user/login", "email", EMAIL, "password", "oldpass1"));
    }

    @Test
    public void anEmptyCodeIsMarkedOnItsField() throws Exception {
        RegisterActivity activity = openReset();
        type(activity, R.id.rg_et_email, EMAIL);
        type(activity, R.id.rg_et_upPassword, "newpass1");
        type(activity, R.id.rg_et_confirmPassword, "newpass1");

        activity.findViewById(R.id.tv_confirm).performClick();
        // Only the main looper is idled here before the field's error is read; no toast is
        // awaited.
        shadowOf(Looper.getMainLooper()).idle();

        EditText code = activity.findViewById(R.id.rg_et_verification);
        assertEquals(activity.getString(string.vCodeNotEmpty), code.getError().toString());
        assertFalse(activity.isFinishing());
        // The old password still logs in, so nothing reached the server.
        assertEquals(200, Accounts.postForCode(server, "/user/login", "email", EMAIL, "password", "oldpass1"));
    }

    @Test
    public void noCodeGoesToAnUnregisteredEmail() throws Exception {
        RegisterActivity activity = openReset();

        assertEquals(activity.getString(string.emailNotRegister), sendCode(activity, "bob@example.com"));
        assertTrue(server.log().isEmpty());
    }
}
