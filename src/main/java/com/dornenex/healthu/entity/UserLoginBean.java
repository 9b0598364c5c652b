/*
 * Models a login response: an envelope with code, msg, status and an untyped webError, whose obj
 * holds one father record and a list of son records. The father and son classes have the same
 * fields and the same logic in two separate copies, so a change to one must be repeated in the
 * other. In each record the JSON key timeStamp binds to createTimeStampMs through the fastjson
 * annotation. The getter for that field returns the parsed birthday when one is present and
 * parses, and falls back to the stored timestamp otherwise. All other members are plain accessors
 * with no validation.
 */
package com.dornenex.healthu.entity;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.text.ParseException;
import java.util.List;

import unnamed.DateUtils;

/**
 * Plain bean with the implicit no-argument constructor, and unset fields keep Java defaults: a
 * missing code reads 0 and a missing status reads false, the same as values actually sent.
 */
public class UserLoginBean {

    private int code;
    private String msg;
    private boolean status;
    /**
     * Null when no obj was set, and getObj() returns it unchecked, so getObj().getFather() needs a
     * null check first.
     */
    private ObjBean obj;
    /**
     * Typed as Object, so no shape is assumed, and callers must test its runtime type before
     * casting.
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
        // Each nested bean prints through its own toString, and a null obj prints as obj=null
        // instead of throwing.
        return "UserLoginBean{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                ", obj=" + obj +
                ", webError=" + webError +
                '}';
    }

    /**
     * Groups the single father record with the son list, and either one may be null if it was
     * never set.
     */
    public static class ObjBean {

        private FatherBean father;
        /**
         * Null and empty are different states: a null list needs a check before iteration, while
         * an empty one just yields no records.
         */
        private List<SonBean> son;

        public FatherBean getFather() {
            return father;
        }

        public List<SonBean> getSon() {
            return son;
        }

        public void setFather(FatherBean father) {
            this.father = father;
        }

        public void setSon(List<SonBean> son) {
            this.son = son;
        }

        @Override
        public String toString() {
            return "ObjBean{" +
                    "father=" + father +
                    ", son=" + son +
                    '}';
        }

        /**
         * One user record, with plain accessors except getCreateTimeStampMs, which derives its
         * value from birthday when it can.
         */
        public static class FatherBean {

            private String uid;
            private String email;
            private String userName;
            private int sex;
            /**
             * An int here, so fractional heights cannot be held, unlike the double heightCm in
             * UploadUserInfoEntity.
             */
            private int heightCm;
            private double targetWeightKg;
            private int age;
            /**
             * Binds the JSON key timeStamp to this field under fastjson, so the Java name
             * createTimeStampMs does not appear as the JSON key.
             */
            @JSONField(name = "timeStamp")
            private long createTimeStampMs;
            /**
             * Read by getCreateTimeStampMs with the pattern yyyy-MM-dd, for example 1990-05-17,
             * and text that makes the parser throw ParseException is ignored there.
             */
            private String birthday;
            /**
             * A separate text timestamp, never parsed here and not consulted by
             * getCreateTimeStampMs.
             */
            private String createTime;
            private String headImage;
            /**
             * hasAccount, userType and deviceHeaderIndex are raw int codes, and no meaning or
             * range is enforced here.
             */
            private int hasAccount;
            private int userType;
            private int deviceHeaderIndex;


