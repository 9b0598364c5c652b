// Replacement of the scale SDK's device-log listener (renamed into unnamed; the SDK is not served): the scale's log
// being read, ending with the path of the file it was written to.
package unnamed;

public interface DeviceLogListener {
    void onStart();

    void onProgress(int progress);

    void onComplete(String path);
}
