/*
 * Turns a Wi-Fi configuration failure state into a localized message from the theme's string
 * resources. It returns an empty string for a null context and for any state without a case.
 */
package com.dornenex.device;

import android.content.Context;

import com.norveto.ppscale.business.ble.configWifi.PPConfigStateMenu;

public class ConfigWifiFailHelper {
    public static String getErrorMsg(PPConfigStateMenu menu, Context context) {
        String message = "";
        // Context is checked before the switch, so a null context returns "" whatever menu is.
        // With a non-null context, menu must be non-null, because switching on a null enum throws
        // NullPointerException.
        if(context == null) {
            return "";
        }

        switch(menu) {
            // Start failure and data-send failure share one message, so the text alone does not
            // tell them apart.
            case CONFIG_STATE_ERROR_TYPE_START_FAIL: {
                message = context.getString(com.dornenex.theme.R.string.failed_to_enter_the_distribution_mode);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_DATA_SEND_FAIL: {
                message = context.getString(com.dornenex.theme.R.string.failed_to_enter_the_distribution_mode);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_DATA_SEND_SSID_FAIL: {
                message = context.getString(com.dornenex.theme.R.string.Failed_to_send_SSID);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_DATA_SEND_PWD_FAIL: {
                message = context.getString(com.dornenex.theme.R.string.Failed_to_send_password);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_DATA_SEND_DOMAIN_FAIL: {
                message = context.getString(com.dornenex.theme.R.string.Failed_to_send_domain_name);
                break;
            }
            // Registration failures are split into timeout, missed instruction, HTTP, HTTPS,
            // router and server cases, each with its own string.
            case CONFIG_STATE_ERROR_TYPE_REGIST_TIMEOUT: {
                message = context.getString(com.dornenex.theme.R.string.timeout_failed);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_REGIST_FAIL: {
                message = context.getString(com.dornenex.theme.R.string.registration_failed_distribution_instruction_missed);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_REGIST_HTTP: {
                message = context.getString(com.dornenex.theme.R.string.HTTP_network_error_code_received);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_REGIST_HTTPS: {
                message = context.getString(com.dornenex.theme.R.string.HTTPS_network_error_code_received);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_REGIST_ROUTER: {
                message = context.getString(com.dornenex.theme.R.string.router_connection_failed);
                break;
            }
            case CONFIG_STATE_ERROR_TYPE_REGIST_SERVER: {
                message = context.getString(com.dornenex.theme.R.string.Failed_to_receive_return_from_registration_server);
                break;
            }
            default: {
                // Unlisted states leave message as "", so callers get an empty string rather than
                // null.
                break;
            }
        }

        return message;
    }
}
