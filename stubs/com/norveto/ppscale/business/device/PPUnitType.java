// Replacement of the scale SDK's class com.norveto.ppscale.business.device.PPUnitType (the SDK is
// not served): the weight units, keyed by the SDK's unit code.
package com.norveto.ppscale.business.device;

/**
 * Weight units by SDK unit code: 0 kg, 1 lb, 3 jin, 11 stone. The app's own unit codes differ
 * (0 kg, 1 lb, 2 jin, 3 st); AppUtils.getWeightUnitType maps them to these.
 */
public enum PPUnitType {
    Unit_KG(0),
    Unit_LB(1),
    PPUnitJin(3),
    PPUnitST(11);

    private final int type;

    PPUnitType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
