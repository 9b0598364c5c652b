/*
 * Callbacks that deliver a Wi-Fi configuration state, which ConfigWifiFailHelper can turn into
 * text, and a list of Wi-Fi networks.
 */
package com.dornenex.device;

import com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu;
import com.norveto.ppscale.vo.PPWifiModel;

import java.util.List;

public interface OnDeviceWifiStatusInterface {
    void onConfigResult(PPConfigStateMenu configState);

    void onMonitorWiFiListSuccess(List<PPWifiModel> wifiList);
}
