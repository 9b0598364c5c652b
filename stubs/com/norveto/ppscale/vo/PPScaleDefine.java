// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPScaleDefine (the SDK is not served):
// the device descriptors a scale reports, each with the number stored in DeviceInfo.
package com.norveto.ppscale.vo;

public class PPScaleDefine {

    /**
     * The scale's hardware family, stored in DeviceInfo.deviceType. CF is a BLE body-fat scale, CA
     * a scale the app neither checks for overweight nor connects straight away, CC the Wi-Fi + BLE
     * scale.
     */
    public enum PPDeviceType {
        PPDeviceTypeCF(1),
        PPDeviceTypeCA(4),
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
     * Function flags, one bit each (the bits of BleOptions.ScaleFeatures), or-ed together in
     * DeviceInfo.funcType. A device has a function when all bits of its flag are set.
     */
    public enum PPDeviceFuncType {
        PPDeviceFuncTypeHeartRate(0x04),
        PPDeviceFuncTypeHistory(0x08);

        private final int type;

        PPDeviceFuncType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** The scale's protocol. Torre scales keep members and their records on the scale. */
    public enum PPDeviceProtocolType {
        PPDeviceProtocolTypeV3(2),
        PPDeviceProtocolTypeTorre(3);

        private final int type;

        PPDeviceProtocolType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /**
     * How readings reach the phone: over a link the phone opens straight away (direct), or in the
     * advertisements (broadcast).
     */
    public enum PPDeviceConnectType {
        PPDeviceConnectTypeDirect(1),
        PPDeviceConnectTypeBroadcast(2);

        private final int type;

        PPDeviceConnectType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** Where the body composition is worked out: on the phone (alternate) or in the scale. */
    public enum PPDeviceCalcuteType {
        PPDeviceCalcuteTypeAlternate(1),
        PPDeviceCalcuteTypeInScale(2);

        private final int type;

        PPDeviceCalcuteType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    /** What the scale resolves; PPUtil rounds to it (type 2 is 0.05 kg, others 0.1 kg). */
    public enum PPDeviceAccuracyType {
        PPDeviceAccuracyTypePoint01(1);

        private final int type;

        PPDeviceAccuracyType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }

    public enum PPDevicePowerType {
        PPDevicePowerTypeBattery(1),
        PPDevicePowerTypeSolar(2);

        private final int type;

        PPDevicePowerType(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }
    }
}
