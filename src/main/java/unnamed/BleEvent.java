package unnamed;

import android.content.Intent;

/**
 * A listener for one kind of Bluetooth broadcast, posted to BluetoothReceiver. Its type name is the
 * simple name of the kind it extends (StateChanged, DeviceFound, ConnectState, DataChanged), which
 * is the key the handlers look it up by.
 */
public abstract class BleEvent {

    public abstract void onEvent(Intent intent);

    public String getTypeName() {
        Class<?> c = getClass();
        while (c.getSuperclass() != null && c.getSuperclass() != BleEvent.class) {
            c = c.getSuperclass();
        }
        return c.getSimpleName();
    }

    /** Bluetooth turned on or off (BluetoothAdapter.ACTION_STATE_CHANGED). */
    public abstract static class StateChanged extends BleEvent {}

    /** A device found by a search of the library's service (BroadcastHandler.ACTION_DEVICE_FOUND). */
    public abstract static class DeviceFound extends BleEvent {}

    /** A device connected or disconnected (ACL broadcasts). */
    public abstract static class ConnectState extends BleEvent {}

    /** Data from a device (BroadcastHandler.ACTION_DATA_CHANGED). */
    public abstract static class DataChanged extends BleEvent {}
}
