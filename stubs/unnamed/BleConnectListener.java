/*
 * Replacement of the scale SDK's connection callback (the SDK is not served by any registry),
 * under the name the app imports it by: the result of connecting to one of the searched scales.
 */
package unnamed;

public interface BleConnectListener {

    void onConnectSuccess();

    void onConnectFailed();
}
