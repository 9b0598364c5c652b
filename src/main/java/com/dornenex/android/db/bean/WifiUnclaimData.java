/*
 * Bean holding one unclaimed Wi-Fi scale reading: the scale's sn and mac, the measured weight,
 * charge, impedance and heartRate, and the identifiers tying the reading to an account and a
 * member. Every field has a plain getter and setter, and the full constructor takes the fields in
 * declaration order. No value is checked or derived here.
 */
package com.dornenex.android.db.bean;

/**
 * A Wi-Fi scale reading that no member has claimed yet. claimKey identifies it on the server.
 */
public class WifiUnclaimData {

    /**
     * Null on an object made by the no-argument constructor, as are all the String identifiers.
     */
    private Long id;
    private String sn;
    private String mac;
    private double weight;
    private double charge;
    private int impedance;
    /**
     * Held as a String, so ordering readings by time needs parsing, which this class does not do.
     */
    private String timestamp;
    private String email;
    private String claimKey;
    private String uid;
    private int heartRate;
    private String infoId;
    private String memberId;
    /**
     * isTourist and isTorre are ints rather than booleans, so any integer can be stored in them.
     */
    private int isTourist;
    private int isTorre;

    public WifiUnclaimData() {
    }

    /**
     * Positional constructor. weight and charge are adjacent doubles, and several String ids also
     * sit side by side, so swapped arguments still compile.
     */
    public WifiUnclaimData(Long id, String sn, String mac, double weight, double charge, int impedance, String timestamp, String email, String claimKey, String uid, int heartRate, String infoId, String memberId, int isTourist, int isTorre) {
        this.id = id;
        this.sn = sn;
        this.mac = mac;
        this.weight = weight;
        this.charge = charge;
        this.impedance = impedance;
        this.timestamp = timestamp;
        this.email = email;
        this.claimKey = claimKey;
        this.uid = uid;
        this.heartRate = heartRate;
        this.infoId = infoId;
        this.memberId = memberId;
        this.isTourist = isTourist;
        this.isTorre = isTorre;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getSn() {
        return sn;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public String getMac() {
        return mac;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public double getWeight() {
        return weight;
    }

    public void setWeight(double weight) {
        this.weight = weight;
    }

    public double getCharge() {
        return charge;
    }

    public void setCharge(double charge) {
        this.charge = charge;
    }

    public int getImpedance() {
        return impedance;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public String getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getClaimKey() {
        return claimKey;
    }

    public void setClaimKey(String claimKey) {
        this.claimKey = claimKey;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public String getInfoId() {
        return infoId;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public String getMemberId() {
        return memberId;
    }

    public void setMemberId(String memberId) {
        this.memberId = memberId;
    }

    public int getIsTourist() {
        return isTourist;
    }

    public void setIsTourist(int isTourist) {
        this.isTourist = isTourist;
    }

    public int getIsTorre() {
        return isTorre;
    }

    public void setIsTorre(int isTorre) {
        this.isTorre = isTorre;
    }
}
