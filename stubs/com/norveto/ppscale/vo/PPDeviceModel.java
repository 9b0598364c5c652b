// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPDeviceModel (the SDK is not served):
// a scale as the SDK sees it, from its advertisement and, once connected, its device information.
package com.norveto.ppscale.vo;

import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceAccuracyType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceCalcuteType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceConnectType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDevicePowerType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceProtocolType;
import com.norveto.ppscale.vo.PPScaleDefine.PPDeviceType;

public class PPDeviceModel {

    private final String deviceMac;
    private final String deviceName;

    public boolean deviceConnectAbled;
    public PPDeviceType deviceType;
    public PPDeviceProtocolType deviceProtocolType;
    public PPDeviceConnectType deviceConnectType;
    public PPDeviceCalcuteType deviceCalcuteType;
    public PPDeviceAccuracyType deviceAccuracyType;
    public PPDevicePowerType devicePowerType;
    /** The bits of PPDeviceFuncType the scale has. */
    public int deviceFuncType;
    /** The code of the unit the scale shows (PPUnitType.getType()). */
    public int deviceUnitType;
    public String scaleType;
    public String firmwareVersion;
    public String serialNumber;
    public String modelNumber;
    public int batteryPower;

    public PPDeviceModel(String deviceMac, String deviceName) {
        this.deviceMac = deviceMac;
        this.deviceName = deviceName;
    }

    public String getDeviceMac() {
        return deviceMac;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public PPDeviceConnectType getDeviceConnectType() {
        return deviceConnectType;
    }

    public int getDeviceFuncType() {
        return deviceFuncType;
    }

    public String getScaleType() {
        return scaleType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public int getBatteryPower() {
        return batteryPower;
    }

    public void setBatteryPower(int batteryPower) {
        this.batteryPower = batteryPower;
    }

    @Override
    public String toString() {
        return "PPDeviceModel{" + deviceName + " " + deviceMac + ", " + deviceType + ", " + deviceProtocolType
                + ", " + deviceConnectType + ", func=" + deviceFuncType + ", firmware=" + firmwareVersion + "}";
    }
}
