/*
 * Models a weight-history response: an envelope with code, an untyped msg, status and webError,
 * plus obj, a list of ObjBean entries. Each entry holds three id strings, a date and a createTime,
 * weightKg and the other body values as doubles, and count and type codes. Every member is a plain
 * accessor with no validation, and toString nests each entry's own toString.
 */
package com.dornenex.healthu.entity;

import java.util.List;

/**
 * Built through the implicit constructor and setters, so unset numbers read 0 and unset objects
 * read null.
 */
public class WeightHistory {

    private int code;
    /**
     * An Object rather than the String used in UserLoginBean, so callers must check its runtime
     * type before treating it as text.
     */
    private Object msg;
    private boolean status;
    private Object webError;
    /**
     * Null when no list was set, while an empty list means no entries, so both cases need handling
     * before iteration.
     */
    private List<ObjBean> obj;

    public int getCode() {
        return code;
    }

    public Object getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public Object getWebError() {
        return webError;
    }

    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(Object msg) {
        this.msg = msg;
    }

    public void setObj(List<ObjBean> obj) {
        this.obj = obj;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public void setWebError(Object webError) {
        this.webError = webError;
    }

    @Override
    public String toString() {
        // List.toString calls each ObjBean's toString, so the output grows with every entry in the
        // history.
        return "WeightHistory{" +
                "code=" + code +
                ", msg=" + msg +
                ", status=" + status +
                ", webError=" + webError +
                ", obj=" + obj +
                '}';
    }

    /**
     * One history entry, with every value stored as given and no unit conversion or range check.
     */
    public static class ObjBean {

        private String infoId;
        private String uid;
        /**
         * Three separate id strings sit side by side, and nothing here links or checks them
         * against each other.
         */
        private String accountUid;
        /**
         * An int, kept apart from the createTime string, and the two are never reconciled in this
         * class.
         */
        private int date;
        private String createTime;
        /**
         * The body values are doubles that default to 0.0, so an entry missing fat reads fat=0.0,
         * the same as a measured zero.
         */
        private double weightKg;
        private double fat;
        private double bmi;
        private double waterContent;
        private double bones;
        private double muscle;
        private double visceralFat;
        private double bmr;
        /**
         * count and type are bare ints with no enforced range.
         */
        private int count;
        private int type;

        public String getInfoId() {
            return infoId;
        }

        public String getUid() {
            return uid;
        }

        public String getAccountUid() {
            return accountUid;
        }

        public int getDate() {
            return date;
        }

        public String getCreateTime() {
            return createTime;
        }

        public double getWeightKg() {
            return weightKg;
        }

        public double getFat() {
            return fat;
        }

        public double getBmi() {
            return bmi;
        }

        public double getWaterContent() {
            return waterContent;
        }

        public double getBones() {
            return bones;
        }

        public double getMuscle() {
            return muscle;
        }

        public double getVisceralFat() {
            return visceralFat;
        }

        public double getBmr() {
            return bmr;
        }

        public int getCount() {
            return count;
        }

        public int getType() {
            return type;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setAccountUid(String accountUid) {
            this.accountUid = accountUid;
        }

        public void setDate(int date) {
            this.date = date;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setWeightKg(double weightKg) {
            this.weightKg = weightKg;
        }

        public void setFat(double fat) {
            this.fat = fat;
        }

        public void setBmi(double bmi) {
            this.bmi = bmi;
        }

        public void setWaterContent(double waterContent) {
            this.waterContent = waterContent;
        }

        public void setBones(double bones) {
            this.bones = bones;
        }

        public void setMuscle(double muscle) {
            this.muscle = muscle;
        }

        public void setVisceralFat(double visceralFat) {
            this.visceralFat = visceralFat;
        }

        public void setBmr(double bmr) {
            this.bmr = bmr;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public void setType(int type) {
            this.type = type;
        }

        @Override
        public String toString() {
            // Quotes the string fields and prints numbers raw, for example infoId='a1' beside
            // weightKg=72.5.
            return "ObjBean{" +
                    "infoId='" + infoId + '\'' +
                    ", uid='" + uid + '\'' +
                    ", accountUid='" + accountUid + '\'' +
                    ", date=" + date +
                    ", createTime='" + createTime + '\'' +
                    ", weightKg=" + weightKg +
                    ", fat=" + fat +
                    ", bmi=" + bmi +
                    ", waterContent=" + waterContent +
                    ", bones=" + bones +
                    ", muscle=" + muscle +
                    ", visceralFat=" + visceralFat +
                    ", bmr=" + bmr +
                    ", count=" + count +
                    ", type=" + type +
                    '}';
        }
    }
}
