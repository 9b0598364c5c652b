/*
 * Carries a response envelope with a code, a message, a status flag, an untyped webError slot and
 * a payload that is a list of DeviceInfoEntity records. Nothing is checked, so obj may be null or
 * empty exactly as set.
 */
package com.dornenex.healthu.entity;

import java.util.List;

public class DeviceEntity {

    private int code;
    private String msg;
    private boolean status;
    private Object webError;
    /**
     * Here obj is a flat list with no total or page count, unlike the paged ObjBean payload in
     * BodyFatEntity.
     */
    private List<DeviceInfoEntity> obj;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<DeviceInfoEntity> getObj() {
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

    public void setObj(List<DeviceInfoEntity> obj) {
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
        return "DeviceEntity{" +
                "code=" + code +
                ", msg='" + msg + '\'' +
                ", status=" + status +
                ", webError=" + webError +
                ", obj=" + obj +
                '}';
    }
}
