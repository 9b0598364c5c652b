/*
 * Drives SelDeviceTypeActivity through three bind paths by tapping a type card and then Next, and
 * reading which intent the screen starts afterwards. The Bluetooth choice meets a location check
 * and then a Bluetooth check before it opens the bind search. The Wi-Fi choice goes through login
 * first and continues once the login result comes back. A first-launch extra sends the Bluetooth
 * choice on to the main screen. Each path's chosen type is read back from BindTypeStore: 2 after a
 * Bluetooth choice and 1 after the Wi-Fi one.
 */
package com.dornenex.healthu.business.device;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import com.dornenex.healthu.Accounts;
import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.wifi.WifiBindStartActivity;
import com.dornenex.healthu.ui.activity.LoginActivity;
import com.dornenex.healthu.ui.activity.MainActivity;
import com.dornenex.healthu.ui.activity.MainShellTest;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.io.IOException;

import standin.server.HealthServer;
import unnamed.BindTypeStore;

/**
 * Choosing the scale type on SelDeviceTypeActivity. Nothing in the app starts this screen, so each
 * test starts it by its intent: a tap on a card selects it and shows Next.
 */
@RunWith(RobolectricTestRunner.class)
public class SelDeviceTypeTest {

    private static HealthServer server;

    @BeforeClass
    public static void backend() throws IOException {
        // Started once for the class, because the Wi-Fi test registers an account and logs in
        // against it.
        server = AppStartTest.startServer();
    }

    @AfterClass
    public static void backendOff() {
        AppStartTest.stopServer();
    }

    @Before
    public void setUp() {
        // Every test starts as a returning user with the scale allowed; the Bluetooth test
        // switches the latter off again before it opens the screen.
        AppStartTest.returningUser();
        MainShellTest.allowScale(true);
    }

    private static SelDeviceTypeActivity open(Intent extras) {
        // Copies the given extras onto an explicit intent; AppStartTest.start returns the created
        // activity instance.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelDeviceTypeActivity.class).putExtras(extras);
        return AppStartTest.start(intent);
    }

    private static Intent choose(SelDeviceTypeActivity screen, int card) {
        // Selecting a card must come before Next, since the tap on a card is what selects it.
        screen.findViewById(card).performClick();
        screen.findViewById(R.id.tvNext).performClick();
        // getNextStartedActivity removes the intent it returns and gives null when nothing was
        // started, so each call sees only what was started after the previous read.
        return shadowOf(screen).getNextStartedActivity();
    }

    @Test
    public void bluetoothScaleOpensTheBindSearchOnceLocationAndBluetoothAreOn() {
        MainShellTest.allowScale(false);
        Context app = RuntimeEnvironment.getApplication();
        LocationManager location = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        // Both location providers are off, so the first choice stops at the location dialog.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(location).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        SelDeviceTypeActivity screen = open(new Intent().putExtra("FLAG_BIND_NEW_DEVICE", true));

        // Location is off: the dialog offers the system's location settings.
        choose(screen, R.id.cvBleScale);
        // The dialog button's label comes from the theme module's strings, not the app's.
        AppStartTest.tapInDialog(screen.getString(com.dornenex.theme.R.string.setting));
        // choose() already consumed whatever the Next tap started, so this reads only what the
        // dialog's button started.
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, shadowOf(screen).getNextStartedActivity().getAction());

        // Bluetooth is off: the system is asked to switch it on.
        shadowOf(location).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // GPS alone is back on, but the shadow Bluetooth adapter is still off, so Next now asks
        // the system to enable Bluetooth.
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, choose(screen, R.id.cvBleScale).getAction());

        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        // With location and Bluetooth both on, the third choice gets through.
        Intent next = choose(screen, R.id.cvBleScale);
        assertEquals(BindNewDeviceActivity.class.getName(), next.getComponent().getClassName());
        // The extra is read with a false default, so this fails if the screen leaves BIND_SCALE
        // out.
        assertTrue(next.getBooleanExtra("BIND_SCALE", false));
        assertEquals(2, BindTypeStore.getBindType());
        // The selection screen finishes itself after handing off to the bind search.
        assertTrue(screen.isFinishing());
    }

    @Test
    public void wifiScaleAsksToLogInFirstThenOpensTheWifiBind() throws Exception {
        // The account must exist on the server before the login screen can accept its credentials.
        Accounts.registerAccount(server, "wifi-owner", "wifi.owner@example.com", "secret12");
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // The phone reports a connected Wi-Fi network before the screen opens.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_WIFI, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        SelDeviceTypeActivity screen = open(new Intent());

        choose(screen, R.id.cvWifiScale);
        // With no logged-in account, confirming the dialog leads to the login screen.
        AppStartTest.tapInDialog(screen.getString(R.string.confirm));
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        LoginActivity loginScreen = AppStartTest.start(login);
        Accounts.fillInAndTapLogIn(loginScreen, "wifi.owner@example.com", "secret12");
        // The login screen runs against the server and must finish with RESULT_OK once the
        // credentials are accepted.
        AppStartTest.awaitCondition(loginScreen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(loginScreen).getResultCode());

        // receiveResult delivers the login result to the selection screen's onActivityResult,
        // which then starts the Wi-Fi bind.
        shadowOf(screen).receiveResult(login, Activity.RESULT_OK, null);
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(WifiBindStartActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, BindTypeStore.getBindType());
    }

    @Test
    public void bluetoothScaleOnTheFirstLaunchGoesOnToTheMainScreen() {
        // The flag is an int extra here, and the screen passes it on unchanged to the main screen.
        SelDeviceTypeActivity screen = open(new Intent().putExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 1));

        // No location or Bluetooth setup is done in this test, yet the first choice goes straight
        // to MainActivity.
        Intent next = choose(screen, R.id.cvBleScale);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("FLAG_ADD_NEW_FIRST_LAUNCH", 0));
        assertEquals(2, BindTypeStore.getBindType());
        // Starting the forwarded intent checks that MainActivity can be created from it.
        assertTrue(AppStartTest.start(next) instanceof MainActivity);
    }
}
