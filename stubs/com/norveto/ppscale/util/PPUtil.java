// Replacement of the scale SDK's class com.norveto.ppscale.util.PPUtil (the SDK is not served):
// converts a weight in kg into a unit and rounds it to what the scale resolves.
package com.norveto.ppscale.util;

import com.norveto.ppscale.business.device.PPUnitType;

import java.math.BigDecimal;
import java.math.RoundingMode;

public class PPUtil {

    /** One pound is 0.45359237 kg by definition. */
    private static final double KG_PER_LB = 0.45359237;
    /** One stone is 14 lb. */
    private static final double KG_PER_ST = 14 * KG_PER_LB;
    /** One jin (斤) is 0.5 kg. */
    private static final double KG_PER_JIN = 0.5;

    /** Accuracy type of a scale that resolves 0.05 kg; other types resolve 0.1. */
    private static final int ACCURACY_POINT_005 = 2;

    /**
     * The weight in the given unit, rounded half up: two decimals in kg on a 0.05 kg scale
     * (accuracyType 2), one decimal otherwise. For example 70 kg is 154.3 lb, 11.0 st, 140.0 jin.
     */
    public static float getWeightValue(PPUnitType unit, double weightKg, int accuracyType) {
        return round(convert(unit, weightKg), decimals(unit, accuracyType)).floatValue();
    }

    /**
     * The same value as getWeightValue as text with its fixed decimals, e.g. "70.0" or "70.05".
     */
    public static String getWeightValue_(PPUnitType unit, double weightKg, int accuracyType) {
        return round(convert(unit, weightKg), decimals(unit, accuracyType)).toPlainString();
    }

    /** The unit's label: kg, lb, 斤 or st. */
    public static String getWeightUnit(PPUnitType unit) {
        switch (unit) {
            case Unit_LB:
                return "lb";
            case PPUnitJin:
                return "斤";
            case PPUnitST:
                return "st";
            case Unit_KG:
            default:
                return "kg";
        }
    }

    private static double convert(PPUnitType unit, double weightKg) {
        switch (unit) {
            case Unit_LB:
                return weightKg / KG_PER_LB;
            case PPUnitJin:
                return weightKg / KG_PER_JIN;
            case PPUnitST:
                return weightKg / KG_PER_ST;
            case Unit_KG:
            default:
                return weightKg;
        }
    }

    private static int decimals(PPUnitType unit, int accuracyType) {
        return unit == PPUnitType.Unit_KG && accuracyType == ACCURACY_POINT_005 ? 2 : 1;
    }

    private static BigDecimal round(double value, int decimals) {
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP);
    }
}
