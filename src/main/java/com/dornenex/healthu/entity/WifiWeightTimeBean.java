package com.dornenex.healthu.entity;

/**
 * Bus event about the Wi-Fi scale data: code 5005 says the latest records were fetched, so the
 * home screen shows the new update time.
 */
public class WifiWeightTimeBean {

    private int code;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }
}
