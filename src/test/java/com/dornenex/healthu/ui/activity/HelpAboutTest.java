/*
 * Walks Help, About and feedback from Settings. The local server is started once per class, and
 * before each test a returning user is made and the scale allowed. The scale is configured through
 * healthu.scale.* system properties, and forgetScale removes them after each test so one test's
 * scale cannot leak into the next. Navigation goes through open, which clicks, runs the main
 * looper, checks which activity was started and builds it, so a wrong screen fails at that step.
 * Timing-dependent parts, such as the tap counter and the BLE exchanges, are driven by idling the
 * main looper for set spans.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.mine.developer.DeveloperActivity;
import com.dornenex.healthu.ui.fragment.FeedbackActivity;
import com.norveto.ppscale.device.StandInScale;
import com.norveto.ppscale.vo.PPScaleDefine;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.time.Duration;

import unnamed.BleScaleManager;
import unnamed.DeviceInfoStore;
import unnamed.UserPrefs;

/**
 * Help (the FAQ list and its answers, the sync question), About (version, QR, the developer-mode
 * taps, the developer page on the stand-in scale, the Wi-Fi reset over BLE) and feedback (the SDK's
 * screen for Chinese, an e-mail otherwise), each from the settings hub.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
public class HelpAboutTest {

    /**
     * The developer page shows this address with the colons removed as the serial.
     */
    private static final String MAC = "CF:E7:55:00:00:31";

    @BeforeClass
    public static void backend() throws Exception {
        AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @Before
    public void returningUser() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
    }

    @After
    public void forgetScale() {
        // System properties outlive a test, so every key with this prefix is cleared;
        // stringPropertyNames returns a separate set, so removing keys while looping over it is
        // allowed.
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("healthu.scale.")) {
                System.clearProperty(name);
            }
        }
    }

    private static void run(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Settings → the help row (the FAQ choice) → the Bluetooth FAQ list. */
    private static CommonIssueActivity faq() {
        // The help row opens a choice between FAQs, and the Bluetooth card then opens the issue
        // list.
        com.dornenex.healthu.business.wifi.WifiFaqSelectActivity choice = open(settings(), R.id.ll_9_personal,
                com.dornenex.healthu.business.wifi.WifiFaqSelectActivity.class);
        return open(choice, R.id.cvBleFaq, CommonIssueActivity.class);
    }

    private static SettingActivity settings() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        home.requireView().findViewById(R.id.iv_Left).performClick();
        return AppStartTest.start(shadowOf(main).getNextStartedActivity());
    }

    private static <T extends Activity> T open(Activity screen, int id, Class<T> expected) {
        screen.findViewById(id).performClick();
        // Idling first lets posted click handling finish before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertNotNull("nothing opened", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return AppStartTest.start(next);
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    @Test
    public void theFaqShowsItsAnswersAndTheSyncQuestionItsText() {
        CommonIssueActivity issues = faq();
        // Entry 1 is an asset page in English, entry 10 plain text.
        CommonDetailsActivity page = open(issues, R.id.tv_issue_1, CommonDetailsActivity.class);
        WebView web = page.findViewById(R.id.webView);
        assertEquals(View.VISIBLE, web.getVisibility());
        assertEquals("file:///android_asset/issue/prob1.html", shadowOf(web).getLastLoadedUrl());
        // Pending work from the first page is run before the next entry is tapped.
        shadowOf(Looper.getMainLooper()).idle();
        page = open(issues, R.id.tv_issue_10, CommonDetailsActivity.class);
        // Entry 10 shows a string resource in the text view rather than a web page.
        assertEquals(page.getString(com.dornenex.theme.R.string.issue_10_1), text(page, R.id.tv_commonDetails));

        // The sync question icon sits on Settings itself, so a fresh Settings is opened for it.
        QuestionSyncActivity question = open(settings(), R.id.iv_personal_sync_question, QuestionSyncActivity.class);
        assertEquals(question.getString(com.dornenex.theme.R.string.sync_title), text(question, R.id.tv_title));
    }

    /** Other languages get every answer as text. */
    @Test
    @Config(qualifiers = "de")
    public void inGermanTheFaqAnswersAreText() {
        CommonIssueActivity issues = faq();
        CommonDetailsActivity page = open(issues, R.id.tv_issue_2, CommonDetailsActivity.class);
        // In German the WebView is hidden and the answer is non-empty text.
        assertEquals(View.GONE, page.findViewById(R.id.webView).getVisibility());
        assertTrue(text(page, R.id.tv_commonDetails).length() > 0);
    }

    /** Taps the version label the given number of times, the given milliseconds apart. */
    private static void tapVersion(AboutActivity about, int times, long apartMillis) {
        for (int i = 0; i < times; i++) {
            about.findViewById(R.id.tv_versionCode).performClick();
            // Time passes between taps so the About screen's tap window is measured against them.
            run(apartMillis);
        }
    }

    /** The stand-in scale's Wi-Fi model, stored as a Wi-Fi (CC) scale on the network HomeNet. */
    private static void storedWifiScale() {
        System.setProperty("healthu.scale.mac", MAC);
        System.setProperty("healthu.scale.wifi", "HomeNet/55/secret1");
        DeviceInfo scale = new DeviceInfo();
        scale.setAddress(MAC);
        scale.setName("BodyFat Scale");
        scale.setScaleType("CF568");
        // Stored as the CC device type with an SSID; the About screen is expected to show its
        // reset button for this scale.
        scale.setDeviceType(PPScaleDefine.PPDeviceType.PPDeviceTypeCC.getType());
        scale.setSsid("HomeNet");
        DeviceInfoStore.saveDevice(scale);
    }

    private static StandInScale scaleOf(Activity screen) throws ReflectiveOperationException {
        Field ble = screen.getClass().getDeclaredField("ppScale");
        ble.setAccessible(true);
        // Reads the activity's private ppScale field by reflection; the field must have exactly
        // this name or NoSuchFieldException is thrown.
        return ((BleScaleManager) ble.get(screen)).scaleInRange();
    }

    @Test
    public void aboutShowsTheVersionAndOpensTheDeveloperPageOnTheScale() throws Exception {
        storedWifiScale();
        AboutActivity about = open(settings(), R.id.ll_10_about, AboutActivity.class);
        assertTrue(text(about, R.id.tv_versionCode).startsWith(about.getString(com.dornenex.theme.R.string.versionCode)));
        assertNotNull(((ImageView) about.findViewById(R.id.iv_2d)).getDrawable());

        View developer = about.findViewById(R.id.developer_mode_id_textview);
        assertEquals(View.GONE, developer.getVisibility());
        // Ten taps 50 ms apart span about half a second, well inside the window that reveals the
        // entry.
        tapVersion(about, 10, 50);
        assertEquals(View.VISIBLE, developer.getVisibility());
        about.findViewById(R.id.developer_mode_id_textview).performClick();
        ActivityController<DeveloperActivity> developerPage = Robolectric.buildActivity(DeveloperActivity.class,
                shadowOf(about).getNextStartedActivity()).setup();
        DeveloperActivity page = developerPage.get();
        // One second lets the BLE connection complete before the page's fields are read.
        run(1000);
        assertEquals(page.getString(com.dornenex.theme.R.string.connected), text(page, R.id.developer_mode_id_startConnect));
        assertEquals(MAC.replace(":", ""), text(page, R.id.developer_mode_id_sn));
        // The SSID starts empty even though the stored device says HomeNet, because it is read
        // from the scale, which has not joined yet.
        assertEquals("", text(page, R.id.developer_mode_id_ssid));

        // The scale joined HomeNet meanwhile: reading the SSID again shows it; clearing empties it.
        scaleOf(page).joinWifi("HomeNet", "secret1", "health.example");
        page.findViewById(R.id.developer_mode_id_getSSID).performClick();
        run(2000);
        assertEquals("HomeNet", text(page, R.id.developer_mode_id_ssid));
        assertEquals("secret1", text(page, R.id.developer_mode_id_password));
        ((EditText) page.findViewById(R.id.developer_mode_id_input_modifyServerDNS)).setText("health.example.org");
        page.findViewById(R.id.developer_mode_id_modifyServerDNS).performClick();
        run(1000);
        // The toast echoes the domain the scale accepted.
        assertEquals("health.example.org", ShadowToast.getTextOfLatestToast());
        page.findViewById(R.id.developer_mode_id_clearSSID).performClick();
        run(1000);
        assertEquals("", text(page, R.id.developer_mode_id_ssid));
        // Clearing empties both the page field and the scale's own SSID.
        assertEquals(null, scaleOf(page).wifiSsid());

        // Set server domain and Clear SSID, then at once the back arrow: the page closes, and the
        // scale's answers and the end of its link reach a page gone.
        ((EditText) page.findViewById(R.id.developer_mode_id_input_modifyServerDNS)).setText("health.example.net");
        page.findViewById(R.id.developer_mode_id_modifyServerDNS).performClick();
        // run(0) runs only what is already due, so the scale's replies are still pending when the
        // back arrow is pressed.
        run(0);
        page.findViewById(R.id.developer_mode_id_clearSSID).performClick();
        run(0);
        page.findViewById(R.id.iv_Left).performClick();
        assertTrue(page.isFinishing());
        developerPage.pause().stop().destroy();
        run(1000);
        // The toast still shows the earlier domain, so the reply for health.example.net raised
        // nothing after the page was destroyed.
        assertEquals("health.example.org", ShadowToast.getTextOfLatestToast());
    }

    /** Ten taps within two seconds toggle the developer entry; nine, or ten slow ones, do not. */
    @Test
    public void theDeveloperEntryNeedsTenQuickTaps() {
        AboutActivity about = open(settings(), R.id.ll_10_about, AboutActivity.class);
        View developer = about.findViewById(R.id.developer_mode_id_textview);
        tapVersion(about, 9, 50);
        assertEquals(View.GONE, developer.getVisibility());
        // Three idle seconds let the partial count lapse before the next round.
        run(3000);
        // Ten taps 300 ms apart span about three seconds, past the window, so the entry stays
        // hidden.
        tapVersion(about, 10, 300);
        assertEquals(View.GONE, developer.getVisibility());
        run(3000);
        tapVersion(about, 10, 50);
        assertEquals(View.VISIBLE, developer.getVisibility());
        // A second quick round hides the entry again, so the taps toggle it rather than only
        // showing it.
        tapVersion(about, 10, 50);
        assertEquals(View.GONE, developer.getVisibility());
    }

    @Test
    public void aboutResetsTheWifiScaleOverBle() throws Exception {
        storedWifiScale();
        AboutActivity about = open(settings(), R.id.ll_10_about, AboutActivity.class);
        assertEquals(View.VISIBLE, about.findViewById(R.id.device_btn_reset).getVisibility());
        about.findViewById(R.id.device_btn_reset).performClick();
        // Gives the search dialog time to find and connect to the scale.
        run(1500);
        // The search dialog, connected: go on, then confirm the reset.
        AppStartTest.tapInDialog(about.getString(com.dornenex.theme.R.string.select_device_type_next));
        AppStartTest.tapInDialog(about.getString(com.dornenex.theme.R.string.confirm));
        run(10000);
        // Waits for both the success toast and the cleared stored SSID, since the store can be
        // updated after the toast appears.
        AppStartTest.awaitCondition(() -> about.getString(com.dornenex.theme.R.string.device_reset_success).equals(ShadowToast.getTextOfLatestToast())
                && DeviceInfoStore.findFirstByAddress(MAC).getSsid().isEmpty());
        assertEquals(about.getString(com.dornenex.theme.R.string.device_reset_success), ShadowToast.getTextOfLatestToast());
        // Once the SSID is cleared, the reset button is hidden.
        assertEquals(View.GONE, about.findViewById(R.id.device_btn_reset).getVisibility());
        assertEquals("", DeviceInfoStore.findFirstByAddress(MAC).getSsid());
    }

    @Test
    @Config(qualifiers = "zh-rCN-w360dp-h640dp-mdpi")
    public void inChineseFeedbackOpensTheSdkScreenWhoseSendHandsTheTextToMail() {
        // The app starts again for a user who accepted the agreement: the feedback SDK starts with it.
        RuntimeEnvironment.getApplication().onCreate();
        SettingActivity settings = settings();
        settings.findViewById(R.id.ll_8_problem_email).performClick();
        Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(FeedbackActivity.class.getName(), next.getComponent().getClassName());
        FeedbackActivity feedback = AppStartTest.start(next);
        // Lets the SDK screen build its views before its tree is searched.
        run(500);
        EditText field = findEditText(feedback.findViewById(R.id.content));
        field.setText("The scale reads 0.2 kg high");
        // Send is found by its visible text because its view id belongs to the SDK.
        clickableWithText(feedback.findViewById(R.id.content), "Send").performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("The scale reads 0.2 kg high", mail.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void inEnglishFeedbackIsAnEmail() {
        SettingActivity settings = settings();
        settings.findViewById(R.id.ll_8_problem_email).performClick();
        Intent chooser = shadowOf(settings).getNextStartedActivity();
        // The e-mail is wrapped in a chooser; the SENDTO intent is read from its EXTRA_INTENT.
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:support@mail.example", mail.getDataString());
        // The body is only checked to be non-empty.
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT).length() > 0);
    }

    /**
     * Depth-first search in child order; returns the first EditText found, or null if there is
     * none.
     */
    private static EditText findEditText(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                EditText found = findEditText(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Returns the first TextView, depth-first, whose whole text equals word (contentEquals also
     * handles styled text); clickability is not checked.
     */
    private static View clickableWithText(View view, String word) {
        if (view instanceof TextView && word.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = clickableWithText(group.getChildAt(i), word);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
