// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPWifiModel (the SDK is not served):
// a Wi-Fi network the scale sees, with its signal (the RSSI's magnitude in dBm: smaller is stronger).
package com.norveto.ppscale.vo;

public class PPWifiModel {

    private final String ssid;
    private final int sign;

    public PPWifiModel(String ssid, int sign) {
        this.ssid = ssid;
        this.sign = sign;
    }

    public String getSsid() {
        return ssid;
    }

    public int getSign() {
        return sign;
    }
}
