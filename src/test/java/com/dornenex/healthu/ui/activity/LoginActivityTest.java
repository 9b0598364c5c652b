/*
 * Checks e-mail login from the screen that a logged-out phone opens. A success must store the
 * credentials and every user of the account, then move on to Main. A wrong password must show the
 * failure toast and change nothing. The server runs once for the class and keeps its accounts
 * across tests, so newEmail gives each test an address no earlier test registered. Before each
 * test, loggedOut makes a fresh install with the agreement accepted and preferences reset, which
 * is why the launch is expected to land on LoginActivity.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * Logging in with e-mail and password, on the login screen the app opens after a logout, against
 * an account that the backend's stand-in holds.
 */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
    private static HealthServer server;
    /**
     * Static and pre-incremented, so addresses run ann1, ann2 and so on within one class run.
     */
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
        app = RuntimeEnvironment.getApplication();
        UserPrefs prefs = AppStartTest.freshInstall();
        prefs.setAgreeProtocol(true);
        prefs.resetPreferences();
    }

    private static String newEmail() {
        return "ann" + (++accounts) + "@example.com";
    }

    @Test
    public void loggingInSavesTheAccountsUsersAndOpensMain() throws Exception {
        String email = newEmail();
        String mainUid = Accounts.register(server, email, "secret1", "Ann");
        // The member is added under the same account, so the login should bring back two users.
        String memberUid = Accounts.addMember(email, "Bob");
        LoginActivity login = AppStartTest.launchExpecting(LoginActivity.class);

        Accounts.logInOnScreen(login, email, "secret1");
        // Login answers asynchronously, so the next screen is waited for rather than read at once.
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
        // Two users are cached: the account's main user and the added member.
        assertEquals(2, UserCache.getInstance().getUserCount());
        UserInfo main = UserCache.getInstance().getByUid(mainUid);
        assertEquals("Ann", main.getUserName());
        // The main user is stored with user type 1, and the member below with type 0 and flag 1.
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
        LoginActivity login = AppStartTest.launchExpecting(LoginActivity.class);

        Accounts.logInOnScreen(login, email, "wrong12");
        // Any toast at all marks the login's answer as arrived; its text is then checked.
        AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null);

        assertEquals(login.getString(com.dornenex.theme.R.string.loginFail), ShadowToast.getTextOfLatestToast());
        assertFalse(login.isFinishing());
        // No screen was started, and neither the login status nor the user cache changed.
        assertNull(shadowOf(app).getNextStartedActivity());
        assertFalse(UserPrefs.getInstance().getLoginStatus());
        assertTrue(UserCache.getInstance().isEmpty());
    }
}
