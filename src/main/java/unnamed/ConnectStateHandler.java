/*
 * Returns a BroadcastHandler that passes each ACL connected or disconnected broadcast to every
 * BleEvent.ConnectState event that r lists.
 */
package unnamed;

import android.bluetooth.BluetoothDevice;

/** BluetoothReceiver's handler of devices connecting and disconnecting. */
public class ConnectStateHandler {
    public static ComponentFilter newInstance(ClassListProvider r) {
        return new BroadcastHandler(r, BleEvent.ConnectState.class,
                BluetoothDevice.ACTION_ACL_CONNECTED, BluetoothDevice.ACTION_ACL_DISCONNECTED);
    }
}
