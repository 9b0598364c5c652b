/*
 * Holds a serializable response envelope for a version check. It carries a status flag, a numeric
 * code and a message, two paging values and an error value kept as plain Object, and a nested
 * payload whose only content is a boolean telling whether an upgrade applies. Each field is set
 * and read through its own accessor pair with no validation.
 */
package com.dornenex.healthu.business.device.vo;

import java.io.Serializable;

public class JudgeVersionVo implements Serializable {

    private boolean status;
    private int code;
    private String msg;
    /**
     * Typed as Object, so these three fields keep whatever is assigned, with no conversion or type
     * check.
     */
    private Object totalCount;
    private Object totalPage;
    private ObjBean obj;
    private Object webError;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public Object getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(Object totalCount) {
        this.totalCount = totalCount;
    }

    public Object getTotalPage() {
        return totalPage;
    }

    public void setTotalPage(Object totalPage) {
        this.totalPage = totalPage;
    }

    public ObjBean getObj() {
        return obj;
    }

    public void setObj(ObjBean obj) {
        this.obj = obj;
    }

    public Object getWebError() {
        return webError;
    }

    public void setWebError(Object webError) {
        this.webError = webError;
    }

    public static class ObjBean implements Serializable {

        /**
         * Defaults to false until setUpgrade is called.
         */
        private boolean isUpgrade;

        public boolean isUpgrade() {
            return isUpgrade;
        }

        public void setUpgrade(boolean upgrade) {
            isUpgrade = upgrade;
        }
    }
}
