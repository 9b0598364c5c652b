/*
 * Stores one set of body girth measurements in centimetres for a user identified by uid and
 * infoId, plus a flag, a type and a text timeStamp. It is a mutable bean with getters and setters
 * only; @Keep stops Android code shrinking from removing or renaming the class.
 */
package com.dornenex.android.db.bean;

import androidx.annotation.Keep;

/**
 * bwh、体围等人体围度数据
 */
@Keep
public class Boundary {
    /**
     * Boxed, so it stays null after the no-arg constructor until setId is called.
     */
    private Long id;
    /**
     * 数据标记
     */
    private int flag;
    /**
     * 用户基础信息Id
     */
    private String infoId;
    /**
     * 用户基础信息uid
     */
    private String uid;
    /**
     * 测量类型（默认为 1）
     */
    private int type;
    /**
     * 脖围（cm）
     */
    private double neck;
    /**
     * 肩宽（cm）
     */
    private double shoulder;
    /**
     * 胸围（cm）
     */
    private double bust;
    /**
     * 左臂围（cm）
     */
    private double armLeft;
    /**
     * 右臂围（cm）
     */
    private double armRight;
    /**
     * 腰围（cm）
     */
    private double waist;
    /**
     * 臀围（cm）
     */
    private double hipline;
    /**
     * 左大腿围（cm）
     */
    private double thighLeft;
    /**
     * 右大腿围（cm）
     */
    private double thighRight;
    /**
     * 左小腿围（cm）
     */
    private double shankLeft;
    /**
     * 右小腿围（cm）
     */
    private double shankRight;
    /**
     * 时间戳
     */
    private String timeStamp;

    /**
     * Only this constructor applies the default of 1 for type; every other numeric field starts at
     * 0 or 0.0, and the strings start at null.
     */
    public Boundary() {
        this.type = 1;
    }

    /**
     * Copies type as given, so passing 0 yields type 0 rather than the default. Arguments follow
     * field order, and the eleven girth doubles can be swapped, for example armLeft with armRight,
     * without a compile error.
     */
    public Boundary(Long id, int flag, String infoId, String uid, int type, double neck, double shoulder, double bust, double armLeft, double armRight, double waist, double hipline, double thighLeft, double thighRight, double shankLeft, double shankRight, String timeStamp) {
        this.id = id;
        this.flag = flag;
        this.infoId = infoId;
        this.uid = uid;
        this.type = type;
        this.neck = neck;
        this.shoulder = shoulder;
        this.bust = bust;
        this.armLeft = armLeft;
        this.armRight = armRight;
        this.waist = waist;
        this.hipline = hipline;
        this.thighLeft = thighLeft;
        this.thighRight = thighRight;
        this.shankLeft = shankLeft;
        this.shankRight = shankRight;
        this.timeStamp = timeStamp;
    }

    /**
     * Girth getters return the stored centimetre values unchanged; left and right sides are kept
     * separately, and no average is computed.
     */
    public double getArmLeft() {
        return armLeft;
    }

    public double getArmRight() {
        return armRight;
    }

    public double getBust() {
        return bust;
    }

    public int getFlag() {
        return flag;
    }

    public double getHipline() {
        return hipline;
    }

    public Long getId() {
        return id;
    }

    public String getInfoId() {
        return infoId;
    }

    public double getNeck() {
        return neck;
    }

    public double getShankLeft() {
        return shankLeft;
    }

    public double getShankRight() {
        return shankRight;
    }

    public double getShoulder() {
        return shoulder;
    }

    public double getThighLeft() {
        return thighLeft;
    }

    public double getThighRight() {
        return thighRight;
    }

    /**
     * Stored as text, so parsing or ordering by time is left to callers; sorting the strings
     * matches time order only if they all share one fixed-width format.
     */
    public String getTimeStamp() {
        return timeStamp;
    }

    public int getType() {
        return type;
    }

    public String getUid() {
        return uid;
    }

    public double getWaist() {
        return waist;
    }

    public void setArmLeft(double armLeft) {
        this.armLeft = armLeft;
    }

    public void setArmRight(double armRight) {
        this.armRight = armRight;
    }

    public void setBust(double bust) {
        this.bust = bust;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHipline(double hipline) {
        this.hipline = hipline;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setNeck(double neck) {
        this.neck = neck;
    }

    public void setShankLeft(double shankLeft) {
        this.shankLeft = shankLeft;
    }

    public void setShankRight(double shankRight) {
        this.shankRight = shankRight;
    }

    public void setShoulder(double shoulder) {
        this.shoulder = shoulder;
    }

    public void setThighLeft(double thighLeft) {
        this.thighLeft = thighLeft;
    }

    public void setThighRight(double thighRight) {
        this.thighRight = thighRight;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    /**
     * No check on the value, so this can overwrite the default type 1 with any int.
     */
    public void setType(int type) {
        this.type = type;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setWaist(double waist) {
        this.waist = waist;
    }
}