            public int getAge() {
                return age;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Prefers birthday over the stored field. With birthday 1990-05-17 it returns the
             * milliseconds parsed by DateUtils, with birthday null or empty it returns
             * createTimeStampMs, and when parsing throws ParseException it also returns
             * createTimeStampMs. So the value read back can differ from the one passed to
             * setCreateTimeStampMs.
             */
            public long getCreateTimeStampMs() {
                try {
                    // TextUtils.isEmpty is true for both null and the empty string, so neither one
                    // reaches the parser.
                    if (!TextUtils.isEmpty(birthday)) {
                        return DateUtils.parseToMillis(birthday, "yyyy-MM-dd");
                    }

                } catch (ParseException e) {
                    // unparsable birthday: fall back to the stored timestamp
                }

                // Reached on an empty birthday or after a ParseException, and returns the stored
                // value unchanged.
                return createTimeStampMs;
            }

            public int getDeviceHeaderIndex() {
                return deviceHeaderIndex;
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

            public int getHeightCm() {
                return heightCm;
            }

            public int getSex() {
                return sex;
            }

            public double getTargetWeightKg() {
                return targetWeightKg;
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

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Stores the raw value only, and getCreateTimeStampMs returns it only when birthday is
             * empty or cannot be parsed.
             */
            public void setCreateTimeStampMs(long createTimeStampMs) {
                this.createTimeStampMs = createTimeStampMs;
            }

            public void setDeviceHeaderIndex(int deviceHeaderIndex) {
                this.deviceHeaderIndex = deviceHeaderIndex;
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

            public void setHeightCm(int heightCm) {
                this.heightCm = heightCm;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTargetWeightKg(double targetWeightKg) {
                this.targetWeightKg = targetWeightKg;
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
                // Prints the raw createTimeStampMs field, not the getter's value taken from
                // birthday, so a log line can show a different timestamp than the getter returns.
                return "FatherBean{" +
                        "uid='" + uid + '\'' +
                        ", email='" + email + '\'' +
                        ", userName='" + userName + '\'' +
                        ", sex=" + sex +
                        ", heightCm=" + heightCm +
                        ", targetWeightKg=" + targetWeightKg +
                        ", age=" + age +
                        ", createTimeStampMs=" + createTimeStampMs +
                        ", birthday='" + birthday + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", headImage='" + headImage + '\'' +
                        ", hasAccount=" + hasAccount +
                        ", userType=" + userType +
                        ", deviceHeaderIndex=" + deviceHeaderIndex +
                        '}';
            }
        }

        /**
         * Same fields, annotation and getter logic as FatherBean, but the two classes share no
         * code, so edits must be made in both.
         */
        public static class SonBean {

            private String uid;
            private String email;
            private String userName;
            private int sex;
            private int heightCm;
            private double targetWeightKg;
            private int age;
            /**
             * Same timeStamp key mapping as in FatherBean.
             */
            @JSONField(name = "timeStamp")
            private long createTimeStampMs;
            private String birthday;
            private String createTime;
            private String headImage;
            private int hasAccount;
            private int userType;
            private int deviceHeaderIndex;

            public int getAge() {
                return age;
            }

            public String getBirthday() {
                return birthday;
            }

            public String getCreateTime() {
                return createTime;
            }

            /**
             * Same birthday-first rule as FatherBean: a parsable yyyy-MM-dd birthday wins, and
             * otherwise the stored createTimeStampMs is returned.
             */
            public long getCreateTimeStampMs() {
                try {
                    if (!TextUtils.isEmpty(birthday)) {
                        return DateUtils.parseToMillis(birthday, "yyyy-MM-dd");
                    }

                } catch (ParseException e) {
                    // unparsable birthday: fall back to the stored timestamp
                }

                return createTimeStampMs;
            }

            public int getDeviceHeaderIndex() {
                return deviceHeaderIndex;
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

            public int getHeightCm() {
                return heightCm;
            }

            public int getSex() {
                return sex;
            }

            public double getTargetWeightKg() {
                return targetWeightKg;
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

            public void setBirthday(String birthday) {
                this.birthday = birthday;
            }

            public void setCreateTime(String createTime) {
                this.createTime = createTime;
            }

            /**
             * Raw store only, and the getter ignores this value whenever birthday parses.
             */
            public void setCreateTimeStampMs(long createTimeStampMs) {
                this.createTimeStampMs = createTimeStampMs;
            }

            public void setDeviceHeaderIndex(int deviceHeaderIndex) {
                this.deviceHeaderIndex = deviceHeaderIndex;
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

            public void setHeightCm(int heightCm) {
                this.heightCm = heightCm;
            }

            public void setSex(int sex) {
                this.sex = sex;
            }

            public void setTargetWeightKg(double targetWeightKg) {
                this.targetWeightKg = targetWeightKg;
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
                // Shows the raw createTimeStampMs field, not the getter's result.
                return "SonBean{" +
                        "uid='" + uid + '\'' +
                        ", email='" + email + '\'' +
                        ", userName='" + userName + '\'' +
                        ", sex=" + sex +
                        ", heightCm=" + heightCm +
                        ", targetWeightKg=" + targetWeightKg +
                        ", age=" + age +
                        ", createTimeStampMs=" + createTimeStampMs +
                        ", birthday='" + birthday + '\'' +
                        ", createTime='" + createTime + '\'' +
                        ", headImage='" + headImage + '\'' +
                        ", hasAccount=" + hasAccount +
                        ", userType=" + userType +
                        ", deviceHeaderIndex=" + deviceHeaderIndex +
                        '}';
            }
        }
    }
}
