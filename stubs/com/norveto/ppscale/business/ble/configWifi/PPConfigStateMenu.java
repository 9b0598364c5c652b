// Replacement of the scale SDK's class com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu
// (the SDK is not served): how a Wi-Fi setup over BLE ended, as the scale reports it.
package com.norveto.ppscale.business.ble.configWifi;

public enum PPConfigStateMenu {
    CONFIG_STATE_SUCCESS,
    /** The scale left Wi-Fi setup when asked to. */
    CONFIG_STATE_EXIT,
    CONFIG_STATE_ERROR_TYPE_START_FAIL,
    CONFIG_STATE_ERROR_TYPE_DATA_SEND_FAIL,
    CONFIG_STATE_ERROR_TYPE_DATA_SEND_SSID_FAIL,
    CONFIG_STATE_ERROR_TYPE_DATA_SEND_PWD_FAIL,
    CONFIG_STATE_ERROR_TYPE_DATA_SEND_DOMAIN_FAIL,
    CONFIG_STATE_ERROR_TYPE_REGIST_TIMEOUT,
    CONFIG_STATE_ERROR_TYPE_REGIST_FAIL,
    CONFIG_STATE_ERROR_TYPE_REGIST_HTTP,
    CONFIG_STATE_ERROR_TYPE_REGIST_HTTPS,
    CONFIG_STATE_ERROR_TYPE_REGIST_ROUTER,
    CONFIG_STATE_ERROR_TYPE_REGIST_SERVER
}
