/*
 * Holds one response envelope: an int code, a message, a status flag, an error value of any type
 * and one payload object. Nested classes hold the payload's parts, a user profile and a
 * measurement record. Reading data means walking getObj() and then getUser() or getBodyFat(); any
 * of these may return null when its part was never set. Every class here is a mutable holder whose
 * setters store their argument without checks, so caller and holder share any object reference
 * passed in or read out. Each toString recurses into the nested holders to build one log line.
 */
package com.dornenex.healthu.entity;

import com.dornenex.android.db.bean.BodyFat;

/**
 * There is no declared constructor, so instances start empty through the implicit no-argument one
 * and are filled by setters: code reads 0, status false and every reference null until set.
 */
public class HomeDataEntity {

    /**
     * Primitive int, so a code that was never set reads as 0 and cannot be told apart from an
     * explicit 0.
     */
    private int code;
    private String msg;
    /**
     * Read through isStatus() rather than getStatus(); when never set it reads false.
     */
    private boolean status;
    /**
     * Null until setObj is called, so callers must check it before calling getUser() or
     * getBodyFat() on the result.
     */
    private ObjBean obj;
    /**
     * Declared Object, so a value of any class can be stored; a caller reading it must check its
     * type before casting, or a ClassCastException follows.
     */
    private Object webError;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public ObjBean getObj() {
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

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setObj(ObjBean obj) {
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
        // Builds the line in field order. obj and webError go through string concatenation, which
        // calls their toString or prints the word null, so unset fields never make this throw.
        return "HomeDataEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                ", obj=" + obj +
                ", webError=" + webError +
                '}';
    }

    /**
     * Static nested class, so it can be created without an enclosing HomeDataEntity; it pairs one
     * measurement record with one user.
     */
    public static class ObjBean {

        /**
         * Typed with the imported database bean BodyFat rather than the BodyFatBean declared
         * below, so getBodyFat() hands back that imported type.
         */
        private BodyFat bodyFat;
        /**
         * Null until setUser is called.
         */
        private UserBean user;

        public BodyFat getBodyFat() {
            return bodyFat;
        }

        public UserBean getUser() {
            return user;
        }

        public void setBodyFat(BodyFat bodyFat) {
            this.bodyFat = bodyFat;
        }

        public void setUser(UserBean user) {
            this.user = user;
        }

        @Override
        public String toString() {
            // Concatenation renders bodyFat through BodyFat's own toString and user through
            // UserBean.toString, printing null for either when it is unset.
            return "ObjBean{" +
                    "bodyFat=" + bodyFat +
                    ", user=" + user +
                    '}';
        }

        /**
         * Every numeric field is a primitive, so an unset one reads as 0 or 0.0, never null; only
         * the String fields can be null.
         */
        public static class UserBean {

            private String uid;
            /**
             * The time is kept twice, as this String and as the long createTime below; each setter
             * changes only its own field, so nothing keeps the two in step.
             */
            private String timeStamp;
            private int age;
            private int sex;
            /**
             * Stored exactly as passed, with no rounding or range check, so a negative or zero
             * height is kept as-is.
             */
            private double heightCm;
            private long createTime;
            private String email;
            private String userName;
            private int hasAccount;
            /**
             * Declared int here, whereas BodyFatBean.userType is declared Object, so copying one
             * into the other needs a conversion by the caller.
             */
            private int userType;
            /**
             * Stored as given; nothing here ties it to heightCm or to any measured weight.
             */
            private double targetWeightKg;
            //用户头像
            private String headImage;

            public int getAge() {
                return age;
            }

            public long getCreateTime() {
                return createTime;
            }

            public String getEmail() {
                return email;
            }

            public int getHasAccount() {
                return hasAccount;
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

            public String getTimeStamp() {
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

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setHasAccount(int hasAccount) {
                this.hasAccount = hasAccount;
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

            public void setTimeStamp(String timeStamp) {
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
                // Prints fields in an order that differs from their declarations, with email and
                // userName right after uid and headImage after createTime. String fields are
                // quoted and numbers are not: a uid of abc prints as uid='abc', while an age of 30
                // prints as age=30.
                return "UserBean{" +
                        "uid='" + uid + '\'' +
                        ", email='" + email + '\'' +
                        ", userName='" + userName + '\'' +
                        ", sex=" + sex +
                        ", heightCm=" + heightCm +
                        ", targetWeightKg=" + targetWeightKg +
                        ", age=" + age +
                        ", timeStamp='" + timeStamp + '\'' +
                        ", createTime=" + createTime +
                        ", headImage='" + headImage + '\'' +
                        ", hasAccount=" + hasAccount +
                        ", userType=" + userType +
                        '}';
            }
        }

        /**
         * Static nested record with many separate numeric readings; it can be created on its own,
         * and like the other holders it only stores what its setters receive.
         */
        public static class BodyFatBean {

            /**
             * Two identifiers of different types, an int twId and a String infoId; neither is
             * checked for uniqueness here.
             */
            private int twId;
            private String infoId;
            private String uid;
            private int sex;
            private double height;
            private int age;
            /**
             * Declared Object, so any type can be stored; toString prints it through its own
             * toString, or as null when unset.
             */
            private Object userType;
            private double fat;
            private double muscleKg;
            private double visceralfat;
            private double metabolize;
            private double watercontent;
            private double boneKg;
            /**
             * Stored as supplied, not computed from weightKg and height; setBmi and setWeightKg
             * are independent, so a caller that changes one must update the other itself.
             */
            private double bmi;
            private double protein;
            private double nofatWeightKg;
            private int obsLevel;
            private double subFat;
            private int bodyAge;
            private int bodyScore;
            private int bodyType;
            private double standardWeightKg;
            private double weightKg;
            /**
             * Same double time representation as UserBean: a String timeStamp and a long
             * createTime that are set separately.
             */
            private String timeStamp;
            private long createTime;
            private int impedance;
            private int healthId;
            /**
             * A String, unlike the neighbouring type-like fields: bodyType and obsLevel are int
             * and userType is Object.
             */
            private String scaleType;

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

            public long getCreateTime() {
                return createTime;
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

            public int getTwId() {
                return twId;
            }

            public String getUid() {
                return uid;
            }

            public Object getUserType() {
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

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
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

            public void setMetabolize(double metabolize) {
                this.metabolize = metabolize;
            }

            public void setMuscleKg(double muscleKg) {
                this.muscleKg = muscleKg;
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

            public void setTwId(int twId) {
                this.twId = twId;
            }

            public void setUid(String uid) {
                this.uid = uid;
            }

            public void setUserType(Object userType) {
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
                // Emits every field in declaration order, quoting only the String ones; null
                // references print as null without throwing.
                return "BodyFatBean{" +
                        "twId=" + twId +
                        ", infoId='" + infoId + '\'' +
                        ", uid='" + uid + '\'' +
                        ", sex=" + sex +
                        ", height=" + height +
                        ", age=" + age +
                        ", userType=" + userType +
                        ", fat=" + fat +
                        ", muscleKg=" + muscleKg +
                        ", visceralfat=" + visceralfat +
                        ", metabolize=" + metabolize +
                        ", watercontent=" + watercontent +
                        ", boneKg=" + boneKg +
                        ", bmi=" + bmi +
                        ", protein=" + protein +
                        ", nofatWeightKg=" + nofatWeightKg +
                        ", obsLevel=" + obsLevel +
                        ", subFat=" + subFat +
                        ", bodyAge=" + bodyAge +
                        ", bodyScore=" + bodyScore +
                        ", bodyType=" + bodyType +
                        ", standardWeightKg=" + standardWeightKg +
                        ", weightKg=" + weightKg +
                        ", timeStamp='" + timeStamp + '\'' +
                        ", createTime=" + createTime +
                        ", impedance=" + impedance +
                        ", healthId=" + healthId +
                        ", scaleType='" + scaleType + '\'' +
                        '}';
            }
        }
    }
}
