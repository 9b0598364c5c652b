/*
 * Holds one body-composition measurement as a mutable bean: the owner's uid and infoId, about
 * thirty measured or derived values in the units named on each field, the scale's type and name,
 * and a timeStamp. Values go in through the all-arguments constructor or one setter at a time, and
 * nothing is computed, validated or converted on the way in or out. The only logic is in
 * getScaleName, which falls back to scaleType when no name is stored, while toString prints both
 * raw fields.
 */
package com.dornenex.android.db.bean;

import android.text.TextUtils;

public class BodyFat {

    /**
     * Boxed Long, so a record can carry no id at all; it stays null after the no-arg constructor
     * until setId is called.
     */
    private Long id;
    /**
     * 用户基础信息uid
     */
    private String uid;
    /**
     * 用户基础信息Id
     */
    private String infoId;
    /**
     * 脂肪(%)
     */
    private double fat;
    /**
     * 肌肉量(kg)
     */
    private double muscleKg;
    /**
     * 内脏脂肪等级
     */
    private double visceralfat;
    /**
     * 基础代谢(KCAL)
     */
    private int metabolize;
    /**
     * 水分含量(%)
     */
    private double watercontent;
    /**
     * 骨量(kg)
     */
    private double boneKg;
    /**
     * 蛋白质(%)
     */
    private double protein;
    /**
     * 去脂体重(kg)FFM
     */
    private double nofatWeightKg;
    /**
     * 肥胖度(%)
     */
    private int obsLevel;
    /**
     * 皮下脂肪量(%)
     */
    private double subFat;
    /**
     * 身体年龄
     */
    private int bodyAge;
    /**
     * 身体分数
     */
    private int bodyScore;
    /**
     * 身体类型
     */
    private int bodyType;
    /**
     * 标准体重(kg)
     */
    private double standardWeightKg;
    /**
     * 体重(kg)
     */
    private double weightKg;
    /**
     * 用户性别
     */
    private int sex;
    /**
     * 身高(cm)
     */
    private double height;
    /**
     * 用户年龄
     */
    private int age;
    /**
     * 阻抗
     */
    private int impedance;
    /**
     * 数据标记
     */
    private int flag;
    /**
     * 添加体脂记录的时间戳
     */
    private long timeStamp;
    /**
     * 体脂秤型号
     */
    private String scaleType;
    /**
     * 体脂秤名称
     */
    private String scaleName;
    /**
     * BMI(体质指数)
     */
    private double bmi;
    /**
     * 肌肉率(%)
     */
    private double musclePercentage;
    /**
     * 稳定时间
     */
    private int standTime;
    /**
     * 心率
     */
    private int heartRate;
    /**
     * 数据类型
     */
    private int dataType;
    /**
     * 体脂精度
     */
    private int accuracyType;

    /**
     * Sets nothing, so every numeric field starts at 0 or 0.0, and id, uid, infoId, scaleType and
     * scaleName start as null until a setter runs.
     */
    public BodyFat() {
    }

