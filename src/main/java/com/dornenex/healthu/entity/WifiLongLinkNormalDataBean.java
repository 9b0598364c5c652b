/*
 * Holds one reading as a code plus a nested DataBean of scale values (charge, impedance, weight,
 * heartRate) and identifiers (mac, sn, uid, memberId). Both classes only store what their setters
 * receive and return it unchanged from their getters. Nothing validates, converts or links fields,
 * so until they are set, numbers read 0 or 0.0 and strings and data read null. Both the outer and
 * the nested class implement Serializable, so a whole instance, nested data included, can go
 * through Java serialization.
 */
package com.dornenex.healthu.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java derives one from the class shape. Adding, removing or
 * retyping a field changes it, and forms serialized before the change no longer read back.
 */
public class WifiLongLinkNormalDataBean implements Serializable {

    private int code;
    /**
     * Null until setData is called; toString then prints data=null instead of failing.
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
        // Example: code 200 with no data set gives WifiLongLinkNormalDataBean{code=200,
        // data=null}. Once data is set, the nested DataBean's toString text is spliced in its
        // place.
        return "WifiLongLinkNormalDataBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be built on its own. It must stay Serializable, or serializing an
     * outer instance whose data is non-null throws NotSerializableException.
     */
    public static class DataBean implements Serializable {

        private double charge;
        private String claimKey;
        private int heartRate;
        private int impedance;
        private String infoId;
        private String mac;
        private String sn;
        private String timestamp;
        private String uid;
        private String memberId;
        /**
         * isTourist and isTorre are plain ints, so any int value is stored as given. Their getters
         * are getIs... methods, not boolean is-getters.
         */
        private int isTourist;
        private int isTorre;
        private double weight;

        public double getCharge() {
            return charge;
        }

        public String getClaimKey() {
            return claimKey;
        }

        public int getHeartRate() {
            return heartRate;
        }

        public int getImpedance() {
            return impedance;
        }

        public String getInfoId() {
            return infoId;
        }

        public String getMac() {
            return mac;
        }

        public String getSn() {
            return sn;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getUid() {
            return uid;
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

        public double getWeight() {
            return weight;
        }

        public void setCharge(double charge) {
            this.charge = charge;
        }

        public void setClaimKey(String claimKey) {
            this.claimKey = claimKey;
        }

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        public void setImpedance(int impedance) {
            this.impedance = impedance;
        }

        public void setInfoId(String infoId) {
            this.infoId = infoId;
        }

        public void setMac(String mac) {
            this.mac = mac;
        }

        public void setSn(String sn) {
            this.sn = sn;
        }

        public void setTimestamp(String timestamp) {
            this.timestamp = timestamp;
        }

        public void setUid(String uid) {
            this.uid = uid;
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

        public void setWeight(double weight) {
            this.weight = weight;
        }

        @Override
        public String toString() {
            // Fields come out in a different order than they are declared, with heartRate last.
            // String fields are wrapped in single quotes, so a null claimKey prints as
            // claimKey='null'.
            return "DataBean{" +
                    "charge=" + charge +
                    ", claimKey='" + claimKey + '\'' +
                    ", impedance=" + impedance +
                    ", infoId='" + infoId + '\'' +
                    ", mac='" + mac + '\'' +
                    ", sn='" + sn + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", uid='" + uid + '\'' +
                    ", memberId='" + memberId + '\'' +
                    ", isTourist=" + isTourist +
                    ", isTorre=" + isTorre +
                    ", weight=" + weight +
                    ", heartRate=" + heartRate +
                    '}';
        }
    }
}
