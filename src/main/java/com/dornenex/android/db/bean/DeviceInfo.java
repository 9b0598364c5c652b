/*
 * Plain bean holding one bound scale's identity, connection settings and reported hardware
 * details, with a getter and a setter for every field. DeviceInfoDao persists it. The full
 * constructor takes its arguments in the same order as the DEVICE_INFO columns, so readEntity can
 * build an object from a row in one call. The setters let the same DAO refill an existing object
 * or record the row id after insert. The no-argument constructor leaves every String null, every
 * int 0 and the id null.
 */
package com.dornenex.android.db.bean;

/**
 * A scale bound to the app, found by its Bluetooth address. flag 1 means the server knows the
 * binding and 0 that it still has to be uploaded.
 */
public class DeviceInfo {

    /**
     * Row id in DEVICE_INFO. It stays null until the row is inserted;
     * DeviceInfoDao.updateKeyAfterInsert then stores the generated value, and DeviceInfoDao.hasKey
     * reports false while it is still null.
     */
    private Long id;
    private String name;
    /**
     * Bluetooth MAC address
     */
    private String address;
    /**
     * Nullable like every String field here. DeviceInfoDao skips the bind for a null value, so the
     * TEXT column is stored as NULL and read back as null.
     */
    private String email;
    /**
     * Kept as plain text; this class does no parsing or formatting of it.
     */
    private String createTime;
    private String scaleType;
    /**
     * Serial number of a Wi-Fi scale
     */
    private String sn;
    /**
     * Wi-Fi network the scale was configured for
     */
    private String ssid;
    /**
     * Stored in the NOT NULL FLAG column. A freshly constructed object holds 0, the
     * not-yet-uploaded state.
     */
    private int flag;
    /**
     * These int codes are persisted as they are, in NOT NULL INTEGER columns; this class attaches
     * no meaning or range check to them.
     */
    private int deviceType;
    private int protocolType;
    private int accuracyType;
    private int calcuteType;
    private int connectType;
    /**
     * Bit flags of the scale functions
     */
    private int funcType;
    private int unitType;
    /**
     * Battery level in percent, -1 when the scale gave none
     */
    private int power;
    private int powerType;
    /**
     * serialNumber and sn are two distinct fields and columns, and nothing in this class keeps
     * them in step.
     */
    private String firmwareVersion;
    private String serialNumber;
    private String modelNumber;

    /**
     * Leaves id null, so greenDAO treats the object as new and inserts it on save.
     */
    public DeviceInfo() {
    }

    /**
     * Argument order is the DEVICE_INFO column order, from _id at 0 to MODEL_NUMBER at 20, and
     * DeviceInfoDao.readEntity passes cursor columns by position. Reordering these parameters
     * without changing the DAO silently swaps values of the same type, for example name and
     * address.
     */
    public DeviceInfo(Long id, String name, String address, String email, String createTime, String scaleType, String sn, String ssid, int flag, int deviceType, int protocolType, int accuracyType, int calcuteType, int connectType, int funcType, int unitType, int power, int powerType, String firmwareVersion, String serialNumber, String modelNumber) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.email = email;
        this.createTime = createTime;
        this.scaleType = scaleType;
        this.sn = sn;
        this.ssid = ssid;
        this.flag = flag;
        this.deviceType = deviceType;
        this.protocolType = protocolType;
        this.accuracyType = accuracyType;
        this.calcuteType = calcuteType;
        this.connectType = connectType;
        this.funcType = funcType;
        this.unitType = unitType;
        this.power = power;
        this.powerType = powerType;
        this.firmwareVersion = firmwareVersion;
        this.serialNumber = serialNumber;
        this.modelNumber = modelNumber;
    }

    public Long getId() {
        return id;
    }

    /**
     * DeviceInfoDao also calls this after insert with the new row id, boxing the long rowId into a
     * Long.
     */
    public void setId(Long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getScaleType() {
        return scaleType;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public int getDeviceType() {
        return deviceType;
    }

    public void setDeviceType(int deviceType) {
        this.deviceType = deviceType;
    }

    public int getProtocolType() {
        return protocolType;
    }

    public void setProtocolType(int protocolType) {
        this.protocolType = protocolType;
    }

    public int getAccuracyType() {
        return accuracyType;
    }

    public void setAccuracyType(int accuracyType) {
        this.accuracyType = accuracyType;
    }

    public int getCalcuteType() {
        return calcuteType;
    }

    public void setCalcuteType(int calcuteType) {
        this.calcuteType = calcuteType;
    }

    public int getConnectType() {
        return connectType;
    }

    public void setConnectType(int connectType) {
        this.connectType = connectType;
    }

    public int getFuncType() {
        return funcType;
    }

    public void setFuncType(int funcType) {
        this.funcType = funcType;
    }

    public int getUnitType() {
        return unitType;
    }

    public void setUnitType(int unitType) {
        this.unitType = unitType;
    }

    public int getPower() {
        return power;
    }

    /**
     * No range check is made: any int, including the -1 sentinel, is stored as given.
     */
    public void setPower(int power) {
        this.power = power;
    }

    public int getPowerType() {
        return powerType;
    }

    public void setPowerType(int powerType) {
        this.powerType = powerType;
    }

    public String getFirmwareVersion() {
        return firmwareVersion;
    }

    public void setFirmwareVersion(String firmwareVersion) {
        this.firmwareVersion = firmwareVersion;
    }

    public String getSerialNumber() {
        return serialNumber;
    }

    public void setSerialNumber(String serialNumber) {
        this.serialNumber = serialNumber;
    }

    public String getModelNumber() {
        return modelNumber;
    }

    public void setModelNumber(String modelNumber) {
        this.modelNumber = modelNumber;
    }
}
