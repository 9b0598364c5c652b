package unnamed;

/** BluetoothReceiver's handler of data received from devices. */
public class DataHandler {
    public static ComponentFilter newInstance(ClassListProvider r) {
        return new BroadcastHandler(r, BleEvent.DataChanged.class, BroadcastHandler.ACTION_DATA_CHANGED);
    }
}
