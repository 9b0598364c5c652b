/*
 * Holds the settings for a Bluetooth scale scan and connection: a Builder collects defaults and
 * overrides, build() copies them into a BleOptions, and ScaleFeatures encodes the enabled scale
 * functions as bit flags. Scan timeout and auto-connect can still be changed after building.
 */
package com.norveto.ppscale.business.ble;

import java.util.ArrayList;
import java.util.List;

public class BleOptions {
    public List serviceUuids;//蓝牙服务UUID列表

    public int scanTimeout = 15;//主动扫描设置超时

    public ScaleFeatures features;//设置体脂秤的功能的权限
    public int retries;//协议重发次数
    public String deviceName;//广播名称

    public boolean autoConnect = false;//设置是否自动连接

    public String macAddress;//设备mac地址

    /**
     * Copies each builder field except autoConnect, which stays false until setAutoConnect is
     * called; serviceUuids is the same list object as the builder's, so a later change to one
     * shows in the other.
     */
    public BleOptions(Builder builder) {
        this.features = builder.features;
        this.serviceUuids = builder.serviceUuids;
        this.scanTimeout = builder.scanTimeout;
        this.deviceName = builder.deviceName;
        this.macAddress = builder.macAddress;
        this.retries = builder.retries;

    }

    public List getServiceUuids() {
        return serviceUuids;
    }

    public int getScanTimeout() {
        return scanTimeout;
    }

    public ScaleFeatures getFeatures() {
        return features;
    }

    public int getRetries() {
        return retries;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public boolean isAutoConnect() {
        return autoConnect;
    }

    public void setScanTimeout(int scanTimeout) {
        this.scanTimeout = scanTimeout;
    }

    public void setAutoConnect(boolean autoConnect) {
        this.autoConnect = autoConnect;
    }

    public static class Builder {
        public List serviceUuids = new ArrayList();//蓝牙服务UUID列表
        public String macAddress = "";//设备mac地址
        public int scanTimeout = 15;//主动扫描设置超时
        public String deviceName = "";//广播名称
        public int retries = 0;//协议重发次数
        /**
         * Defaults to FEATURES_NORMAL, the bits 1|2|4|8|16|32 = 63.
         */
        public ScaleFeatures features = ScaleFeatures.FEATURES_NORMAL;//设置体脂秤的功能的权限

        public BleOptions build() {
            return new BleOptions(this);
        }

        public Builder setScanTimeout(int scanTimeout) {
            this.scanTimeout = scanTimeout;
            return this;
        }

        public Builder setFeatures(ScaleFeatures featuresWeight) {
            this.features = featuresWeight;
            return this;
        }

        public Builder setRetries(int retries) {
            this.retries = retries;
            return this;
        }
    }

    /**
     * Each constant carries an int bit mask, and the combined constants OR single bits together;
     * for example, FEATURES_ALL is 63 | 64 = 127, which leaves out the 128 food-scale bit.
     */
    public enum ScaleFeatures {
        FEATURES_WEIGHT(1), FEATURES_FAT(2), FEATURES_HEART_RATE(4), FEATURES_HISTORY(8), FEATURES_BMDJ(16),
        FEATURES_CALCUTE_IN_SCALE(32), FEATURES_CONFIG_WIFI(64), FEATURES_FOOD_SCALE(128), FEATURES_NORMAL(1 | 2 | 4 | 8 | 16 | 32),
        FEATURES_ALL(1 | 2 | 4 | 8 | 16 | 32 | 64), FEATURES_CUSTORM(0);
        int type;

        ScaleFeatures(int featuresWeight) {
            this.type = featuresWeight;
        }

        public int getType() {
            return type;
        }

        /**
         * Enum constants are single shared instances, so changing type here changes it for every
         * holder of that constant.
         */
        public void setType(int type) {
            this.type = type;
        }
    }
}
