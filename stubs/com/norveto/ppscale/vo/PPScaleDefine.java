// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPScaleDefine (the SDK is not served):
// the device descriptors a scale reports, each with the number stored in DeviceInfo.
package com.norveto.ppscale.vo;

public class PPScaleDefine {

    /** The scale's hardware family, stored in DeviceInfo.deviceType. CC is the Wi-Fi + BLE scale. */
    public enum PPDeviceType {
        PPDeviceTypeCC(5);

        private final int type;

        PPDeviceType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * Function flags, one bit each, or-ed together in DeviceInfo.funcType. A device has a function
     * when all bits of its flag are set.
     */
    public enum PPDeviceFuncType {
        PPDeviceFuncTypeHeartRate(0x04);

        private final int type;

        PPDeviceFuncType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
