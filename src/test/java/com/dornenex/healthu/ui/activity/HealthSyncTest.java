/*
 * Drives the three health-sync screens reached from Settings and checks what each one leaves in
 * preferences and on its Settings row. Each test starts the local server, makes a returning user,
 * and reaches Settings by tapping the home screen's left icon. The Settings controller built in
 * setUp is reused: rows are opened from it, and they are read back after a pause/resume cycle. The
 * Fitbit tests hand a redirect URL straight to the sign-in WebView's client instead of loading a
 * page. This exercises the app's parsing of the URL fragment without any network.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.fragment.app.Fragment;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

import unnamed.PrefsUtils;
import unnamed.UserPrefs;

/**
 * Google Fit, Fitbit and Samsung Health from Settings, against their stand-ins: Google has no
 * Play services here, Fitbit's sign-in page is answered with the redirect it would give, and
 * Samsung Health cannot be reached.
 */
@RunWith(RobolectricTestRunner.class)
public class HealthSyncTest {

    /**
     * Parameters come after '#', with expires_in in seconds; the first Fitbit test expects the
     * stored expiry to be the link time plus 31536000 × 1000 ms.
     */
    private static final String REDIRECT = "https://www.healthscale.example/auth2/index.html"
            + "#access_token=fitbit-token-1&user_id=7QX9Z2&scope=weight+profile&token_type=Bearer&expires_in=31536000";

