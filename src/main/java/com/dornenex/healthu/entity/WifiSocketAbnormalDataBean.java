/*
 * Holds a code plus a nested DataBean for one scale record. The record holds charge, impedance,
 * weight and heartRate readings next to identifiers such as claimKey, email, infoId, mac, sn, uid
 * and memberId. Both classes only store and return values; nothing validates or derives a field.
 * Unset numbers read 0 or 0.0, and unset strings and data read null. Unlike
 * WifiLongLinkNormalDataBean, neither class here implements Serializable.
 */
package com.dornenex.healthu.entity;

public class WifiSocketAbnormalDataBean {

    private int code;
    /**
     * Null until setData is called; toString prints data=null in that case.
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
        // Example: code 1 with data unset gives WifiSocketAbnormalDataBean{code=1, data=null}.
        return "WifiSocketAbnormalDataBean{" +
                "code=" + code +
                ", data=" + data +
                '}';
    }

    /**
     * Static nested, so it can be created without an outer instance and filled through its
     * setters.
     */
    public static class DataBean {
        private double charge;
        private String claimKey;
        private String email;
        private int impedance;
        private String infoId;
        private String mac;
        private String sn;
        private String timestamp;
        private String uid;
        private double weight;
        private String memberId;
        /**
         * isTourist and isTorre are ints; any int value is stored as given, with no range check.
         */
        private int isTourist;
        private int isTorre;
        private int heartRate;

        public double getCharge() {
            return charge;
        }

        public String getClaimKey() {
            return claimKey;
        }

        public String getEmail() {
            return email;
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

        public double getWeight() {
            return weight;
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

        public int getHeartRate() {
            return heartRate;
        }

        public void setCharge(double charge) {
            this.charge = charge;
        }

        public void setClaimKey(String claimKey) {
            this.claimKey = claimKey;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public void setWeight(double weight) {
            this.weight = weight;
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

        public void setHeartRate(int heartRate) {
            this.heartRate = heartRate;
        }

        @Override
        public String toString() {
            // Prints all fourteen fields in declaration order. Numbers print bare, so a weight of
            // 60 shows as weight=60.0. Strings print quoted, so a null email shows as
            // email='null'.
            return "DataBean{" +
                    "charge=" + charge +
                    ", claimKey='" + claimKey + '\'' +
                    ", email='" + email + '\'' +
                    ", impedance=" + impedance +
                    ", infoId='" + infoId + '\'' +
                    ", mac='" + mac + '\'' +
                    ", sn='" + sn + '\'' +
                    ", timestamp='" + timestamp + '\'' +
                    ", uid='" + uid + '\'' +
                    ", weight=" + weight +
                    ", memberId='" + memberId + '\'' +
                    ", isTourist=" + isTourist +
                    ", isTorre=" + isTorre +
                    ", heartRate=" + heartRate +
                    '}';
        }
    }
}
