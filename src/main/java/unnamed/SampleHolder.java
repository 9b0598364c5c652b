/*
 * Keeps the latest sample's timestamp and value in static fields and notifies WifiDataClaimManager
 * after each update, once both fields are written.
 */
package unnamed;

public abstract class SampleHolder {

    public static long lastTimestamp;
    public static double lastValue;

    public static void update(long timestamp, double value) {
        lastTimestamp = timestamp;
        lastValue = value;
        WifiDataClaimManager.onSampleUpdated();
    }

    public static long getLastTimestamp() {
        return lastTimestamp;
    }

    public static double getLastValue() {
        return lastValue;
    }
}
