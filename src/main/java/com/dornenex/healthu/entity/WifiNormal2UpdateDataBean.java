/*
 * Holds a response envelope (code, msg, status, webError) with a list of ObjBean records. Each
 * record carries one measurement's body inputs (sex, age, height), its readings (impedance,
 * weight, weightKg, heartRate) and device ids (mac, sn). Everything is plain storage: setters keep
 * what they receive and getters hand it back. The list that getObj returns is the same list passed
 * to setObj, so changes to it show through. Unset fields read 0, 0.0, false or null.
 */
package com.dornenex.healthu.entity;

import java.util.List;

public class WifiNormal2UpdateDataBean {

    private int code;
    private String msg;
    private boolean status;
    /**
     * Typed Object, so any value can be stored here; callers must check its runtime type before
     * casting.
     */
    private Object webError;
    /**
     * Null until set, and toString then prints obj=null. Otherwise toString uses the list's own
     * toString, which for JDK lists brackets each ObjBean's text, e.g. [ObjBean{...},
     * ObjBean{...}].
     */
    private List<ObjBean> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<ObjBean> getObj() {
        return obj;
    }

    public Object getWebError() {
        return webError;
    }

    /**
     * The boolean property uses the is-prefix getter of JavaBean naming, so property-based tools
     * see it under the name status.
     */
    public boolean isStatus() {
        return status;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMsg(String msg) {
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
        return "WifiNormal2UpdateDataBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                ", webError=" + webError +
                ", obj=" + obj +
                '}';
    }

    public static class ObjBean {

        private int sex;
        private String timeStamp;
        /**
         * isUpdate is an int, not a boolean, and any value is kept as given; the same holds for
         * isTourist and isTorre below.
         */
        private int isUpdate;
        private String infoId;
        private int age;
        private int height;
        private int impedance;
        /**
         * weight and weightKg are independent fields. Setting one never changes the other, and
         * nothing here converts between them.
         */
        private double weight;
        private int heartRate;
        private String mac;
        private String sn;
        private int isTourist;
        private int isTorre;
        private double weightKg;

        public int getSex() {
            return sex;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public int getIsUpdate() {
            return isUpdate;
        }

        public String getInfoId() {
            return infoId;
        }

        public int getAge() {
            return age;
        }

        public int getHeight() {
            return height;
        }

        public int getImpedance() {
            return impedance;
        }

        public double getWeight() {
            return weight;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public String getMac() {
            return mac;
        }

        public String getSn() {
            return sn;
        }

        public int getIsTourist() {
            return isTourist;
        }

        public int getIsTorre() {
            return isTorre;
        }

        public double getWeightKg() {
            return weightKg;
        }

        public void setSex(int sex) {
            this.sex = sex;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public void setIsUpdate(int isUpdate) {
            this.isUpdate = isUpdate;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setAge(int age) {
            this.age = age;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public void setImpedance(int impedance) {
            this.impedance = impedance;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setIsTourist(int isTourist) {
            this.isTourist = isTourist;
        }

        public void setIsTorre(int isTorre) {
            this.isTorre = isTorre;
        }

        public void setWeightKg(double weightKg) {
            this.weightKg = weightKg;
        }

        @Override
        public String toString() {
            // Lists every field except mac, in an order unlike the declaration order. Strings
            // print quoted, so a null infoId shows as infoId='null', while a weightKg of 70 shows
            // as weightKg=70.0.
            return "ObjBean{" +
                    "infoId='" + infoId + '\'' +
                    ", age=" + age +
                    ", sex=" + sex +
                    ", height=" + height +
                    ", weightKg=" + weightKg +
                    ", impedance=" + impedance +
                    ", isUpdate=" + isUpdate +
                    ", timeStamp='" + timeStamp + '\'' +
                    ", heartRate=" + heartRate +
                    ", sn='" + sn + '\'' +
                    ", isTourist=" + isTourist +
                    ", isTorre=" + isTorre +
                    ", weight=" + weight +
                    '}';
        }
    }
}
