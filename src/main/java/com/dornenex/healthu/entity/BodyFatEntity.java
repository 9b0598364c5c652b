/*
 * Carries a response envelope: an int code, a message, a status flag, an untyped webError slot and
 * an ObjBean payload. The payload holds a total, a page count and a list of ListBean rows, and
 * each row is a BodyFat with four extra fields. Every member is plain getter/setter state with no
 * checks. Nulls and zeros pass through as set, so the caller must handle a missing obj or list.
 */
package com.dornenex.healthu.entity;

import com.dornenex.android.db.bean.BodyFat;

import java.util.List;

public class BodyFatEntity {

    private int code;
    private String msg;
    private boolean status;
    private ObjBean obj;
    /**
     * Typed as Object, so callers get no shape for it and must cast or inspect it themselves.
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
        return "BodyFatEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                ", obj=" + obj +
                ", webError=" + webError +
                '}';
    }

    /**
     * Payload for one page. total and totalPage are stored exactly as set and are never checked
     * against the size of list.
     */
    public static class ObjBean {

        private int total;
        private int totalPage;
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public int getTotal() {
            return total;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        @Override
        public String toString() {
            return "ObjBean{" +
                    "total=" + total +
                    ", totalPage=" + totalPage +
                    ", list=" + list +
                    '}';
        }

        /**
         * Rows extend BodyFat, so each one has the inherited BodyFat members plus the four fields
         * declared here.
         */
        public static class ListBean extends BodyFat {

            private int twId;
            private int userType;
            /**
             * Held as a long, so a value beyond the int range fits without overflow.
             */
            private long createTime;
            private int healthId;

            public long getCreateTime() {
                return createTime;
            }

            public int getHealthId() {
                return healthId;
            }

            public int getTwId() {
                return twId;
            }

            public int getUserType() {
                return userType;
            }

            public void setCreateTime(long createTime) {
                this.createTime = createTime;
            }

            public void setHealthId(int healthId) {
                this.healthId = healthId;
            }

            public void setTwId(int twId) {
                this.twId = twId;
            }

            public void setUserType(int userType) {
                this.userType = userType;
            }

            /**
             * Prints only the four fields declared here; nothing inherited from BodyFat appears in
             * the output.
             */
            @Override
            public String toString() {
                return "ListBean{" +
                        "twId=" + twId +
                        ", userType=" + userType +
                        ", createTime=" + createTime +
                        ", healthId=" + healthId +
                        '}';
            }


        }
    }
}
