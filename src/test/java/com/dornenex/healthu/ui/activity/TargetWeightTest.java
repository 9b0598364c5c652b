package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.UserInfo;
import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.server.HealthServer;
import unnamed.BodyFatDataHelper;
import unnamed.ServerUrls;
import unnamed.UserCache;
import unnamed.UserPrefs;

/**
 * The target weight: set on TargetWeightActivity from the settings' target-weight row, kept on the
 * phone, sent to the server when logged in, and shown on the home screen; the range the screen
 * keeps a target in.
 */
@RunWith(RobolectricTestRunner.class)
public class TargetWeightTest {

    private static HealthServer server;
    private static int accounts;

    @BeforeClass
    public static void backend() throws Exception {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    /** A member of a new server account (target 60 kg), logged in on the phone; returns the e-mail. */
    private static String loggedInMember() throws Exception {
        String email = "target" + (++accounts) + "@example.com";
        Accounts.loggedInMember(server, email, "secret12", "Ann", 60);
        return email;
    }

    /** A weighing of the current user, saved as the app saves one. */
    private static void save(double weightKg) {
        BodyFat bodyFat = new BodyFat();
        bodyFat.setUid(UserPrefs.getInstance().getUid());
        bodyFat.setWeightKg(weightKg);
        bodyFat.setFat(25);
        bodyFat.setHeight(165);
        bodyFat.setBmi(weightKg / (1.65 * 1.65));
        bodyFat.setSex(0);
        BodyFatDataHelper.saveBodyFat(bodyFat, null, null);
    }

    /** Launches the app, taps the home screen's settings button and there the target-weight row. */
    private static TargetWeightActivity openFromSettings() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        home.requireView().findViewById(R.id.iv_Left).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(SettingActivity.class.getName(), next.getComponent().getClassName());
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class, next).setup().get();
        settings.findViewById(R.id.ll_1_target_weight).performClick();
        next = shadowOf(settings).getNextStartedActivity();
        assertEquals(TargetWeightActivity.class.getName(), next.getComponent().getClassName());
        TargetWeightActivity screen = Robolectric.buildActivity(TargetWeightActivity.class, next).setup().get();
        idle();
        return screen;
    }

    /** Drags the ruler by the given number of ticks (8 dp apart, positive: higher), slowly, so that it snaps. */
    private static void drag(View ruler, int ticks) {
        float dx = ticks * 8 * ruler.getResources().getDisplayMetrics().density;
        long t = SystemClock.uptimeMillis();
        float x = 100000;
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 5000, MotionEvent.ACTION_MOVE, x - dx, 10, 0));
        ruler.dispatchTouchEvent(MotionEvent.obtain(t, t + 10000, MotionEvent.ACTION_UP, x - dx, 10, 0));
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** A target as the member's stored profile holds it. */
    private static void storeTarget(double kg) {
        UserInfo user = UserCache.getInstance().getUser(UserPrefs.getInstance().getUid());
        user.setTargetWeightKg(kg);
        UserCache.getInstance().update(user);
    }

    @Test
    public void aTargetSetFromSettingsIsKeptUploadedAndShownOnHome() throws Exception {
        String email = loggedInMember();
        save(72.0);
        TargetWeightActivity screen = openFromSettings();
        assertEquals("60.0kg", text(screen, R.id.mTargetWeightTV));

        drag(screen.findViewById(R.id.mRulerWeightRVW), 5);
        assertEquals("65", text(screen, R.id.mCurrentSelectWeightTV));
        screen.findViewById(R.id.mCommitTV).performClick();
        AppStartTest.awaitCondition(screen::isFinishing);

        assertTrue(screen.isFinishing());
        assertEquals(65.0, UserPrefs.getInstance().getTargetWeight(), 0.001);
        UserInfo user = UserCache.getInstance().getUser(UserPrefs.getInstance().getUid());
        assertEquals(65.0, user.getTargetWeightKg(), 0.001);
        assertEquals(1, user.getFlag());
        // The server holds it: logging in again brings it back.
        assertEquals(65.0, Accounts.logIn(email, "secret12").getFather().getTargetWeightKg(), 0.001);
        // The home screen shows it.
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        idle();
        assertEquals(main.getString(com.dornenex.theme.R.string.theTargetWeight) + "65.0kg",
                text(main, R.id.tv_targetWeight));
    }

    @Test
    public void withoutTheServerTheScreenStaysWithTheNetworkError() throws Exception {
        loggedInMember();
        TargetWeightActivity screen = openFromSettings();
        String url = ServerUrls.apiBaseUrl;
        ServerUrls.apiBaseUrl = "http://127.0.0.1:9";
        try {
            drag(screen.findViewById(R.id.mRulerWeightRVW), 5);
            screen.findViewById(R.id.mCommitTV).performClick();
            AppStartTest.awaitCondition(() -> ShadowToast.getTextOfLatestToast() != null);
        } finally {
            ServerUrls.apiBaseUrl = url;
        }
        assertEquals(screen.getString(com.dornenex.theme.R.string.netError), ShadowToast.getTextOfLatestToast());
        assertFalse(screen.isFinishing());
        // Kept on the phone, marked not yet uploaded.
        assertEquals(65.0, UserPrefs.getInstance().getTargetWeight(), 0.001);
        assertEquals(0, UserCache.getInstance().getUser(UserPrefs.getInstance().getUid()).getFlag());
    }

    @Test
    public void withAWeighingButNoTargetTheScreenAsksNothingToLose() {
        // A member who has never set a target: 0 in the profile and in the settings.
        AppStartTest.returningUser();
        storeTarget(0);
        UserPrefs.getInstance().setTargetWeight(0);
        save(72.0);
        TargetWeightActivity screen = openFromSettings();
        assertEquals("--kg", text(screen, R.id.mTargetWeightTV));
        // No target, so no difference to show: not "lose 72.0kg".
        assertEquals("--", text(screen, R.id.mGoToScaleTV));
        assertEquals(View.GONE, screen.findViewById(R.id.mWeightStatusIV).getVisibility());
    }

    /** The ruler keeps a target between 30 and 220 kg, and a stored target outside that starts at 30. */
    @Test
    public void theTargetStaysBetween30And220Kg() {
        AppStartTest.returningUser();
        TargetWeightActivity screen = openFromSettings();
        View ruler = screen.findViewById(R.id.mRulerWeightRVW);
        drag(ruler, 500);
        assertEquals("220", text(screen, R.id.mCurrentSelectWeightTV));
        drag(ruler, -500);
        assertEquals("30", text(screen, R.id.mCurrentSelectWeightTV));
        screen.findViewById(R.id.mCommitTV).performClick();
        idle();
        assertEquals(30.0, UserPrefs.getInstance().getTargetWeight(), 0.001);

        // In stone the ruler's lowest mark, 4.72 st (29.97 kg), is taken as 30 kg.
        storeTarget(100);
        UserPrefs.getInstance().setWeightUnit(3);
        screen = openFromSettings();
        drag(screen.findViewById(R.id.mRulerWeightRVW), -500);
        assertEquals("4.7", text(screen, R.id.mCurrentSelectWeightTV));
        screen.findViewById(R.id.mCommitTV).performClick();
        idle();
        assertEquals(30.0, UserPrefs.getInstance().getTargetWeight(), 0.001);

        // A stored target beyond 220 kg is not offered: the screen starts at 30 kg.
        UserPrefs.getInstance().setWeightUnit(0);
        storeTarget(250);
        screen = openFromSettings();
        assertEquals("30.0", text(screen, R.id.mCurrentSelectWeightTV));
        screen.findViewById(R.id.mCommitTV).performClick();
        idle();
        assertEquals(30.0, UserPrefs.getInstance().getTargetWeight(), 0.001);
    }
}
