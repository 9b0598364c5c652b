package unnamed;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.healthu.entity.DeviceInfoEntity;

/**
 * Copies between the stored device (DeviceInfo) and the server's device record (DeviceInfoEntity).
 */
public abstract class DeviceInfoConverter {

    /**
     * Copies every field the server record carries onto deviceInfo. Fields only the scale itself
     * reports (power, firmware version) are left as they are. The record's time stamp becomes the
     * create time.
     */
    public static void fromEntity(DeviceInfo deviceInfo, DeviceInfoEntity entity) {
        deviceInfo.setName(entity.getName());
        deviceInfo.setAddress(entity.getAddress());
        deviceInfo.setScaleType(entity.getScaleType());
        deviceInfo.setCreateTime(entity.getCreateTime());
        deviceInfo.setSn(entity.getSn());
        deviceInfo.setSsid(entity.getSsid());
        deviceInfo.setUnitType(entity.getUnitType());
        deviceInfo.setFuncType(entity.getFuncType());
        deviceInfo.setDeviceType(entity.getDeviceType());
        deviceInfo.setConnectType(entity.getConnectType());
        deviceInfo.setProtocolType(entity.getProtocolType());
        deviceInfo.setCalcuteType(entity.getCalcuteType());
        deviceInfo.setAccuracyType(entity.getAccuracyType());
        deviceInfo.setPowerType(entity.getPowerType());
        deviceInfo.setModelNumber(entity.getModelNumber());
    }
}
