/*
 * Robolectric tests of how the launch screen routes from stored state. Each test drops the
 * UserPrefs singleton and empties the activity stack, then sets up flags such as consent, uid,
 * main user, login, first launch, saved language, channel meta-data or network. It launches
 * SplashActivity with the manifest's launcher intent and waits through
 * AppStartTest.awaitNextScreen for the screen it starts. Consent is requested for a result with
 * request code 16. Feeding back RESULT_OK or RESULT_CANCELED drives the accept and decline
 * branches. Prefs persist within a test, so routesTo can relaunch repeatedly as the flags change.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.protocol.PrivacyAgreementActivity;
import com.dornenex.protocol.PrivateAgreementZHActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import unnamed.ActivityStack;
import unnamed.ServerUrls;
import unnamed.UserPrefs;

/**
 * The launch screen, started from the launcher intent: it settles the server address, then routes
 * by the stored state. Every server call fails here (closed loopback port), as with no server.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private Application app;
    private UserPrefs prefs;

    /**
     * Runs before each test so no stored flag or open activity carries over from an earlier one.
     */
    @Before
    public void freshInstall() {
        app = RuntimeEnvironment.getApplication();
        // Dropping the cached singleton makes the next getInstance(app) build a new one bound to
        // this test's application.
        UserPrefs.instance = null;
        prefs = UserPrefs.getInstance(app);
        // Emptying the stack lets the decline test treat an empty list as everything finished by
        // this launch.
        ActivityStack.getInstance().activities.clear();
    }

    /** Starts the manifest's launcher activity as the launcher does. */
    private SplashActivity launchSplash() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        // Resolves the launcher activity from the manifest rather than naming it.
        ResolveInfo info = app.getPackageManager().resolveActivity(launcher, 0);
        // Copies the MAIN action and LAUNCHER category and adds the resolved class, so the splash
        // sees the same intent a launcher sends.
        Intent intent = new Intent(launcher).setClassName(app.getPackageName(), info.activityInfo.name);
        return Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
    }

    /** Launches and returns the screen the splash starts, checking it is the given one. */
    private Intent routesTo(Class<? extends Activity> screen) {
        SplashActivity splash = launchSplash();
        Intent next = AppStartTest.awaitNextScreen(app);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // The splash finishes itself once it has routed, so back does not return to it.
        assertTrue(splash.isFinishing());
        return next;
    }

    private void agreed() {
        // With consent stored, the splash skips the consent request and routes straight from user
        // state.
        prefs.setAgreeProtocol(true);
    }

    private void channel(String name) {
        // Writes the CHANNEL entry into the app's meta-data through the shadow package manager,
        // where the splash reads the channel from.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName())
                .applicationInfo.metaData.putString("CHANNEL", name);
    }

    /** The consent screen the splash asked a result of, with request 16. */
    private static ShadowActivity.IntentForResult consentRequest(SplashActivity splash) {
        // Pops the intent the splash started for a result. receiveResult later needs that intent
        // to deliver the answer.
        ShadowActivity.IntentForResult consent = shadowOf(splash).getNextStartedActivityForResult();
        assertEquals(16, consent.requestCode);
        return consent;
    }

    @Test
    public void freshInstallReachesTheConsentScreen() {
        Activity reached = AppStartTest.launch();
        assertTrue(reached instanceof PrivacyAgreementActivity);
    }

    @Test
    public void onlineWithNoServerKeepsTheAddressAndAsksConsent() {
        // Keeps the address so the test can show it is unchanged when the network is up but the
        // server does not answer.
        String api = ServerUrls.apiBaseUrl;
        SplashActivity splash = launchSplash();
        Intent next = AppStartTest.awaitNextScreen(app);
        assertEquals(PrivacyAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(PrivacyAgreementActivity.class.getName(), consentRequest(splash).intent.getComponent().getClassName());
        assertEquals(api, ServerUrls.apiBaseUrl);
    }

    @Test
    public void offlineTakesTheChannelsServer() {
        // A null active network makes the splash treat the phone as offline. It then switches the
        // API base address to the channel's own server.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launchSplash();
        Intent next = AppStartTest.awaitNextScreen(app);
        assertEquals(PrivacyAgreementActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("https://api.scale-global.example", ServerUrls.apiBaseUrl);
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void simplifiedChineseOnTheGoogleChannelAsksTheChineseConsent() {
        SplashActivity splash = launchSplash();
        AppStartTest.awaitNextScreen(app);
        Intent consent = consentRequest(splash).intent;
        assertEquals(PrivateAgreementZHActivity.class.getName(), consent.getComponent().getClassName());
        assertEquals("google", consent.getStringExtra("ChannelName"));
    }

    @Test
    public void theSavedLanguagePicksTheConsentScreen() {
        // The device locale is not Chinese here, so only the saved language can pick the Chinese
        // consent screen.
        prefs.setLanguage("中文(简体)");
        SplashActivity splash = launchSplash();
        AppStartTest.awaitNextScreen(app);
        assertEquals(PrivateAgreementZHActivity.class.getName(), consentRequest(splash).intent.getComponent().getClassName());
    }

    @Test
    public void acceptedConsentIsStoredAndTheFirstLaunchGoesToTheIntro() {
        SplashActivity splash = launchSplash();
        AppStartTest.awaitNextScreen(app);
        // RESULT_OK stores the agreement. Because first launch is still set, the splash then opens
        // the intro.
        shadowOf(splash).receiveResult(consentRequest(splash).intent, Activity.RESULT_OK, new Intent());
        assertTrue(prefs.getAgreeProtocol());
        Intent next = AppStartTest.awaitNextScreen(app);
        assertEquals(HelloVideoPageActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void declinedConsentOnTheGoogleChannelEndsTheApp() {
        SplashActivity splash = launchSplash();
        AppStartTest.awaitNextScreen(app);
        // Cancelling on the default channel finishes every activity on the stack, and nothing new
        // is started afterwards.
        shadowOf(splash).receiveResult(consentRequest(splash).intent, Activity.RESULT_CANCELED, null);
        assertTrue(splash.isFinishing());
        assertTrue(ActivityStack.getInstance().activities.isEmpty());
        assertNull(AppStartTest.awaitNextScreen(app));
        assertFalse(prefs.getAgreeProtocol());
    }

    @Test
    public void declinedConsentOnAnotherChannelOpensLogin() {
        channel("other");
        SplashActivity splash = launchSplash();
        AppStartTest.awaitNextScreen(app);
        shadowOf(splash).receiveResult(consentRequest(splash).intent, Activity.RESULT_CANCELED, null);
        // The login intent is read from the application shadow, because that is where the decline
        // branch starts it.
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("PARAMS_SPLASH", false));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void noUserGoesToTheIntroOnceThenToTheProfile() {
        agreed();
        // A fresh install counts as a first launch, so without a user the splash shows the intro.
        routesTo(HelloVideoPageActivity.class);

        prefs.setFirstLaunch(false);
        // Once the intro has been seen, the profile screen opens with flag 1 marking a first user,
        // and the device-binding page is queued first.
        Intent profile = routesTo(UserInfoEditActivity.class);
        assertEquals(1, profile.getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0));
        assertTrue(prefs.getBindDevicePageFirst());
    }

    @Test
    public void firstEditAfterRegisterGoesToTheProfile() {
        agreed();
        prefs.setUid("u1");
        prefs.setFirstEditAfterRegister(true);
        // A uid with the first-edit flag sends the user to complete the profile after registering,
        // marked as a login with no user info.
        Intent profile = routesTo(UserInfoEditActivity.class);
        assertTrue(profile.getBooleanExtra("isNoUserInfo", false));
        assertTrue(profile.getBooleanExtra("LoginFlag", false));
    }

    @Test
    public void withAUserItIsLoginUntilThereIsAMainUserOrALogin() {
        agreed();
        prefs.setFromLogin(true);
        // Each routesTo relaunches the splash with the prefs as left by the steps before it.
        assertTrue(routesTo(LoginActivity.class).getBooleanExtra("PARAMS_SPLASH", false));

        prefs.setUid("u1");
        routesTo(LoginActivity.class);

        prefs.setMainUserId("u1");
        // A main user id matching the uid is enough to reach home.
        routesTo(MainActivity.class);

        prefs.setMainUserId("");
        prefs.setLoginStatus(true);
        // With an empty main user id, the login status alone still leads home.
        routesTo(MainActivity.class);
    }
}
