package unnamed;

import android.bluetooth.BluetoothAdapter;

/** BluetoothReceiver's handler of Bluetooth turning on or off. */
public class HandlerFactory {
    public static ComponentFilter newInstance(ClassListProvider r) {
        return new BroadcastHandler(r, BleEvent.StateChanged.class, BluetoothAdapter.ACTION_STATE_CHANGED);
    }
}
