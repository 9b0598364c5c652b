package unnamed;

/** The BLE library's broadcast dispatcher: events posted here are called by its handlers. */
public interface BluetoothDispatcher {
    void post(BleEvent event);
}
