/*
 * Holds a response envelope (code, msg, status, webError) with a list of ObjBean scale readings.
 * Each reading holds sn, mac, weight, charge, an overall impedance plus four per-limb impedances,
 * heartRate, and ids such as claimKey, uid, infoId and memberId. It is plain storage with no
 * checks: setters keep what they receive, and getObj hands back the very list given to setObj.
 * Unset fields read 0, 0.0, false or null. The envelope's toString pulls in each ObjBean's
 * toString through the list.
 */
package com.dornenex.healthu.entity;

import java.util.List;

public class WifiUnclaimDataBean {

    private int code;
    private String msg;
    private boolean status;
    /**
     * Typed Object, so any value can be stored; callers must check its runtime type before
     * casting.
     */
    private Object webError;
    /**
     * Null until setObj is called; an empty list and a null list print differently, as obj=[] and
     * obj=null.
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
     * Boolean is-getter per JavaBean naming, so property-based tools see this property as status.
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
        // Example: with code 0, msg unset, status false and no list, the output is
        // WifiUnclaimDataBean{code=0, msg='null', status=false, webError=null, obj=null}.
        return "WifiUnclaimDataBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                ", webError=" + webError +
                ", obj=" + obj +
                '}';
    }

    /**
     * Static nested, so records can be built without an outer instance and added to the list
     * passed to setObj.
     */
    public static class ObjBean {

        private String sn;
        private String mac;
        private double weight;
        private double charge;
        /**
         * impedance is stored apart from the four limb values below. None of them is summed or
         * derived from the others, so each must be set on its own.
         */
        private int impedance;
        private String timestamp;
        private String email;
        private String claimKey;
        private String uid;
        private String infoId;
        private int heartRate;
        /**
         * The limb impedances are ints and read 0 when never set, just as an unset overall
         * impedance does.
         */
        private int impedanceRArm;
        private int impedanceLArm;
        private int impedanceRLeg;
        private int impedanceLLeg;
        private String memberId;
        private int isTourist;
        /**
         * isTourist and isTorre are ints; any value is kept as given.
         */
        private int isTorre;

        public String getSn() {
            return sn;
        }

        public String getMac() {
            return mac;
        }

        public double getWeight() {
            return weight;
        }

        public double getCharge() {
            return charge;
        }

        public int getImpedance() {
            return impedance;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getEmail() {
            return email;
        }

        public String getClaimKey() {
            return claimKey;
        }

        public String getUid() {
            return uid;
        }

        public String getInfoId() {
            return infoId;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public int getImpedanceRArm() {
            return impedanceRArm;
        }

        public int getImpedanceLArm() {
            return impedanceLArm;
        }

        public int getImpedanceRLeg() {
            return impedanceRLeg;
        }

        public int getImpedanceLLeg() {
            return impedanceLLeg;
        }

        public String getMemberId() {
            return memberId;
        }

        public int getIsTourist() {
            return isTourist;
        }

        public int getIsTorre() {
            return isTorre;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setWeight(double weight) {
            this.weight = weight;
        }

        public void setCharge(double charge) {
            this.charge = charge;
        }

        public void setImpedance(int impedance) {
            this.impedance = impedance;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setClaimKey(String claimKey) {
            this.claimKey = claimKey;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setImpedanceRArm(int impedanceRArm) {
            this.impedanceRArm = impedanceRArm;
        }

        public void setImpedanceLArm(int impedanceLArm) {
            this.impedanceLArm = impedanceLArm;
        }

        public void setImpedanceRLeg(int impedanceRLeg) {
            this.impedanceRLeg = impedanceRLeg;
        }

        public void setImpedanceLLeg(int impedanceLLeg) {
            this.impedanceLLeg = impedanceLLeg;
        }

        public void setMemberId(String memberId) {
            this.memberId = memberId;
        }

        public void setIsTourist(int isTourist) {
            this.isTourist = isTourist;
        }

        public void setIsTorre(int isTorre) {
            this.isTorre = isTorre;
        }

        @Override
        public String toString() {
            // Prints all 18 fields in declaration order, with strings quoted and numbers bare. For
            // example, a weight of 55 and a null uid give weight=55.0 and uid='null'.
            return "ObjBean{" +
                    "sn='" + sn + '\'' +
                    ", mac='" + mac + '\'' +
                    ", weight=" + weight +
                    ", charge=" + charge +
                    ", impedance=" + impedance +
                    ", timestamp='" + timestamp + '\'' +
                    ", email='" + email + '\'' +
                    ", claimKey='" + claimKey + '\'' +
                    ", uid='" + uid + '\'' +
                    ", infoId='" + infoId + '\'' +
                    ", heartRate=" + heartRate +
                    ", impedanceRArm=" + impedanceRArm +
                    ", impedanceLArm=" + impedanceLArm +
                    ", impedanceRLeg=" + impedanceRLeg +
                    ", impedanceLLeg=" + impedanceLLeg +
                    ", memberId='" + memberId + '\'' +
                    ", isTourist=" + isTourist +
                    ", isTorre=" + isTorre +
                    '}';
        }
    }
}
