/*
 * BluetoothService runs here under Robolectric with shadowed Bluetooth classes. bind creates the
 * service and takes its binder, and search writes a SearchRequest into a Parcel, sends it with the
 * SEARCH code and returns the int the service writes back. The first test registers a DeviceFound
 * listener and feeds one fake LE result to every scan callback the service registered. It then
 * checks the event carries mac and rssi, and moves the clock past the request time to see the
 * callbacks removed. The second test expects 0 back when the adapter is off.
 */
package com.dornenex.bluetooth.library;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.dornenex.bluetooth.library.receiver.BluetoothReceiver;
import com.dornenex.bluetooth.library.search.SearchRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import unnamed.BinderProvider;
import unnamed.BleEvent;

/**
 * The BLE library's bound service (registered in the manifest): a client binds it, sends a
 * SearchRequest through the binder, and hears each device the LE scan finds through an event
 * posted to BluetoothReceiver; the scan ends when the request's time is up.
 */
@RunWith(RobolectricTestRunner.class)
public class BluetoothServiceTest {

    private IBinder bind(boolean bluetoothOn) {
        Application app = RuntimeEnvironment.getApplication();
        // Both the feature and the adapter state are set before create(), so they are already in
        // place for the service from its first call.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_BLUETOOTH_LE, true);
        shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(bluetoothOn);
        Intent intent = new Intent().setClassName(app, BluetoothService.class.getName());
        // resolveService returns null when the manifest does not declare the service, and this
        // message then names the cause.
        assertNotNull("service not in the manifest", app.getPackageManager().resolveService(intent, 0));
        BluetoothService service = Robolectric.buildService(BluetoothService.class, intent).create().get();
        // onBind is called directly, so the binder is used in-process without a ServiceConnection.
        return service.onBind(intent);
    }

    private int search(IBinder binder, int millis) throws Exception {
        SearchRequest request = new SearchRequest.Builder().addTask(millis).build();
        Parcel data = Parcel.obtain();
        Parcel reply = Parcel.obtain();
        request.writeToParcel(data, 0);
        // Rewinding to the start lets the receiving side read the request from its first byte; the
        // reply is rewound the same way before it is read.
        data.setDataPosition(0);
        assertTrue(binder.transact(BinderProvider.SEARCH, data, reply, 0));
        reply.setDataPosition(0);
        return reply.readInt();
    }

    @Test
    public void searchThroughBoundServiceReportsFoundDevicesUntilTimeUp() throws Exception {
        IBinder binder = bind(true);
        List<String> found = new ArrayList<>();
        BluetoothReceiver.getInstance().post(new BleEvent.DeviceFound() {
            @Override
            public void onEvent(Intent intent) {
                found.add(intent.getStringExtra("mac") + " " + intent.getIntExtra("rssi", 0));
            }
        });
        // Running the main looper's queue lets anything the registration posted take effect before
        // the search starts.
        shadowOf(Looper.getMainLooper()).idle();

        // A started search replies with the request's 3000 ms.
        assertEquals(3000, search(binder, 3000));

        BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
        BluetoothDevice device = adapter.getRemoteDevice("CF:E7:00:00:12:34");
        // Every callback the service gave the scanner gets the same result, rssi -58 with no scan
        // record.
        for (ScanCallback callback : shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks()) {
            callback.onScanResult(android.bluetooth.le.ScanSettings.CALLBACK_TYPE_ALL_MATCHES, new ScanResult(device, null, -58, 0));
        }
        shadowOf(Looper.getMainLooper()).idle();
        // Exactly one event is expected, formatted as mac, a space, then rssi.
        assertEquals(List.of("CF:E7:00:00:12:34 -58"), found);

        // Advancing 3 seconds, equal to the 3000 ms task, lets the time-up stop run, after which
        // the scanner holds no callbacks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertTrue("scan still running", shadowOf(adapter.getBluetoothLeScanner()).getScanCallbacks().isEmpty());
    }

    @Test
    public void searchWithBluetoothOffStartsNoScan() throws Exception {
        // With the adapter off, the reply is 0 instead of the request time.
        assertEquals(0, search(bind(false), 3000));
    }
}
