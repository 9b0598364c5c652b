/*
 * Callbacks that deliver DeviceInfo, a changed light value, and the success or failure of a reset.
 */
package com.dornenex.device;

import com.dornenex.android.db.bean.DeviceInfo;

public interface OnDeviceInfoInterface {
    void onDeviceInfo(DeviceInfo deviceInfo);

    void onMonitorLightValueChange(int lightValue);

    void onMonitorResetStateFail();

    void onMonitorResetStateSuccess();
}
