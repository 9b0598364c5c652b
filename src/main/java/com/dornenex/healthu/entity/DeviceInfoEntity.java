/*
 * Describes one device as a flat record. It holds text fields such as uid, name, address, sn,
 * ssid, scale type and model number, along with a long tweId, a timestamp string, and int type
 * codes for unit, function, device, connection, protocol, calculation, accuracy and power. Every
 * member is a plain accessor with no checks, so values are kept exactly as set. Two accessor pairs
 * share one field.
 */
package com.dornenex.healthu.entity;

public class DeviceInfoEntity {

    private String uid;
    /**
     * The single backing field for both getCreateTime/setCreateTime and getTimeStamp/setTimeStamp.
     * It is a string, so no date parsing or format check happens here.
     */
    private String timeStamp;
    private String email;
    private String name;
    private String scaleType;
    private String address;
    private String sn;
    private String ssid;
    /**
     * The only long id in the class; every other numeric field is an int.
     */
    private long tweId;
    private int unitType;
    private int funcType;
    private int deviceType;
    private int connectType;
    private int protocolType;
    private int calcuteType;
    private int accuracyType;
    private int powerType;
    private String modelNumber;

    public int getAccuracyType() {
        return accuracyType;
    }

    public String getAddress() {
        return address;
    }

    public int getCalcuteType() {
        return calcuteType;
    }

    public int getConnectType() {
        return connectType;
    }

    /**
     * Returns timeStamp, so it always equals getTimeStamp().
     */
    public String getCreateTime() {
        return timeStamp;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public String getEmail() {
        return email;
    }

    public int getFuncType() {
        return funcType;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public String getName() {
        return name;
    }

    public int getPowerType() {
        return powerType;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public String getScaleType() {
        return scaleType;
    }

    public String getSn() {
        return sn;
    }

    public String getSsid() {
        return ssid;
    }

    /**
     * Reads the same field as getCreateTime().
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public long getTweId() {
        return tweId;
    }

    public String getUid() {
        return uid;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setAccuracyType(int accuracyType) {
        this.accuracyType = accuracyType;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCalcuteType(int calcuteType) {
        this.calcuteType = calcuteType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    /**
     * Writes timeStamp, so it overwrites whatever setTimeStamp stored. For example,
     * setTimeStamp("a") followed by setCreateTime("b") leaves both getters returning "b".
     */
    public void setCreateTime(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    /**
     * Shares timeStamp with setCreateTime, so whichever setter runs last wins.
     */
    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setTweId(long tweId) {
        this.tweId = tweId;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    @Override
    public String toString() {
        // Prints timeStamp once; there is no separate createTime entry because no such field
        // exists.
        return "DeviceInfoEntity{" +
                "uid='" + uid + '\'' +
                ", timeStamp='" + timeStamp + '\'' +
                ", email='" + email + '\'' +
                ", name='" + name + '\'' +
                ", scaleType='" + scaleType + '\'' +
                ", address='" + address + '\'' +
                ", sn='" + sn + '\'' +
                ", ssid='" + ssid + '\'' +
                ", tweId=" + tweId +
                ", unitType=" + unitType +
                ", funcType=" + funcType +
                ", deviceType=" + deviceType +
                ", connectType=" + connectType +
                ", protocolType=" + protocolType +
                ", calcuteType=" + calcuteType +
                ", accuracyType=" + accuracyType +
                ", powerType=" + powerType +
                ", modelNumber='" + modelNumber + '\'' +
                '}';
    }
}
