package unnamed;

import android.text.TextUtils;

import com.dornenex.android.db.bean.DeviceInfo;
import com.dornenex.device.DeviceHelper;
import com.dornenex.healthu.entity.DeviceInfoEntity;
import com.norveto.ppscale.business.device.PPUnitType;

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
    /**
     * The server's record of a device: the fields fromEntity reads, with the create time as the
     * time stamp, for the logged-in user.
     */
    public static DeviceInfoEntity toEntity(DeviceInfo deviceInfo) {
        DeviceInfoEntity entity = new DeviceInfoEntity();
        entity.setUid(UserPrefs.getInstance().getUid());
        entity.setEmail(deviceInfo.getEmail());
        entity.setName(deviceInfo.getName());
        entity.setAddress(deviceInfo.getAddress());
        entity.setScaleType(deviceInfo.getScaleType());
        entity.setCreateTime(deviceInfo.getCreateTime());
        entity.setSn(deviceInfo.getSn());
        entity.setSsid(deviceInfo.getSsid());
        entity.setUnitType(deviceInfo.getUnitType());
        entity.setFuncType(deviceInfo.getFuncType());
        entity.setDeviceType(deviceInfo.getDeviceType());
        entity.setConnectType(deviceInfo.getConnectType());
        entity.setProtocolType(deviceInfo.getProtocolType());
        entity.setCalcuteType(deviceInfo.getCalcuteType());
        entity.setAccuracyType(deviceInfo.getAccuracyType());
        entity.setPowerType(deviceInfo.getPowerType());
        entity.setModelNumber(deviceInfo.getModelNumber());
        return entity;
    }

    /**
     * A new record of a scale a scan found, ready to be stored for the logged-in user: every
     * field of the scan, no row id, and now as the create time when the scan gave none.
     */
    public static DeviceInfo convertDevice(DeviceInfo scanned) {
        DeviceInfo deviceInfo = new DeviceInfo();
        deviceInfo.setName(scanned.getName());
        deviceInfo.setAddress(scanned.getAddress());
        deviceInfo.setEmail(TextUtils.isEmpty(scanned.getEmail()) ? UserPrefs.getInstance().getEmail() : scanned.getEmail());
        deviceInfo.setCreateTime(TextUtils.isEmpty(scanned.getCreateTime()) ? String.valueOf(System.currentTimeMillis()) : scanned.getCreateTime());
        deviceInfo.setScaleType(scanned.getScaleType());
        deviceInfo.setSn(scanned.getSn());
        deviceInfo.setSsid(scanned.getSsid());
        deviceInfo.setFlag(scanned.getFlag());
        deviceInfo.setDeviceType(scanned.getDeviceType());
        deviceInfo.setProtocolType(scanned.getProtocolType());
        deviceInfo.setAccuracyType(scanned.getAccuracyType());
        deviceInfo.setCalcuteType(scanned.getCalcuteType());
        deviceInfo.setConnectType(scanned.getConnectType());
        deviceInfo.setFuncType(scanned.getFuncType());
        deviceInfo.setUnitType(scanned.getUnitType());
        deviceInfo.setPower(scanned.getPower());
        deviceInfo.setPowerType(scanned.getPowerType());
        deviceInfo.setFirmwareVersion(scanned.getFirmwareVersion());
        deviceInfo.setSerialNumber(scanned.getSerialNumber());
        deviceInfo.setModelNumber(scanned.getModelNumber());
        return deviceInfo;
    }

    /**
     * The unit a reading came in (the scale SDK's code) as the device's unit (the app's code).
     */
    public static void applyUnitType(PPUnitType unitType, DeviceInfo deviceInfo) {
        deviceInfo.setUnitType(DeviceHelper.sdkUnitToLocalUnit(unitType));
    }

    /**
     * Keeps what a reading tells of a bound scale (its unit and battery) in the stored record.
     * A scale that is not stored is left alone.
     */
    public static void persistDevice(DeviceInfo deviceInfo) {
        DeviceInfo stored = DeviceInfoStore.findFirstByAddress(deviceInfo.getAddress());
        if (stored == null) {
            return;
        }
        stored.setUnitType(deviceInfo.getUnitType());
        stored.setPower(deviceInfo.getPower());
        DeviceInfoStore.updateDevice(stored);
    }
}
