/*
 * Drives the stand test end to end on Robolectric. Each test opens the main screen, taps the
 * menu's stand test and steps through the search and start screens, then keeps the timing screen
 * in a controller field. The stand length comes from the system property
 * healthu.scale.standSeconds: setUp sets it to 1.5, the tests that must watch the timing run raise
 * it to 30, and tearDown clears it and closes the timing screen. One test follows the result
 * through its share card, the saving and a restart; the others check the shown tenths and the
 * stall watchdog.
 */
package com.dornenex.healthu.business.soofacye;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;

/**
 * The stand test (Soofacye) from the main screen's menu: search for the bound stand-in scale,
 * the start page, the timed stand on the scale (healthu.scale.standSeconds), the result and its
 * card.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class StandTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /** The timing screen opened last; closed after the test, as its watchdog runs in real time. */
    private ActivityController<SoofacyeMeasuringActivity> timingScreen;

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        AppStartTest.boundStandInScale();
        MainShellTest.allowScale(true);
        // 1.5 s is short enough for the timing to finish inside the test and give a result of 15;
        // the tests that need the timing still running override it with 30.
        System.setProperty("healthu.scale.standSeconds", "1.5");
    }

    @After
    public void tearDown() {
        System.clearProperty("healthu.scale.standSeconds");
        // The field holds the last timing screen built by measuring, so after a restart it is the
        // second timing screen that gets closed here.
        timingScreen.pause().stop().destroy();
    }

    private Intent next() {
        return AppStartTest.awaitNextScreen(app);
    }

    private static String text(android.app.Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** From the menu's stand test through the search and the start page to the timing screen. */
    private SoofacyeMeasuringActivity measuring() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        main.findViewById(R.id.ll_MenuSoofacye).performClick();
        return measuring(next());
    }

    /** From the search the intent opens, through the start page, to the timing screen. */
    private SoofacyeMeasuringActivity measuring(Intent search) {
        assertEquals(SoofacyeSearchBleActivity.class.getName(), search.getComponent().getClassName());
        AppStartTest.start(search);
        Intent start = next();
        assertEquals(SoofacyeStartActivity.class.getName(), start.getComponent().getClassName());
        AppStartTest.start(start);
        Intent timing = shadowOf(app).getNextStartedActivity();
        // The start page may not have opened the timing screen yet, so the main looper is advanced
        // in 100 ms steps, at most 20 times or 2 s of looper time, until a started intent appears.
        for (int i = 0; timing == null && i < 20; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            timing = shadowOf(app).getNextStartedActivity();
        }
        assertEquals(SoofacyeMeasuringActivity.class.getName(), timing.getComponent().getClassName());
        // Built through a Robolectric controller rather than started by AppStartTest, so the same
        // controller can later pause, stop and destroy it.
        timingScreen = Robolectric.buildActivity(SoofacyeMeasuringActivity.class, timing).setup();
        return timingScreen.get();
    }

    @Test
    public void standTestEndsInTheResultWhoseCardIsSaved() throws Exception {
        measuring();
        Intent result = next();
        assertEquals(SoofacyeMeasureSuccessActivity.class.getName(), result.getComponent().getClassName());
        // The result extra counts tenths of a second: the 1.5 s stand set in setUp arrives as 15,
        // while the result screen shows 1.5.
        assertEquals(15, result.getIntExtra("KEY_SOOFACYE_MEASURE_RESULT", 0));
        // The timing screen closes behind its result, letting the scale link go.
        timingScreen.pause().stop().destroy();
        SoofacyeMeasureSuccessActivity success = AppStartTest.start(result);
        assertEquals("1.5", text(success, R.id.tvStandTime));

        success.findViewById(R.id.iv_title_share).performClick();
        Intent card = shadowOf(success).getNextStartedActivity();
        SoofacyeShareActivity share = Robolectric.buildActivity(SoofacyeShareActivity.class, card)
                .setup().windowFocusChanged(true).get();
        assertEquals("1.5", text(share, R.id.tvStandTime));
        assertEquals("Ann", text(share, R.id.tvName));
        assertEquals(text(success, R.id.tvScore), text(share, R.id.tvScore));

        // Saving runs with the partial media permission granted; the toast is the save-success
        // string with an empty argument followed by the saved file's path, so stripping that
        // prefix leaves a path whose file must not be empty.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED);
        share.findViewById(R.id.tvSave).performClick();
        String toast = ShadowToast.getTextOfLatestToast();
        String prefix = app.getString(com.dornenex.theme.R.string.soofacye_share_save_success, "");
        assertTrue(toast, toast.startsWith(prefix));
        assertTrue(new File(toast.substring(prefix.length())).length() > 0);

        // Test again: a new test, from the search, runs to its result.
        success.findViewById(R.id.tvRestart).performClick();
        // Restarting opens the search again, so measuring(Intent) repeats the walk and replaces
        // timingScreen with the new timing screen.
        measuring(next());
        assertEquals(SoofacyeMeasureSuccessActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void timingCountsTenthsOfASecondAsTheUserStands() {
        System.setProperty("healthu.scale.standSeconds", "30");
        SoofacyeMeasuringActivity screen = measuring();
        assertEquals("0.0", text(screen, R.id.tvMeasureTime));
        // 1.2 s of looper time should show about 1.2; the range from 1.0 to 1.3 allows for a tick
        // landing on either side of that point.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200));
        double shown = Double.parseDouble(text(screen, R.id.tvMeasureTime));
        assertTrue("shown " + shown, shown >= 1.0 && shown <= 1.3);
        assertTrue(text(screen, R.id.tvMeasureTime).matches("\\d+\\.\\d"));
    }

    @Test
    public void countsThatStallForThreeSecondsEndTheTestAsFailed() throws Exception {
        System.setProperty("healthu.scale.standSeconds", "30");
        SoofacyeMeasuringActivity screen = measuring();
        // Half a second of looper time lets the counting start before the stall.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // No count reaches the screen for 4 s: the watchdog gives the test up.
        Thread.sleep(4000);
        // Runs what the watchdog posted, which opens the failure screen and shows the failed
        // toast.
        shadowOf(Looper.getMainLooper()).idle();
        Intent failed = shadowOf(app).getNextStartedActivity();
        assertEquals(SoofacyeMeasureFailedActivity.class.getName(), failed.getComponent().getClassName());
        assertEquals(app.getString(com.dornenex.theme.R.string.soofacye_measuring_failed), ShadowToast.getTextOfLatestToast());
    }
}