    /**
     * Arguments are positional and many share a type, so swapping a pair such as fat and muscleKg,
     * or bodyAge and bodyScore, still compiles and silently stores the wrong values; the order
     * matches the field declaration order exactly, from id through accuracyType.
     */
    public BodyFat(Long id, String uid, String infoId, double fat, double muscleKg, double visceralfat, int metabolize, double watercontent, double boneKg, double protein, double nofatWeightKg, int obsLevel, double subFat, int bodyAge, int bodyScore, int bodyType, double standardWeightKg, double weightKg, int sex, double height, int age, int impedance, int flag, long timeStamp, String scaleType, String scaleName, double bmi, double musclePercentage, int standTime, int heartRate, int dataType, int accuracyType) {
        this.id = id;
        this.uid = uid;
        this.infoId = infoId;
        this.fat = fat;
        this.muscleKg = muscleKg;
        this.visceralfat = visceralfat;
        this.metabolize = metabolize;
        this.watercontent = watercontent;
        this.boneKg = boneKg;
        this.protein = protein;
        this.nofatWeightKg = nofatWeightKg;
        this.obsLevel = obsLevel;
        this.subFat = subFat;
        this.bodyAge = bodyAge;
        this.bodyScore = bodyScore;
        this.bodyType = bodyType;
        this.standardWeightKg = standardWeightKg;
        this.weightKg = weightKg;
        this.sex = sex;
        this.height = height;
        this.age = age;
        this.impedance = impedance;
        this.flag = flag;
        this.timeStamp = timeStamp;
        this.scaleType = scaleType;
        this.scaleName = scaleName;
        this.bmi = bmi;
        this.musclePercentage = musclePercentage;
        this.standTime = standTime;
        this.heartRate = heartRate;
        this.dataType = dataType;
        this.accuracyType = accuracyType;
    }

    /**
     * Returned as stored; the class gives no meaning to its int codes, and the same holds for sex,
     * bodyType, flag and dataType.
     */
    public int getAccuracyType() {
        return accuracyType;
    }

    public int getAge() {
        return age;
    }

    /**
     * Stored value only: bmi is never recomputed from weightKg and height, so the values can
     * disagree if one of them is changed with a setter.
     */
    public double getBmi() {
        return bmi;
    }

    public int getBodyAge() {
        return bodyAge;
    }

    public int getBodyScore() {
        return bodyScore;
    }

    public int getBodyType() {
        return bodyType;
    }

    public double getBoneKg() {
        return boneKg;
    }

    public int getDataType() {
        return dataType;
    }

    /**
     * No getter converts units or rounds, so a value set as 18.456 comes back as exactly 18.456.
     */
    public double getFat() {
        return fat;
    }

    public int getFlag() {
        return flag;
    }

    public int getHeartRate() {
        return heartRate;
    }

    public double getHeight() {
        return height;
    }

    public Long getId() {
        return id;
    }

    public int getImpedance() {
        return impedance;
    }

    public String getInfoId() {
        return infoId;
    }

    public int getMetabolize() {
        return metabolize;
    }

    public double getMuscleKg() {
        return muscleKg;
    }

    public double getMusclePercentage() {
        return musclePercentage;
    }

    public double getNofatWeightKg() {
        return nofatWeightKg;
    }

    public int getObsLevel() {
        return obsLevel;
    }

    public double getProtein() {
        return protein;
    }

    /**
     * Falls back to scaleType when scaleName is null or has length zero, as TextUtils.isEmpty
     * checks. For example, name null and type "T1" gives "T1", while a name of a single space is
     * not empty and is returned unchanged.
     */
    public String getScaleName() {
        if (TextUtils.isEmpty(scaleName)) {
            // Still returns null when scaleType is null as well.
            return scaleType;
        }
        return scaleName;
    }

    /**
     * Returns the raw type without any fallback, so it can differ from getScaleName.
     */
    public String getScaleType() {
        return scaleType;
    }

    public int getSex() {
        return sex;
    }

    public int getStandTime() {
        return standTime;
    }

    public double getStandardWeightKg() {
        return standardWeightKg;
    }

    public double getSubFat() {
        return subFat;
    }

    /**
     * A long here, unlike the String timeStamp in Boundary; the unit is whatever the caller
     * stored.
     */
    public long getTimeStamp() {
        return timeStamp;
    }

    public String getUid() {
        return uid;
    }

    public double getVisceralfat() {
        return visceralfat;
    }

    public double getWatercontent() {
        return watercontent;
    }

    public double getWeightKg() {
        return weightKg;
    }

