package unnamed;

/** BluetoothReceiver's handler of devices found by the library service's searches. */
public class ScanResultHandler {
    public static ComponentFilter newInstance(ClassListProvider r) {
        return new BroadcastHandler(r, BleEvent.DeviceFound.class, BroadcastHandler.ACTION_DEVICE_FOUND);
    }
}
