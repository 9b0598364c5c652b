package unnamed;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Unit conversions and rounding for the values the app shows. Weights come in kg; 1 lb is
 * 0.45359237 kg, 1 st is 14 lb and 1 jin (斤) is 0.5 kg. Rounding is half up; text uses a dot
 * whatever the locale, so it parses back with Float.parseFloat.
 */
public abstract class UnitConverter {

    private static final double KG_PER_LB = 0.45359237;
    private static final double KG_PER_JIN = 0.5;

    /** kg rounded to one decimal, e.g. 65.26 gives 65.3. */
    public static double wholeKg(double kg) {
        return roundHalfUp(kg, 1);
    }

    /** kg as text with one decimal, e.g. "65.3". */
    public static String kgString(double kg) {
        return fixed(kg, 1);
    }

    /** kg converted to pounds, as text with one decimal, e.g. 70 kg gives "154.3". */
    public static String lbString(double kg) {
        return fixed(kg / KG_PER_LB, 1);
    }

    /** kg converted to jin, as text with one decimal, e.g. 70 kg gives "140.0". */
    public static String formatCatty(double kg) {
        return fixed(kg / KG_PER_JIN, 1);
    }

    /** kg converted to pounds and rounded to one decimal; its callers take it as the pound value. */
    public static double floatRound(float kg) {
        return roundHalfUp(kg / KG_PER_LB, 1);
    }

    /** The value rounded to one decimal, as a float. */
    public static float toFloat(double value) {
        return (float) roundHalfUp(value, 1);
    }

    /** A stone value rounded to one decimal, as a float. */
    public static float stoneToFloat(double stone) {
        return (float) roundHalfUp(stone, 1);
    }

    /** The value as text with one decimal, e.g. 22.45 gives "22.5". */
    public static String formatFixed(double value) {
        return fixed(value, 1);
    }

    /** The value rounded to a whole number, e.g. 59.5 gives 60. */
    public static float round(double value) {
        return (float) roundHalfUp(value, 0);
    }

    /** BMI: weight in kg over the square of the height in metres. */
    public static double computeBmi(double weightKg, double heightM) {
        return weightKg / (heightM * heightM);
    }

    /** BMI rounded to one decimal. */
    public static double roundBmi(double bmi) {
        return roundHalfUp(bmi, 1);
    }

    private static double roundHalfUp(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return value;
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).doubleValue();
    }

    private static String fixed(double value, int decimals) {
        if (Double.isNaN(value) || Double.isInfinite(value)) return String.valueOf(value);
        return BigDecimal.valueOf(value).setScale(decimals, RoundingMode.HALF_UP).toPlainString();
    }
}
