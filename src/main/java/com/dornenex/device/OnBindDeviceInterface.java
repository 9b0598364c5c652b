/*
 * Callbacks for binding a scale: the device was already bound, binding succeeded with a BodyFat
 * record, DeviceInfo and PPUnitType, or onFindTorreDevice.
 */
package com.dornenex.device;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;
import com.norveto.ppscale.business.device.PPUnitType;

public interface OnBindDeviceInterface {
    void onAlReadyBind(DeviceInfo deviceInfo);

    void onBindSuccess(BodyFat bodyFat, DeviceInfo deviceInfo, PPUnitType unitType);

    void onFindTorreDevice(DeviceInfo deviceInfo);
}
