/*
 * Every client gets the same lazily made binder, so all searches share one scanner field, one
 * result callback and one timed stop. A search first ends any running scan, registers the callback
 * and posts the stop after the summed duration. The stop, whether it comes from the timer or from
 * STOP, unregisters the callback and clears the scanner.
 */
package unnamed;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.le.BluetoothLeScanner;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanResult;
import android.content.Context;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.Parcel;

import com.dornenex.bluetooth.library.receiver.BluetoothReceiver;
import com.dornenex.bluetooth.library.search.SearchRequest;
import com.dornenex.bluetooth.library.search.SearchTask;

import java.util.List;

/**
 * The binder BluetoothService hands to its clients. Transaction SEARCH takes a SearchRequest: its
 * BLE tasks run one LE scan for their summed duration, each device found is broadcast as
 * BroadcastHandler.ACTION_DEVICE_FOUND (mac, name, rssi, record) to the events posted to
 * BluetoothReceiver, and the reply holds the scan time in ms (0 when Bluetooth is off or nothing
 * is to be scanned). Transaction STOP ends a running scan.
 */
public class BinderProvider {
    public static final int SEARCH = IBinder.FIRST_CALL_TRANSACTION;
    public static final int STOP = IBinder.FIRST_CALL_TRANSACTION + 1;

    private static SearchBinder binder;

    /**
     * Synchronized so that two first callers cannot each make a binder with its own scanner state.
     */
    public static synchronized IBinder getBinder() {
        if (binder == null) {
            binder = new SearchBinder();
        }
        return binder;
    }

    static class SearchBinder extends Binder {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private BluetoothLeScanner scanner;
        /**
         * Kept as one instance so that removeCallbacks in stopScan can cancel exactly the timed
         * stop that search posted.
         */
        private final Runnable stop = this::stopScan;

        private final ScanCallback callback = new ScanCallback() {
            @Override
            public void onScanResult(int callbackType, ScanResult result) {
                Context context = ServiceInitializer.getContext();
                // Without ServiceInitializer's context there is nothing to broadcast with, so the
                // result is dropped.
                if (context == null || result == null || result.getDevice() == null) {
                    return;
                }
                Intent intent = new Intent(BroadcastHandler.ACTION_DEVICE_FOUND);
                // Limits delivery to receivers in this app's own package.
                intent.setPackage(context.getPackageName());
                intent.putExtra("mac", result.getDevice().getAddress());
                intent.putExtra("name", result.getDevice().getName());
                intent.putExtra("rssi", result.getRssi());
                intent.putExtra("record", result.getScanRecord() == null ? null : result.getScanRecord().getBytes());
                context.sendBroadcast(intent);
            }
        };

        @Override
        protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
            if (code == SEARCH) {
                SearchRequest request = SearchRequest.CREATOR.createFromParcel(data);
                int duration = search(request.getTasks());
                // The reply parcel is null on one-way calls, so the duration is only written when
                // a caller waits for it.
                if (reply != null) {
                    reply.writeInt(duration);
                }
                return true;
            }
            if (code == STOP) {
                stopScan();
                return true;
            }
            return false;
        }

        private int search(List tasks) {
            int duration = 0;
            for (Object o : tasks) {
                SearchTask task = (SearchTask) o;
                // Only tasks of search type 2 add to the scan time; for example, two of them with
                // 5000 and 3000 ms give one 8000 ms scan.
                if (task.getSearchType() == 2) {
                    duration += task.getSearchDuration();
                }
            }
            BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
            if (duration <= 0 || adapter == null || !adapter.isEnabled() || adapter.getBluetoothLeScanner() == null) {
                return 0;
            }
            BluetoothReceiver.getInstance();
            // Ending the earlier scan and its pending stop first keeps one callback registration
            // live and keeps an old timer from cutting the new scan short.
            stopScan();
            scanner = adapter.getBluetoothLeScanner();
            scanner.startScan(callback);
            handler.postDelayed(stop, duration);
            return duration;
        }

        private void stopScan() {
            // The stop is removed before the scan ends, so a stop that came early through STOP
            // leaves no timer behind to end a later scan.
            handler.removeCallbacks(stop);
            if (scanner != null) {
                scanner.stopScan(callback);
                scanner = null;
            }
        }
    }
}
