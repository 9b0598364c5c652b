/*
 * Reports the outcome of a Wi-Fi configuration as a success or failure message.
 */
package com.dornenex.device;

public interface OnDeviceConfigWifiStatusInterface {
    void onConfigResultFail(String message);

    void onConfigResultSuccess(String message);
}