    public void setAccuracyType(int accuracyType) {
        this.accuracyType = accuracyType;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public void setBmi(double bmi) {
        this.bmi = bmi;
    }

    public void setBodyAge(int bodyAge) {
        this.bodyAge = bodyAge;
    }

    public void setBodyScore(int bodyScore) {
        this.bodyScore = bodyScore;
    }

    public void setBodyType(int bodyType) {
        this.bodyType = bodyType;
    }

    public void setBoneKg(double boneKg) {
        this.boneKg = boneKg;
    }

    public void setDataType(int dataType) {
        this.dataType = dataType;
    }

    public void setFat(double fat) {
        this.fat = fat;
    }

    /**
     * Setters store values without range or sign checks, so values outside a field's unit or code
     * set are kept as given.
     */
    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setHeartRate(int heartRate) {
        this.heartRate = heartRate;
    }

    public void setHeight(double height) {
        this.height = height;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public void setInfoId(String infoId) {
        this.infoId = infoId;
    }

    public void setMetabolize(int metabolize) {
        this.metabolize = metabolize;
    }

    public void setMuscleKg(double muscleKg) {
        this.muscleKg = muscleKg;
    }

    public void setMusclePercentage(double musclePercentage) {
        this.musclePercentage = musclePercentage;
    }

    public void setNofatWeightKg(double nofatWeightKg) {
        this.nofatWeightKg = nofatWeightKg;
    }

    public void setObsLevel(int obsLevel) {
        this.obsLevel = obsLevel;
    }

    public void setProtein(double protein) {
        this.protein = protein;
    }

    /**
     * Setting null or a zero-length name makes getScaleName report scaleType instead, while the
     * field itself keeps what was given, as toString shows.
     */
    public void setScaleName(String scaleName) {
        this.scaleName = scaleName;
    }

    public void setScaleType(String scaleType) {
        this.scaleType = scaleType;
    }

    public void setSex(int sex) {
        this.sex = sex;
    }

    public void setStandTime(int standTime) {
        this.standTime = standTime;
    }

    public void setStandardWeightKg(double standardWeightKg) {
        this.standardWeightKg = standardWeightKg;
    }

    public void setSubFat(double subFat) {
        this.subFat = subFat;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public void setVisceralfat(double visceralfat) {
        this.visceralfat = visceralfat;
    }

    public void setWatercontent(double watercontent) {
        this.watercontent = watercontent;
    }

    public void setWeightKg(double weightKg) {
        this.weightKg = weightKg;
    }

    /**
     * Builds a debug string of every field in declaration order; scaleName is printed raw, so it
     * can show null where getScaleName returns the type.
     */
    @Override
    public String toString() {
        // String fields are wrapped in single quotes, so a null uid prints as 'null'.
        return "BodyFat{" +
                "id=" + id +
                ", uid='" + uid + '\'' +
                ", infoId='" + infoId + '\'' +
                ", fat=" + fat +
                ", muscleKg=" + muscleKg +
                ", visceralfat=" + visceralfat +
                ", metabolize=" + metabolize +
                ", watercontent=" + watercontent +
                ", boneKg=" + boneKg +
                ", protein=" + protein +
                ", nofatWeightKg=" + nofatWeightKg +
                ", obsLevel=" + obsLevel +
                ", subFat=" + subFat +
                ", bodyAge=" + bodyAge +
                ", bodyScore=" + bodyScore +
                ", bodyType=" + bodyType +
                ", standardWeightKg=" + standardWeightKg +
                ", weightKg=" + weightKg +
                ", sex=" + sex +
                ", height=" + height +
                ", age=" + age +
                ", impedance=" + impedance +
                ", flag=" + flag +
                ", timeStamp=" + timeStamp +
                ", scaleType='" + scaleType + '\'' +
                ", scaleName='" + scaleName + '\'' +
                ", bmi=" + bmi +
                ", musclePercentage=" + musclePercentage +
                ", standTime=" + standTime +
                ", heartRate=" + heartRate +
                ", dataType=" + dataType +
                ", accuracyType=" + accuracyType +
                '}';
    }
}