    private Application app;
    /**
     * Kept for the whole test so later rows open from the same Settings instance and its row text
     * can be refreshed by pausing and resuming it.
     */
    private ActivityController<SettingActivity> settings;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        AppStartTest.startServer();
        // The returning user must exist before the launch, which is asserted to land on
        // MainActivity.
        AppStartTest.returningUser();
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        // On the home fragment the left icon is the Settings entry; the assertion below fails
        // setUp if anything else was started.
        home.requireView().findViewById(R.id.iv_Left).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        // setup() runs create, start and resume, so the rows are laid out and clickable before any
        // test taps them.
        settings = Robolectric.buildActivity(SettingActivity.class, next).setup();
    }

    @After
    public void tearDown() {
        AppStartTest.stopServer();
    }

    /** Taps the Settings row and opens the screen it starts. */
    private <T extends android.app.Activity> T open(int row) {
        settings.get().findViewById(row).performClick();
        // Whatever Settings started is built here, and the caller's T must be that screen's class
        // or the assignment throws ClassCastException.
        return AppStartTest.start(shadowOf(settings.get()).getNextStartedActivity());
    }

    /** Opens Fitbit from Settings and switches it on; returns the sign-in page that starts. */
    private WebViewFitBitActivity openSignInPage() {
        FitbitActivity fitbit = open(R.id.ll_6_fit_bit);
        // The Fitbit screen uses the id tb_goolefit for its switch; tapping it while off starts
        // the sign-in page.
        fitbit.<ToggleButton>findViewById(R.id.tb_goolefit).performClick();
        return AppStartTest.start(shadowOf(fitbit).getNextStartedActivity());
    }

    /** What a Settings row shows once the user is back on Settings. */
    private String rowState(int value) {
        // Settings is paused and resumed before reading so the row text reflects what the screen
        // just used has saved.
        settings.pause().resume();
        return ((TextView) settings.get().findViewById(value)).getText().toString();
    }

    @Test
    public void googleFitShowsThePlayServicesRefusalAndStaysOff() {
        // The refusal dialog is already up on opening, before any tap.
        GoogleFitActivity fit = open(R.id.ll_5_goole_fit);
        AlertDialog refusal = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(refusal.isShowing());
        assertTrue(shadowOf(refusal).getMessage().toString().contains("Google Play services"));

        refusal.dismiss();
        // Tapping the switch after dismissing the refusal must not sign in: the label keeps the
        // sign-in text and isChecked stays false.
        fit.findViewById(R.id.tb_goolefit).performClick();

        TextView button = fit.findViewById(R.id.tb_goolefit_textview);
        assertEquals(fit.getString(com.dornenex.theme.R.string.sign_in_with_google), button.getText().toString());
        assertFalse((boolean) PrefsUtils.get(app, "isChecked", false));
        assertEquals(app.getString(com.dornenex.theme.R.string.close), rowState(R.id.tv_goole_fit));
    }

    @Test
    public void fitbitTakesTheTokenFromTheRedirectAndAFailedRevokeKeepsTheLink() throws Exception {
        FitbitActivity fitbit = open(R.id.ll_6_fit_bit);
        ToggleButton link = fitbit.findViewById(R.id.tb_goolefit);
        assertFalse(link.isChecked());
        link.performClick();
        // Switching on finishes the Fitbit screen, so the later section reopens a new
        // FitbitActivity from Settings.
        assertTrue(fitbit.isFinishing());
        WebViewFitBitActivity page = AppStartTest.start(shadowOf(fitbit).getNextStartedActivity());
        WebView web = page.findViewById(R.id.webView);
        // response_type=token asks for the implicit grant, which is why the token arrives in the
        // redirect's fragment.
        assertTrue(shadowOf(web).getLastLoadedUrl().startsWith("https://www.fitbit.com/oauth2/authorize?response_type=token"));

        // The sign-in page's redirect back to the app's site, as the WebView hands it to its client.
        long before = System.currentTimeMillis();
        // Returning true means the client handled the URL itself rather than letting the WebView
        // load it.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, REDIRECT));

        assertTrue(page.isFinishing());
        assertEquals(page.getString(com.dornenex.theme.R.string.success), ShadowToast.getTextOfLatestToast());
        assertEquals("fitbit-token-1", PrefsUtils.get(app, "fit_bit_access_token", ""));
        assertEquals("7QX9Z2", PrefsUtils.get(app, "fit_bit_user_id", ""));
        long expiresAt = (Long) PrefsUtils.get(app, "expires_in", 0L);
        // Worked example: expires_in 31536000 becomes 31536000000 ms added to the moment of
        // handling, which lies between before and now.
        assertTrue(expiresAt >= before + 31536000000L && expiresAt <= System.currentTimeMillis() + 31536000000L);
        assertEquals(app.getString(com.dornenex.theme.R.string.open), rowState(R.id.tv_fit_bit));

        // Off: after the question, the revoke goes to Fitbit, which cannot be reached from here.
        fitbit = open(R.id.ll_6_fit_bit);
        link = fitbit.findViewById(R.id.tb_goolefit);
        assertTrue(link.isChecked());
        link.performClick();
        // The question says what OK does.
        ArrayList<View> question = new ArrayList<>();
        // Searching the dialog's view tree for the exact text proves the message shown, and a
        // count of one rules out duplicates.
        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(question,
                "Remove the link to Fitbit?", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, question.size());
        AppStartTest.tapInDialog(fitbit.getString(com.dornenex.theme.R.string.confirm));
        // The main looper is idled and the thread slept in turns, about 3 s in all, so the result
        // of the background revoke can be posted and run.
        for (int i = 0; i < 30; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(100);
        }

        // A revoke that cannot reach Fitbit leaves the link as it was: switch on, screen open,
        // token and fit_bit_isChecked kept.
        assertTrue(link.isChecked());
        assertFalse(fitbit.isFinishing());
        assertEquals("fitbit-token-1", PrefsUtils.get(app, "fit_bit_access_token", ""));
        assertTrue((boolean) PrefsUtils.get(app, "fit_bit_isChecked", false));
    }

    @Test
    public void aRedirectWithoutATokenLeavesFitbitUnlinked() {
        WebViewFitBitActivity page = openSignInPage();
        WebView web = page.findViewById(R.id.webView);

        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://www.healthscale.example/auth2/index.html#error=access_denied&error_description=The+user+denied+the+request");

        // With no access_token the page stays open and toasts the failure, nothing is stored, and
        // the Settings row still reads close.
        assertFalse(page.isFinishing());
        assertEquals(page.getString(com.dornenex.theme.R.string.failed), ShadowToast.getTextOfLatestToast());
        assertEquals("", PrefsUtils.get(app, "fit_bit_access_token", ""));
        assertEquals(app.getString(com.dornenex.theme.R.string.close), rowState(R.id.tv_fit_bit));
    }

    @Test
    public void aRedirectParameterWithoutAValueStillLinksFitbit() {
        WebViewFitBitActivity page = openSignInPage();
        WebView web = page.findViewById(R.id.webView);

        // The last parameter has no "=": it is read as empty and the token still counts.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "https://www.healthscale.example/auth2/index.html#access_token=fitbit-token-2&user_id=7QX9Z2&state"));

        // The page finishing shows the link was accepted despite the trailing parameter with no
        // value.
        assertTrue(page.isFinishing());
        assertEquals("fitbit-token-2", PrefsUtils.get(app, "fit_bit_access_token", ""));
        assertEquals("7QX9Z2", PrefsUtils.get(app, "fit_bit_user_id", ""));
    }

    @Test
    public void samsungHealthIsNotAvailableAndTheSwitchStaysOff() {
        SamsungActivity samsung = open(R.id.ll_samsung_health);

        // The click's outcome is posted, hence the idle before the toast is read.
        samsung.findViewById(R.id.ll_samsung).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(samsung.getString(com.dornenex.theme.R.string.samsung_health_not_available), ShadowToast.getTextOfLatestToast());
        // When Samsung Health is unavailable, the selected state of the icon and the stored switch
        // both stay off.
        assertFalse(samsung.findViewById(R.id.iv_select).isSelected());
        assertFalse(UserPrefs.getInstance().getSamsungHealthSwitch());
        assertEquals(app.getString(com.dornenex.theme.R.string.close), rowState(R.id.tv_samsung_health));
    }
}
