/*
 * Robolectric tests that start each consent screen from an explicit intent built from a class
 * name, after checking that the manifest resolves it. Each test then drives the back key, the
 * checkbox and the agree and decline buttons, and checks whether the screen finishes and which
 * result code and extras it returns. A @Before step rebuilds the process-wide preference singleton
 * for each test's application. The two start overloads pass a channel-name extra and an agreement
 * flag to the screen. Channel-dependent behaviour is tested by passing different channel strings,
 * and the zh-rCN qualifier selects Chinese-locale resources.
 */
package com.dornenex.protocol;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.widget.CheckBox;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.dornenex.healthu.ui.activity.PrivacyActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.InputStream;

/**
 * The consent screens, each started the way the launch screen starts it: by component name.
 */
@RunWith(RobolectricTestRunner.class)
public class ConsentScreensTest {

    /** The prefs are a process-wide singleton: read this test's app, not an earlier test's. */
    @Before
    public void freshPrefs() {
        // The field is static, so it outlives a single test in the same JVM, while Robolectric
        // builds a new application for each test. Nulling it first is what makes the next call
        // construct a new instance.
        unnamed.UserPrefs.instance = null;
        unnamed.UserPrefs.getInstance(RuntimeEnvironment.getApplication());
    }

    /**
     * Resolves the screen by its component name through the manifest, then starts it.
     */
    @SuppressWarnings("unchecked")
    private static <T extends Activity> ActivityController<T> start(String className, String channel, boolean isUserAgree) {
        // The screen reads these extras when it is created, so they must be on the intent before
        // setup runs. With a null channel, the "ChannelName" extra is left off altogether rather
        // than being added with a null value.
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(RuntimeEnvironment.getApplication().getPackageName(), className));
        if (channel != null) {
            intent.putExtra("ChannelName", channel);
        }
        intent.putExtra("isUserAgree", isUserAgree);
        // A failure here, with the class name as its message, means the manifest does not declare
        // the component. A screen opened by component name must be declared there, not merely
        // exist as a class.
        assertNotNull(className, RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(intent, 0));
        try {
            // setup runs the activity through create, start, resume and visible. The unchecked
            // cast lets each caller pick the returned screen type with an explicit type argument,
            // as in ConsentScreensTest.<PrivateAgreementZHActivity>start(...).
            return Robolectric.buildActivity((Class<T>) Class.forName(className), intent).setup();
        } catch (ClassNotFoundException e) {
            // A class the manifest names but the classpath lacks fails the test instead of being
            // skipped.
            throw new AssertionError(e);
        }
    }

    /**
     * Callers that give no agreement flag send isUserAgree as false.
     */
    private static <T extends Activity> ActivityController<T> start(String className, String channel) {
        return start(className, channel, false);
    }

    @Test
    public void privacyAgreementLoadsLocalPageAndNeedsReadingAndTickToAccept() throws Exception {
        // The URL checked is the last one handed to the web view. Reading one byte from the asset
        // shows that the page it names is packaged and not empty, since read returns -1 at end of
        // stream.
        PrivacyAgreementActivity activity = privacyAgreement().get();
        MyWebView web = activity.findViewById(R.id.webViewPrivacy);
        assertEquals("file:///android_asset/help_en.html", shadowOf(web).getLastLoadedUrl());
        try (InputStream page = activity.getAssets().open("help_en.html")) {
            assertTrue(page.read() > 0);
        }
        // Back does nothing.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // Ticking before the page is read is undone; agreeing before reading does nothing.
        CheckBox box = activity.findViewById(R.id.read_the_cb);
        box.setChecked(true);
        assertFalse(box.isChecked());
        activity.findViewById(R.id.privacy_id_agree).performClick();
        assertFalse(activity.isFinishing());
        // Scrolled to the end, then ticked: agree returns OK.
        web.scrollTo(0, 10);
        box.setChecked(true);
        activity.findViewById(R.id.privacy_id_agree).performClick();
        assertTrue(activity.isFinishing());
        // The result code is read from Robolectric's shadow, which records what the screen passed
        // to setResult.
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
    }

    /**
     * No channel is passed, so this screen starts without a ChannelName extra.
     */
    private static ActivityController<PrivacyAgreementActivity> privacyAgreement() {
        return start("com.dornenex.protocol.PrivacyAgreementActivity", null);
    }

    @Test
    public void privacyAgreementDeclineReturnsCancel() {
        PrivacyAgreementActivity activity = privacyAgreement().get();
        // Declining also finishes the screen, but with the cancel code rather than OK.
        activity.findViewById(R.id.privacy_id_disagree).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseAgreementNeedsTickThenReturnsOkAndDeclineCancels() {
        // The "other" channel string keeps the decline button in play; the explicit type argument
        // tells the generic start which screen class to return.
        PrivateAgreementZHActivity activity = ConsentScreensTest.<PrivateAgreementZHActivity>start(
                "com.dornenex.protocol.PrivateAgreementZHActivity", "other").get();
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        // An agree click without the tick leaves the screen open.
        activity.findViewById(R.id.login_private_agreement_agree).performClick();
        assertFalse(activity.isFinishing());
        ((CheckBox) activity.findViewById(R.id.login_private_agreement_checkbox_private)).setChecked(true);
        activity.findViewById(R.id.login_private_agreement_agree).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());

        PrivateAgreementZHActivity declined = ConsentScreensTest.<PrivateAgreementZHActivity>start(
                "com.dornenex.protocol.PrivateAgreementZHActivity", "other").get();
        declined.findViewById(R.id.login_private_agreement_disagree).performClick();
        assertEquals(Activity.RESULT_CANCELED, shadowOf(declined).getResultCode());
        // The default passed to getBooleanExtra is true, so this passes only if the reply carries
        // the extra and it is false.
        assertFalse(shadowOf(declined).getResultIntent().getBooleanExtra(PrivateAgreementZHActivity.IS_AGREE_AGREE_MENT, true));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void chineseAgreementOnGoogleChannelHidesDecline() {
        PrivateAgreementZHActivity activity = ConsentScreensTest.<PrivateAgreementZHActivity>start(
                "com.dornenex.protocol.PrivateAgreementZHActivity", "google").get();
        // isShown is false if the view or any of its ancestors is not visible, so this covers the
        // button being hidden directly or through its parent.
        assertFalse(activity.findViewById(R.id.login_private_agreement_disagree).isShown());
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void channelAgreementStagesRefusalsAndThirdEndsTheApp() {
        LoginPrivateAgreementXiaomiActivity activity = ConsentScreensTest.<LoginPrivateAgreementXiaomiActivity>start(
                "com.dornenex.protocol.LoginPrivateAgreementXiaomiActivity", "xiaomi").get();
        TextView title = activity.findViewById(R.id.login_private_agreement_private_title);
        TextView agree = activity.findViewById(R.id.login_private_agreement_agree);
        TextView disagree = activity.findViewById(R.id.login_private_agreement_disagree);

        // Each decline click moves the screen to its next refusal stage, which swaps the title and
        // the agree button's text.
        disagree.performClick();
        assertEquals(activity.getString(R.string.disagree_we_no_server), title.getText().toString());
        assertEquals(activity.getString(R.string.view_agreement), agree.getText().toString());
        // In the first refusal, agree opens the privacy policy.
        agree.performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(PrivacyActivity.class.getName(), opened.getComponent().getClassName());
        // The policy screen is opened with isUserAgree true, the same extra the last test uses to
        // pick the document it loads.
        assertTrue(opened.getBooleanExtra("isUserAgree", false));

        disagree.performClick();
        assertEquals(activity.getString(R.string.wei_will_fully_respect_privacy), title.getText().toString());
        // "Check again" returns to the first screen, where agree needs the tick.
        agree.performClick();
        assertEquals(activity.getString(R.string.privacy_policy), title.getText().toString());
        agree.performClick();
        assertFalse(activity.isFinishing());
        ((CheckBox) activity.findViewById(R.id.login_private_agreement_checkbox_private)).setChecked(true);

        // After "check again" the stage count starts over, so these two clicks reach the second
        // stage again. That makes the click inside the try the third refusal in a row.
        disagree.performClick();
        disagree.performClick();
        // A real System.exit would end the test JVM. The temporary manager turns an exit into a
        // SecurityException that carries the status, and lets every other permission check pass so
        // the rest of the test runs normally.
        SecurityManager previous = System.getSecurityManager();
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(java.security.Permission perm) {
            }
        });
        try {
            disagree.performClick();
        } catch (SecurityException expected) {
            // If the click makes no exit attempt, nothing is thrown and only the finishing checks
            // below apply.
            assertEquals("exit 0", expected.getMessage());
        } finally {
            System.setSecurityManager(previous);
        }
        // Before it exits, the screen has already set the cancel code and started finishing.
        assertTrue(activity.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(activity).getResultCode());
    }

    @Test
    public void channelAgreementAcceptsWithTick() {
        LoginPrivateAgreementXiaomiActivity activity = ConsentScreensTest.<LoginPrivateAgreementXiaomiActivity>start(
                "com.dornenex.protocol.LoginPrivateAgreementXiaomiActivity", "xiaomi").get();
        ((CheckBox) activity.findViewById(R.id.login_private_agreement_checkbox_private)).setChecked(true);
        // This test has no locale qualifier, so the screen runs under the default resources.
        activity.findViewById(R.id.login_private_agreement_agree).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The default here is false, so the assertion holds only if the extra is present and true.
        assertTrue(shadowOf(activity).getResultIntent().getBooleanExtra(LoginPrivateAgreementXiaomiActivity.IS_AGREE_AGREE_MENT, false));
    }

    @Test
    @Config(qualifiers = "zh-rCN")
    public void privacyPageFromTheLinksPicksTheDocumentByExtra() {
        // The third argument sends isUserAgree as true.
        PrivacyActivity activity = ConsentScreensTest.<PrivacyActivity>start(
                "com.dornenex.healthu.ui.activity.PrivacyActivity", null, true).get();
        MyWebView web = activity.findViewById(com.dornenex.healthu.R.id.webView_privacy);
        assertNotNull(web);
        // The asset loaded follows from the isUserAgree extra together with the zh-rCN qualifier.
        assertEquals("file:///android_asset/HealthUPriavcyIndex_zh_avocado_user.html", shadowOf(web).getLastLoadedUrl());
        // Clicking the left header icon is expected to finish the screen once the looper has run.
        activity.findViewById(com.dornenex.healthu.R.id.iv_Left).performClick();
        // The bound click re-enables bound clicks through the main looper: let it run.
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void channelComesFromTheManifest() {
        // The value comes from the channel the test build declares. For that channel,
        // ChannelConfig reports disabled and isOtherChannel is false.
        assertEquals("google", unnamed.ChannelUtils.getChannel(RuntimeEnvironment.getApplication()));
        assertFalse(unnamed.ChannelConfig.instance.isEnabled());
        assertFalse(unnamed.ChannelCheck.isOtherChannel());
    }
}
