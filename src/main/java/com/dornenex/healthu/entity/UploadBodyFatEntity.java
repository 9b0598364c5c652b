package com.dornenex.healthu.entity;

/**
 * One body-fat record as the offline upload sends it to /bodyfat/upload: each value as text, under
 * the names the server keeps for a record.
 */
public class UploadBodyFatEntity {
    public String age;
    public String bodyAge;
    public String bodyType;
    public String bodyScore;
    public String boneKg;
    public String bmi;
    public String fat;
    public String height;
    public String impedance;
    public String obsLevel;
    public String protein;
    public String sex;
    public String timeStamp;
    public String uid;
    public String infoId;
    public String userType;
    public String metabolize;
    public String muscleKg;
    public String visceralfat;
    public String watercontent;
    public String nofatWeightKg;
    public String subFat;
    public String standardWeightKg;
    public String weightKg;
    public String heartRate;
    public String scaleType;
    public String standTime;
    public String dataType;
    public String accuracyType;
}
