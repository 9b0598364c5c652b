package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.server.HealthServer;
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
    private Application app;

    /** A logged-out phone and a fresh stand-in for each test, holding the account. */
    @Before
    public void loggedOutPhoneAndBackend() throws Exception {
        app = RuntimeEnvironment.getApplication();
        UserPrefs prefs = AppStartTest.freshInstall();
        // The agreement accepted, no account on the phone: the app opens on the login screen.
        prefs.setAgreeProtocol(true);
        prefs.setFromLogin(true);
        server = AppStartTest.startServer();
        Accounts.registerAccount(server, MAIN_UID, EMAIL, PASSWORD);
    }

    @After
    public void backendOff() {
        AppStartTest.stopServer();
    }

    /**
     * From the launcher to the login screen, logs in to the account and waits until the main
     * screen has the account's members; returns the main screen.
     */
    private MainActivity loggedIn() throws Exception {
        LoginActivity login = AppStartTest.launchExpecting(LoginActivity.class);
        // Opened by the splash screen: there is nothing to go back to.
        assertEquals(View.GONE, login.findViewById(R.id.iv_Left).getVisibility());
        // The first login asks whether to keep the data on the phone only; the user logs in.
        Accounts.logInOnScreen(login, EMAIL, PASSWORD);
        MainActivity main = AppStartTest.start(AppStartTest.awaitNextScreen(app));
        AppStartTest.awaitCondition(() -> MAIN_UID.equals(UserPrefs.getInstance().getMainUserId()));
        assertTrue(UserPrefs.getInstance().isLogin());
        assertEquals(MAIN_UID, UserPrefs.getInstance().getMainUserId());
        shadowOf(app).clearNextStartedActivities();
        return main;
    }

    /** The home screen's settings button, as the user taps it. */
    private SettingActivity settingsOf(MainActivity main) throws Exception {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        home.requireView().findViewById(R.id.iv_Left).performClick();
        return AppStartTest.start(shadowOf(app).getNextStartedActivity());
    }

    private AboutActivity aboutOf(SettingActivity settings) throws Exception {
        settings.findViewById(R.id.ll_10_about).performClick();
        return AppStartTest.start(shadowOf(app).getNextStartedActivity());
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

        // Cancel keeps the user logged in. The question stands on a panel of its own.
        logOut.performClick();
        assertNotNull(((android.view.ViewGroup) ShadowDialog.getLatestDialog().findViewById(android.R.id.content)).getChildAt(0).getBackground());
        AppStartTest.tapInDialog(settings.getString(android.R.string.cancel));
        assertNull(shadowOf(app).getNextStartedActivity());
        assertTrue(UserPrefs.getInstance().isLogin());

        logOut.performClick();
        AppStartTest.tapInDialog(settings.getString(R.string.confirm));

        Intent next = shadowOf(app).getNextStartedActivity();
        assertLoggedOut(next);
        // The login screen it opens offers no way back into the logged-out app.
        assertEquals(View.GONE, AppStartTest.<LoginActivity>start(next).findViewById(R.id.iv_Left).getVisibility());
        // The account stays on the server: logging in again works.
        assertEquals(200, Accounts.postForCode(server, "/user/login", "email", EMAIL, "password", PASSWORD));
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
        LoginActivity login = AppStartTest.start(next);
        Accounts.fillInAndTapLogIn(login, EMAIL, PASSWORD);
        AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null
                && !login.getString(com.dornenex.theme.R.string.loginSuccess).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(login.getString(com.dornenex.theme.R.string.loginFail), ShadowToast.getTextOfLatestToast());
        assertFalse(UserPrefs.getInstance().isLogin());
        assertNotEquals(200, Accounts.postForCode(server, "/user/login", "email", EMAIL, "password", PASSWORD));
    }

    @Test
    public void aFamilyMemberIsNotOfferedToDestroyTheAccount() throws Exception {
        assertEquals(200, Accounts.postForCode(server, "/member/add", "uid", "acct-son-1", "email", EMAIL, "userName", "Ben",
                "sex", "1", "age", "9", "heightCm", "130"));
        SettingActivity settings = settingsOf(loggedIn());
        // The member made the current user on the family screen.
        settings.findViewById(R.id.ll_4_family).performClick();
        FamilyActivity family = AppStartTest.start(shadowOf(app).getNextStartedActivity());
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
        assertEquals(200, Accounts.postForCode(server, "/user/destroy", "uid", MAIN_UID));

        about.findViewById(R.id.about_id_logout).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_right).performClick();

        assertNull(AppStartTest.awaitNextScreen(app));
        assertTrue(UserPrefs.getInstance().isLogin());
        assertEquals(MAIN_UID, UserPrefs.getInstance().getMainUserId());
        assertFalse(UserCache.getInstance().isEmpty());
    }
}
