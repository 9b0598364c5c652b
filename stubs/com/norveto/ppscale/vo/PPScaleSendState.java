// Replacement of the scale SDK's class com.norveto.ppscale.vo.PPScaleSendState (the SDK is not
// served): the outcome of a command the SDK wrote to the scale.
package com.norveto.ppscale.vo;

public enum PPScaleSendState {
    PP_SEND_SUCCESS,
    PP_SEND_FAIL,
    PP_DEVICE_ERROR,
    PP_DEVICE_NO_CONNECT,
    PP_SEND_LIST_END
}
