/*
 * Delivers history records as BodyFat with DeviceInfo, and onHistoryEnd to mark the end of the
 * history data.
 */
package com.dornenex.device;

import com.dornenex.android.db.bean.BodyFat;
import com.dornenex.android.db.bean.DeviceInfo;

public interface OnHistoryDataListener {
    void onHistoryData(BodyFat bodyFat, DeviceInfo deviceInfo);

    void onHistoryEnd();
}
