// Replacement of the scale SDK's class com.norveto.ppscale.util.UnitUtil (the SDK is not served):
// turns an SDK unit code into its unit.
package com.norveto.ppscale.util;

import com.norveto.ppscale.business.device.PPUnitType;

public class UnitUtil {

    /**
     * The unit whose code is type (0 kg, 1 lb, 3 jin, 11 stone). Any other code gives kg.
     */
    public static PPUnitType getUnitType(int type) {
        for (PPUnitType unitType : PPUnitType.values()) {
            if (unitType.getType() == type) {
                return unitType;
            }
        }
        return PPUnitType.Unit_KG;
    }
}
