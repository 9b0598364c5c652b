package com.dornenex.healthu.entity;

/**
 * The third-party accounts (Facebook, LinkedIn) bound to the user; each ObjBean is one account,
 * kept in the settings as JSON.
 */
public class ThirdPartyBindListBean {

    public static class ObjBean {
        private String openId;
        private String nickName;

        public void setOpenId(String openId) {
            this.openId = openId;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }
    }
}
