package com.dornenex.healthu.entity;

/**
 * Bus event of the Wi-Fi scale setup: code 5003 says the scale is on the network.
 */
public class WifiAdaptSuccessBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    @Override
    public String toString() {
        return "WifiAdaptSuccessBean{code=" + code + "}";
    }
}
