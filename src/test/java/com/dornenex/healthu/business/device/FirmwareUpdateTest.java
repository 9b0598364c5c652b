package com.dornenex.healthu.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.device.DeviceManager;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.norveto.ppscale.vo.PPScaleDefine;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;
import java.time.Duration;

import standin.server.HealthServer;
import unnamed.DeviceInfoStore;

/**
 * The firmware update from the device settings' update row: the version check against the firmware
 * catalogue of the server's stand-in, then DeviceManager.startOTA on the stand-in Torre scale.
 */
@RunWith(RobolectricTestRunner.class)
public class FirmwareUpdateTest {

    private static final String MAC = "CF:E7:55:00:00:0B";
    /** The model the settings screen asks the server about. */
    private static final String MODEL = "CF568";

    private static HealthServer server;

    @BeforeClass
    public static void backend() throws IOException {
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @Before
    public void setUp() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
        System.setProperty("healthu.scale.mac", MAC);
        System.setProperty("healthu.scale.protocol", "torre");
        System.setProperty("healthu.scale.firmware", "1.0.0");
        System.setProperty("healthu.scale.wifi", "HomeNet/55/secret1");
    }

    @After
    public void tearDown() {
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("healthu.scale.")) {
                System.clearProperty(name);
            }
        }
        DeviceSettingActivity.Companion.setDeviceInfo(null);
    }

    /** The bound Torre scale, set up on the home Wi-Fi, opened from the device list. */
    private static DeviceSettingActivity openSettings(String address) {
        DeviceInfo device = new DeviceInfo();
        device.setAddress(address);
        device.setName("BodyFat Scale");
        device.setProtocolType(PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre.getType());
        device.setSsid("HomeNet");
        DeviceInfoStore.saveDevice(device);
        DeviceSettingActivity.Companion.setDeviceInfo(device);
        return AppStartTest.start(new Intent(RuntimeEnvironment.getApplication(), DeviceSettingActivity.class));
    }

    private static void idle(int seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }

    @Test
    public void aNewerFirmwareIsMarkedAndTheUpdateRowInstallsIt() throws Exception {
        server.setFirmware(MODEL, "1.2.0");
        DeviceSettingActivity settings = openSettings(MAC);
        View newVersion = settings.findViewById(R.id.mVersionUpdatePonitView);
        // The scale's link and the server's answer: the clock runs while the reply is awaited.
        for (int i = 0; i < 100 && newVersion.getVisibility() != View.VISIBLE; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        assertEquals(View.VISIBLE, newVersion.getVisibility());
        // The scale fetches its firmware over its own Wi-Fi: it joins the home network.
        DeviceManager.getInstance().configWifi("HomeNet", "secret1", "scale.example.com");
        idle(1);

        settings.findViewById(R.id.mVersionUpdateLL).performClick();
        AppStartTest.tapInDialog(settings.getString(R.string.confirm));
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertTrue(ShadowToast.showedToast(settings.getString(R.string.start_update)));
        TextView state = settings.findViewById(R.id.mVersionUpdateStateTV);
        // The progress shows while the scale takes the firmware.
        assertTrue(state.getText().toString(), state.getText().toString().matches("[1-9]\\d%"));
        idle(2);
        assertEquals(settings.getString(R.string.update_success), state.getText().toString());
        assertEquals(View.GONE, newVersion.getVisibility());
    }

    @Test
    public void withoutALinkToTheScaleTheUpdateRowSaysItIsDisconnected() {
        server.setFirmware(MODEL, "1.2.0");
        // The stored scale is not the one in range: the connection attempt is dropped.
        DeviceSettingActivity settings = openSettings("CF:E7:55:00:00:99");
        idle(4);
        settings.findViewById(R.id.mVersionUpdateLL).performClick();
        assertEquals(settings.getString(R.string.device) + settings.getString(R.string.disconnected),
                ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, settings.findViewById(R.id.mVersionUpdatePonitView).getVisibility());
    }
}
