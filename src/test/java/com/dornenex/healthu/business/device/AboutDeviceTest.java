/*
 * Checks the about screen reached from a connected scale's settings. setUp writes the scale's
 * name, model, serial number and firmware into healthu.scale.* system properties, and the test
 * reads the same values back from the about screen's text views. The test stores a matching Torre
 * scale, opens its connected settings, follows the started intent to the about screen, then taps
 * the log row and follows the chooser to a file-provider URI whose content it reads. The helpers
 * and MAC come from DeviceSettingTest in the same package, and clear removes every scale property
 * through forgetScale.
 */
package com.dornenex.healthu.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.widget.TextView;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.MainShellTest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * About the device, from the settings of a connected scale: the scale's name, model, MAC, serial
 * number and firmware, and its log shared as a file.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AboutDeviceTest {

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        // The values set here are exactly the ones the assertions below expect, so change them
        // together.
        DeviceSettingTest.scaleSetting("mac", DeviceSettingTest.MAC);
        DeviceSettingTest.scaleSetting("name", "Kitchen Scale");
        DeviceSettingTest.scaleSetting("protocol", "torre");
        DeviceSettingTest.scaleSetting("model", "CF568");
        DeviceSettingTest.scaleSetting("sn", "SN0042");
        DeviceSettingTest.scaleSetting("firmware", "2.1.0");
    }

    @After
    public void clear() {
        // forgetScale also resets the settings screen's static device info and unbind flag, so the
        // next test starts without them.
        DeviceSettingTest.forgetScale();
    }

    @Test
    public void aboutShowsTheScaleAndSharesItsLog() throws Exception {
        // The stored scale uses the same MAC as the mac property; DeviceSettingTest shows that a
        // stored MAC other than the one in range never connects.
        DeviceSettingTest.storedScale(DeviceSettingTest.MAC, true, false);
        DeviceSettingActivity settings = DeviceSettingTest.connectedSettings();
        AppStartTest.screenshot(settings, new File("target/screens/device-settings.png"));
        settings.findViewById(R.id.mAboutDevicesLL).performClick();
        // Idling runs the work the click posted, so the started intent can be read afterwards.
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(AboutDeviceActivity.class.getName(), next.getComponent().getClassName());
        AboutDeviceActivity about = AppStartTest.start(next);
        AppStartTest.screenshot(about, new File("target/screens/about-device.png"));
        assertEquals("Kitchen Scale", DeviceSettingTest.text(about, R.id.mDevicesNameTv));
        assertEquals("CF568", DeviceSettingTest.text(about, R.id.mDevicesModelTV));
        assertEquals(DeviceSettingTest.MAC, DeviceSettingTest.text(about, R.id.mMacAddressTV));
        assertEquals("SN0042", DeviceSettingTest.text(about, R.id.mDevicesSerialNumberTV));
        assertEquals("2.1.0", DeviceSettingTest.text(about, R.id.mDeviceFirmwareVersionNumberTV));

        // The log: the scale writes it while the progress dialog shows, then it goes to a share.
        about.findViewById(R.id.mDeviceLogUploadLL).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Dialog progress = ShadowDialog.getLatestDialog();
        assertEquals(about.getString(com.dornenex.theme.R.string.upload_log),
                ((TextView) progress.findViewById(R.id.mLoadingTipsTV)).getText().toString());
        // Advances the looper clock by 300 ms for the log step. The await then polls until an
        // activity has been started, because the log is written before the share.
        DeviceSettingTest.run(300);
        AppStartTest.awaitCondition(() -> shadowOf(about).peekNextStartedActivity() != null);
        Intent chooser = shadowOf(about).getNextStartedActivity();
        assertNotNull("nothing shared", chooser);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser wraps the ACTION_SEND intent in EXTRA_INTENT, so the file URI is read from
        // that inner intent.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri log = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("com.dornenex.healthu.fileprovider", log.getAuthority());
        String text;
        // The read goes through the app's content resolver, so the file provider must resolve the
        // URI. try-with-resources closes the stream.
        try (InputStream in = about.getContentResolver().openInputStream(log)) {
            text = new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
        assertTrue(text, text.contains("connected"));
        assertTrue(text, text.contains("command: log"));
        // Checked last: the progress dialog has to be gone once the share has started.
        assertFalse(progress.isShowing());
    }
}
