/*
 * Drives the main activity under Robolectric for a returning user: the bottom bar's switch from
 * the home fragment to the curve fragment and its three pager tabs, and the scale button's route
 * to the measuring popup, with Bluetooth on or switched on through the system request. It also
 * covers the low-battery hint fed by a text message. Each test launches the activity itself after
 * the per-test setup. After each click it idles the main looper so posted work runs before the
 * assertions read fragment or view state. The scale tests call allowScale before the launch so the
 * permissions, GPS provider and adapter state are set when the activity starts.
 */
package com.dornenex.healthu.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.dornenex.healthu.AppStartTest;
import com.dornenex.healthu.R;
import com.dornenex.healthu.business.curve.CurveFragment;
import com.dornenex.healthu.business.curve.drink.CurveDrinkFragment;
import com.dornenex.healthu.ui.fragment.HomeFragmentWhs;
import com.dornenex.healthu.ui.scalemeasure.ScaleMeasurePopupWindowActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/**
 * The main shell, reached from the launcher by a returning user: a main user saved locally, as the
 * profile screen leaves one when used offline.
 */
@RunWith(RobolectricTestRunner.class)
public class MainShellTest {

    /**
     * Runs before every test, so each launch starts from the saved returning-user state rather
     * than a fresh install.
     */
    @Before
    public void returningUser() {
        AppStartTest.returningUser();
    }

    /** Location on, Bluetooth permissions granted: what the scale button needs. */
    public static void allowScale(boolean bluetoothOn) {
        // The grants and settings land on the shared application, its location manager and the
        // default adapter's shadow, so they hold for the activity launched afterwards in the same
        // test.
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.BLUETOOTH_SCAN,
                Manifest.permission.BLUETOOTH_CONNECT, Manifest.permission.BLUETOOTH_ADVERTISE);
        LocationManager locationManager = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Passing false leaves the adapter off, which the second scale test uses to reach the
        // enable request instead of the popup.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
    }

    @Test
    public void returningUserReachesMainWithHomeAndSwitchesToCurve() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        Fragment home = main.getSupportFragmentManager().findFragmentByTag(MainActivity.HOME_FRAGMENT);
        assertTrue(home instanceof HomeFragmentWhs);
        assertTrue(home.isVisible());
        assertTrue(((RadioButton) main.findViewById(R.id.rb_home)).isChecked());

        main.findViewById(R.id.rb_curve).performClick();
        // Idling the main looper lets the work posted by the click run before the curve fragment
        // is looked up by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        Fragment curve = main.getSupportFragmentManager().findFragmentByTag(MainActivity.CURVE_FRAGMENT);
        assertTrue(curve instanceof CurveFragment);
        assertTrue(curve.isVisible());
        // The home fragment is hidden rather than removed, so the instance found before the click
        // is still there to check.
        assertTrue(home.isHidden());
        ViewPager pager = curve.requireView().findViewById(R.id.curve_id_viewpager);
        // Three pages: index 0 is where the curve screen starts, 1 opens from the girth tab and 2
        // from the water tab.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(0, pager.getCurrentItem());
        // The girth and water pages open from their tabs.
        curve.requireView().findViewById(R.id.mCurveBoundaryTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, pager.getCurrentItem());
        curve.requireView().findViewById(R.id.mCurveDrinkTV).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, pager.getCurrentItem());
        boolean drinkShown = false;
        // Every child fragment the curve screen holds must have a view, and one of them must be
        // the drink page; OR-ing each check into drinkShown makes the result independent of the
        // list's order.
        for (Fragment page : curve.getChildFragmentManager().getFragments()) {
            assertNotNull(page.getClass().getSimpleName(), page.getView());
            drinkShown |= page instanceof CurveDrinkFragment;
        }
        assertTrue(drinkShown);
    }

    @Test
    public void scaleButtonOpensTheMeasurePopup() {
        allowScale(true);
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        main.findViewById(R.id.iv_scale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // getNextStartedActivity takes the oldest recorded start from the activity's queue, so the
        // popup launch is read directly here.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScaleMeasurePopupWindowActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void withBluetoothOffTheScaleButtonAsksToSwitchItOnThenOpensThePopup() {
        allowScale(false);
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        main.findViewById(R.id.iv_scale).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With Bluetooth off, the click starts the system enable request for a result instead of
        // the popup.
        Intent ask = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(BluetoothAdapter.ACTION_REQUEST_ENABLE, ask.getAction());

        // The adapter is switched on before the OK result is delivered, so the activity already
        // sees it enabled when it handles that result.
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
        shadowOf(main).receiveResult(ask, Activity.RESULT_OK, null);
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(ScaleMeasurePopupWindowActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void lowBatteryHintShowsBelowFivePercentAndHidesOnTap() {
        MainActivity main = AppStartTest.launchExpecting(MainActivity.class);
        TextView hint = main.findViewById(R.id.tv_scale_electric_hint);
        assertEquals(View.GONE, hint.getVisibility());

        // Charge arrives as a fraction: 0.05 is five percent, which is not below the threshold, so
        // the hint stays gone, while 0.04 below shows it.
        main.onTextMessage("{\"code\":2002,\"data\":{\"charge\":0.05}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, hint.getVisibility());

        main.onTextMessage("{\"code\":2002,\"data\":{\"charge\":0.04}}");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.VISIBLE, hint.getVisibility());

        // Tapping the visible hint hides it again.
        hint.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, hint.getVisibility());
    }
}
