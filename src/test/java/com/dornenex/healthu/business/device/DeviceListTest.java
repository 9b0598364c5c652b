package com.dornenex.healthu.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;
import com.dornenex.healthu.ui.activity.SettingActivity;
import com.norveto.ppscale.vo.PPScaleDefine;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowBluetoothAdapter;

import java.io.File;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import unnamed.DeviceInfoStore;

/**
 * My scales: the device list opened from the settings' device row lists the scales stored on the
 * phone; a row opens that scale's settings; the bottom bar starts binding a new scale, also once
 * the user has switched Bluetooth on when asked.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-mdpi")
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DeviceListTest {

    @Before
    public void returningUser() {
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
    }

    /** From the home screen's settings button to the settings' device row; returns the list. */
    static DeviceListActivity openDeviceList(MainActivity main) {
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        home.requireView().findViewById(R.id.iv_Left).performClick();
        SettingActivity settings = AppStartTest.start(shadowOf(main).getNextStartedActivity());
        settings.findViewById(R.id.ll_2_binding).performClick();
        return AppStartTest.start(shadowOf(settings).getNextStartedActivity());
    }

    /** Taps the list's bottom bar and opens the screen it starts. */
    static BindNewDeviceActivity tapBindNew(DeviceListActivity list) {
        list.findViewById(R.id.llBottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertEquals(BindNewDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("BIND_SCALE", false));
        return AppStartTest.start(next);
    }

    private static DeviceInfo stored(String mac, String name, PPScaleDefine.PPDeviceProtocolType protocol) {
        DeviceInfo scale = new DeviceInfo();
        scale.setAddress(mac);
        scale.setName(name);
        scale.setProtocolType(protocol.getType());
        DeviceInfoStore.saveDevice(scale);
        return scale;
    }

    @Test
    public void listsTheStoredScalesOpensTheirSettingsAndBindsANewOne() throws Exception {
        stored("CF:E7:55:00:00:01", "BodyFat Scale", PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeV3);
        stored("CF:E7:55:00:00:02", "Torre Scale", PPScaleDefine.PPDeviceProtocolType.PPDeviceProtocolTypeTorre);
        DeviceListActivity list = openDeviceList((MainActivity) AppStartTest.launch());
        RecyclerView rows = list.findViewById(R.id.rcv_binding);
        assertEquals(2, rows.getAdapter().getItemCount());
        AppStartTest.screenshot(list, new File("target/screens/device-list.png"));

        // Each row names its scale; a tap opens that scale's settings (a Torre scale after the
        // location and Bluetooth checks, which pass here).
        Set<String> opened = new HashSet<>();
        for (int i = 0; i < 2; i++) {
            String name = ((TextView) rows.getChildAt(i).findViewById(R.id.tv_ble_deviceName)).getText().toString();
            rows.getChildAt(i).findViewById(R.id.mDeviceInfoLL).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            Intent next = shadowOf(list).getNextStartedActivity();
            assertEquals(DeviceSettingActivity.class.getName(), next.getComponent().getClassName());
            assertEquals(name, DeviceSettingActivity.Companion.getDeviceInfo().getName());
            opened.add(name);
        }
        assertEquals(new HashSet<>(Arrays.asList("BodyFat Scale", "Torre Scale")), opened);

        tapBindNew(list);
    }

    /** A phone whose Bluetooth cannot be switched on by the app: it asks the user (Android 13 on). */
    @Implements(BluetoothAdapter.class)
    public static class AskingBluetoothAdapter extends ShadowBluetoothAdapter {
        @Implementation
        @Override
        protected boolean enable() {
            return false;
        }
    }

    @Test
    @Config(shadows = AskingBluetoothAdapter.class)
    public void withBluetoothOffTheBottomBarAsksToSwitchItOnThenBinds() {
        MainShellTest.allowScale(false);
        DeviceListActivity list = openDeviceList((MainActivity) AppStartTest.launch());
        list.findViewById(R.id.llBottom).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent ask = shadowOf(list).getNextStartedActivity();
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());

        // The user switches Bluetooth on: the bind screen opens.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setState(BluetoothAdapter.STATE_ON);
        shadowOf(list).receiveResult(ask, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(list).getNextStartedActivity();
        assertNotNull("the bind screen did not open", next);
        assertEquals(BindNewDeviceActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(next.getBooleanExtra("BIND_SCALE", false));
    }
}
