/*
 * Holds a code plus a nested DataBean carrying a full body-composition record. The record has
 * inputs such as age, sex, height and weightKg, results such as bmi, fat, muscleKg, boneKg,
 * protein, visceralfat and bodyScore, and identifiers such as claimKey, infoId, uid and email.
 * Nothing here computes one value from another, so changing weightKg leaves bmi or nofatWeightKg
 * exactly as they were. Each value is only what its setter last received. Unset numbers read 0 or
 * 0.0, and unset strings, createTime and data read null.
 */
package com.dornenex.healthu.entity;

public class WifiSocketNormalDataBean {

    private int code;
    /**
     * Null until setData is called; toString then prints data=null.
     */
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Example: code 0 with no data set gives WifiSocketNormalDataBean{code=0, data=null}.
        return "WifiSocketNormalDataBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be built alone. Its 31 fields are independent, each with a plain
     * getter and setter.
     */
    public static class DataBean {
        private double charge;
        private int age;
        private double bmi;
        private int bodyAge;
        private int bodyScore;
        private int bodyType;
        private double boneKg;
        private String claimKey;
        /**
         * Typed Object, so any value is kept. Callers must check its runtime type before casting,
         * and toString prints it through its own toString, or as null.
         */
        private Object createTime;
        private String email;
        private double fat;
        private int healthId;
        /**
         * height is a double here, so fractional values are kept; toString prints 170 as
         * height=170.0.
         */
        private double height;
        private int impedance;
        private String infoId;
        /**
         * isUpdate is an int; any value is stored unchanged.
         */
        private int isUpdate;
        private double metabolize;
        private double muscleKg;
        private double nofatWeightKg;
        /**
         * obsLevel, like bodyType, userType, healthId and the other int fields, takes any int; no
         * range is checked.
         */
        private int obsLevel;
        private double protein;
        /**
         * scaleType is free text; no set of allowed values is enforced here.
         */
        private String scaleType;
        private int sex;
        private double standardWeightKg;
        private double subFat;
        private String timeStamp;
        private String uid;
        private int userType;
        /**
         * The accessor names follow the field spelling exactly (getVisceralfat, getWatercontent),
         * so tools that match properties by name see visceralfat and watercontent.
         */
        private double visceralfat;
        private double watercontent;
        /**
         * The only weight field in this DataBean; there is no separate weight as in the other
         * beans.
         */
        private double weightKg;

        public double getCharge() {
            return charge;
        }

        public int getAge() {
            return age;
        }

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

        public String getClaimKey() {
            return claimKey;
        }

        public Object getCreateTime() {
            return createTime;
        }

        public String getEmail() {
            return email;
        }

        public double getFat() {
            return fat;
        }

        public int getHealthId() {
            return healthId;
        }

        public double getHeight() {
            return height;
        }

        public int getImpedance() {
            return impedance;
        }

        public String getInfoId() {
            return infoId;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public double getMetabolize() {
            return metabolize;
        }

        public double getMuscleKg() {
            return muscleKg;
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

        public String getScaleType() {
            return scaleType;
        }

        public int getSex() {
            return sex;
        }

        public double getStandardWeightKg() {
            return standardWeightKg;
        }

        public double getSubFat() {
            return subFat;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public String getUid() {
            return uid;
        }

        public int getUserType() {
            return userType;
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

        public void setCharge(double charge) {
            this.charge = charge;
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

        public void setClaimKey(String claimKey) {
            this.claimKey = claimKey;
        }

        public void setCreateTime(Object createTime) {
            this.createTime = createTime;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setFat(double fat) {
            this.fat = fat;
        }

        public void setHealthId(int healthId) {
            this.healthId = healthId;
        }

        public void setHeight(double height) {
            this.height = height;
        }

        public void setImpedance(int impedance) {
            this.impedance = impedance;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setMetabolize(double metabolize) {
            this.metabolize = metabolize;
        }

        public void setMuscleKg(double muscleKg) {
            this.muscleKg = muscleKg;
        }

        /**
         * Stored as given and never checked against weightKg or fat.
         */
        public void setNofatWeightKg(double nofatWeightKg) {
            this.nofatWeightKg = nofatWeightKg;
        }

        public void setObsLevel(int obsLevel) {
            this.obsLevel = obsLevel;
        }

        public void setProtein(double protein) {
            this.protein = protein;
        }

        public void setScaleType(String scaleType) {
            this.scaleType = scaleType;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setStandardWeightKg(double standardWeightKg) {
            this.standardWeightKg = standardWeightKg;
        }

        public void setSubFat(double subFat) {
            this.subFat = subFat;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setUserType(int userType) {
            this.userType = userType;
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

        @Override
        public String toString() {
            // Prints all 31 fields in declaration order. createTime is not quoted, so when null it
            // prints createTime=null, while a null email prints email='null'.
            return "DataBean{" +
                    "charge=" + charge +
                    ", age=" + age +
                    ", bmi=" + bmi +
                    ", bodyAge=" + bodyAge +
                    ", bodyScore=" + bodyScore +
                    ", bodyType=" + bodyType +
                    ", boneKg=" + boneKg +
                    ", claimKey='" + claimKey + '\'' +
                    ", createTime=" + createTime +
                    ", email='" + email + '\'' +
                    ", fat=" + fat +
                    ", healthId=" + healthId +
                    ", height=" + height +
                    ", impedance=" + impedance +
                    ", infoId='" + infoId + '\'' +
                    ", isUpdate=" + isUpdate +
                    ", metabolize=" + metabolize +
                    ", muscleKg=" + muscleKg +
                    ", nofatWeightKg=" + nofatWeightKg +
                    ", obsLevel=" + obsLevel +
                    ", protein=" + protein +
                    ", scaleType='" + scaleType + '\'' +
                    ", sex=" + sex +
                    ", standardWeightKg=" + standardWeightKg +
                    ", subFat=" + subFat +
                    ", timeStamp='" + timeStamp + '\'' +
                    ", uid='" + uid + '\'' +
                    ", userType=" + userType +
                    ", visceralfat=" + visceralfat +
                    ", watercontent=" + watercontent +
                    ", weightKg=" + weightKg +
                    '}';
        }
    }
}
