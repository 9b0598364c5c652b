package com.dornenex.healthu.entity;

/**
 * A long-link message whose data is text, e.g. {"code":2005,"data":"1"}: the scale data the user
 * claimed was accepted ("1") or not.
 */
public class WifiSocketStringDataBean {

    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        return "WifiSocketStringDataBean{code=" + code + ", data='" + data + "'}";
    }
}
