/*
 * Carries one user's profile as a mutable bean: uid, email, userName and headImage strings; sex,
 * age, userType and deviceHeaderIndex as ints; heightCm and targetWeightKg as doubles; and a long
 * timeStamp. Each field has a plain getter and setter with no checks, and toString lists every
 * field for logging.
 */
package com.dornenex.healthu.entity;

/**
 * Filled through setters after the implicit no-argument constructor, and no field is required, so
 * unset strings stay null and unset numbers stay 0.
 */
public class UploadUserInfoEntity {

    private String uid;
    private String email;
    private String userName;
    /**
     * sex, userType and deviceHeaderIndex are bare int codes, stored as given, negatives included,
     * with no range check.
     */
    private int sex;
    /**
     * A double here, while the login beans hold heightCm as an int; a cast back to int truncates,
     * so 170.9 becomes 170.
     */
    private double heightCm;
    private double targetWeightKg;
    private int age;
    private long timeStamp;
    private String headImage;
    private int userType;
    private int deviceHeaderIndex;

    public int getAge() {
        return age;
    }

    public int getDeviceHeaderIndex() {
        return deviceHeaderIndex;
    }

    public String getEmail() {
        return email;
    }

    public String getHeadImage() {
        return headImage;
    }

    public double getHeightCm() {
        return heightCm;
    }

    public int getSex() {
        return sex;
    }

    public double getTargetWeightKg() {
        return targetWeightKg;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public String getUid() {
        return uid;
    }

    public String getUserName() {
        return userName;
    }

    public int getUserType() {
        return userType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setDeviceHeaderIndex(int deviceHeaderIndex) {
        this.deviceHeaderIndex = deviceHeaderIndex;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHeadImage(String headImage) {
        this.headImage = headImage;
    }

    public void setHeightCm(double heightCm) {
        this.heightCm = heightCm;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setTargetWeightKg(double targetWeightKg) {
        this.targetWeightKg = targetWeightKg;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    @Override
    public String toString() {
        // Strings are quoted and numbers are not, so a null email prints as email='null', which
        // looks the same as the literal text null.
        return "UploadUserInfoEntity{" +
                "uid='" + uid + '\'' +
                ", email='" + email + '\'' +
                ", userName='" + userName + '\'' +
                ", sex=" + sex +
                ", heightCm=" + heightCm +
                ", targetWeightKg=" + targetWeightKg +
                ", age=" + age +
                ", timeStamp=" + timeStamp +
                ", headImage='" + headImage + '\'' +
                ", userType=" + userType +
                ", deviceHeaderIndex=" + deviceHeaderIndex +
                '}';
    }
}
