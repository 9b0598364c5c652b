// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPUserModel (the SDK is not served):
// the member a reading is worked out for, and the record a scale keeps of each member synced to it.
package com.norveto.ppscale.vo;

public class PPUserModel {

    public int userHeight;
    public int age;
    public PPUserGender sex;
    public boolean isAthleteMode;
    public boolean isPregnantMode;
    /** The account the member belongs to (the app sends the account's email). */
    public String userID;
    /** The member's own id (the app's uid). */
    public String memberId;
    public String userName;
    public int deviceHeaderIndex;
    /** The member's slot on the scale, set by the caller before a sync. */
    public int groupNum;

    private PPUserModel(Builder builder) {
        userHeight = builder.userHeight;
        age = builder.age;
        sex = builder.sex;
        isAthleteMode = builder.isAthleteMode;
        isPregnantMode = builder.isPregnantMode;
        userID = builder.userID;
        memberId = builder.memberId;
        userName = builder.userName;
        deviceHeaderIndex = builder.deviceHeaderIndex;
    }

    public static class Builder {
        private int userHeight;
        private int age;
        private PPUserGender sex = PPUserGender.PPUserGenderFemale;
        private boolean isAthleteMode;
        private boolean isPregnantMode;
        private String userID;
        private String memberId;
        private String userName;
        private int deviceHeaderIndex;

        public Builder setHeight(int height) {
            userHeight = height;
            return this;
        }

        public Builder setAge(int age) {
            this.age = age;
            return this;
        }

        public Builder setSex(PPUserGender sex) {
            this.sex = sex;
            return this;
        }

        public Builder setAthleteMode(boolean athleteMode) {
            isAthleteMode = athleteMode;
            return this;
        }

        public Builder setPregnantMode(boolean pregnantMode) {
            isPregnantMode = pregnantMode;
            return this;
        }

        public Builder setUserID(String userID) {
            this.userID = userID;
            return this;
        }

        public Builder setMemberId(String memberId) {
            this.memberId = memberId;
            return this;
        }

        public Builder setUserName(String userName) {
            this.userName = userName;
            return this;
        }

        public Builder setDeviceHeaderIndex(int deviceHeaderIndex) {
            this.deviceHeaderIndex = deviceHeaderIndex;
            return this;
        }

        public PPUserModel build() {
            return new PPUserModel(this);
        }
    }
}
