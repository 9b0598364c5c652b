// Replacement of the scale SDK's class com.norveto.ppscale.business.state.PPBleSwitchState (the SDK
// is not served): the phone's Bluetooth switch, as BleStateCallback reports it.
package com.norveto.ppscale.business.state;

public enum PPBleSwitchState {
    PPBleSwitchStateOff,
    PPBleSwitchStateOn
}
