/*
 * Converts scale SDK device and unit types into the app's DeviceInfo records and integer unit
 * codes. bleDeviceToDBDevice updates the stored record for the same MAC address, or makes a new
 * one, from the SDK model. The two unit methods translate between local integer codes and
 * PPUnitType.
 */
package com.dornenex.device;

import com.dornenex.android.db.bean.DeviceInfo;
import com.norveto.ppscale.business.device.PPUnitType;
import com.norveto.ppscale.vo.PPDeviceModel;

import unnamed.DeviceInfoStore;

public class DeviceHelper {
    public static DeviceInfo bleDeviceToDBDevice(PPDeviceModel info) {
        // Looking up by MAC means a device seen again reuses its stored record and keeps that
        // record's flag. Only new records get flag 0.
        DeviceInfo bDeviceInfo = DeviceInfoStore.getInstance().findUniqueByAddress(info.getDeviceMac());
        if(bDeviceInfo == null) {
            bDeviceInfo = new DeviceInfo();
            bDeviceInfo.setFlag(0);
        }

        bDeviceInfo.setAddress(info.getDeviceMac());
        bDeviceInfo.setName(info.getDeviceName());
        bDeviceInfo.setDeviceType(info.deviceType.getType());
        bDeviceInfo.setAccuracyType(info.deviceAccuracyType.getType());
        bDeviceInfo.setCalcuteType(info.deviceCalcuteType.getType());
        bDeviceInfo.setPower(info.getBatteryPower());
        bDeviceInfo.setPowerType(info.devicePowerType.getType());
        bDeviceInfo.setUnitType(info.deviceUnitType);
        bDeviceInfo.setScaleType(info.getScaleType());
        bDeviceInfo.setFirmwareVersion(info.getFirmwareVersion());
        bDeviceInfo.setProtocolType(info.deviceProtocolType.getType());
        bDeviceInfo.setSerialNumber(info.getSerialNumber());
        bDeviceInfo.setConnectType(info.getDeviceConnectType().getType());
        bDeviceInfo.setFuncType(info.getDeviceFuncType());
        bDeviceInfo.setModelNumber(info.getModelNumber());
        return bDeviceInfo;
    }

    /**
     * Local codes 0 to 3 map to KG, LB, Jin and ST, and any other code falls back to KG.
     */
    public static PPUnitType localUnitToSdkUnitTo(int type) {
        switch(type) {
            case 0: {
                return PPUnitType.Unit_KG;
            }
            case 1: {
                return PPUnitType.Unit_LB;
            }
            case 2: {
                return PPUnitType.PPUnitJin;
            }
            case 3: {
                return PPUnitType.PPUnitST;
            }
        }

        return PPUnitType.Unit_KG;
    }

    public static int sdkUnitToLocalUnit(PPUnitType type) {
        // Switches on the SDK type number: 1 gives 1, 2 gives 3, 3 gives 2, 11 gives 3, and
        // anything else gives 0. Two SDK numbers share local code 3, so this is not a one-to-one
        // inverse of localUnitToSdkUnitTo.
        switch(type.getType()) {
            case 1: {
                return 1;
            }
            case 2: {
                return 3;
            }
            case 3: {
                return 2;
            }
            case 11: {
                return 3;
            }
        }
        return 0;
    }
}
