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

    /** kg converted to pounds, as text with one decimal (the range bars' labels). */
    public static String formatLbValue(float kg) {
        return lbString(kg);
    }

    /** kg converted to jin, as text with one decimal (the range bars' labels). */
    public static String formatJinValue(float kg) {
        return formatCatty(kg);
    }

    /** A kg value given as a float, rounded to one decimal: 2.4f gives 2.4, not 2.4000000954. */
    public static double convertWeight(float kg) {
        return wholeKg(kg);
    }

    /** A kg value given as a float, as text with one decimal, e.g. "60.0". */
    public static String formatWeight(float kg) {
        return kgString(kg);
    }

    /** The float as the double it reads as: 70.3f gives 70.3, not 70.30000305. */
    public static double toDouble(float value) {
        return Double.parseDouble(Float.toString(value));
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

    private static final double CM_PER_INCH = 2.54;

    /** Centimetres in inches, to one decimal, e.g. 170 gives 66.9. */
    public static float cmToInch(float cm) {
        return (float) roundHalfUp(cm / CM_PER_INCH, 1);
    }

    /** Inches in centimetres, to one decimal, e.g. 30 gives 76.2. */
    public static double inchToCm(double inch) {
        return roundHalfUp(inch * CM_PER_INCH, 1);
    }

    /** Centimetres in whole inches, e.g. 170 gives 67. */
    public static int toDisplayUnitInt(float cm) {
        return (int) roundHalfUp(cm / CM_PER_INCH, 0);
    }

    /** Whole inches as feet and inches, e.g. 67 gives 5'7". */
    public static String formatInchAsFtIn(int inches) {
        return inches / 12 + "'" + inches % 12 + "\"";
    }

    /** Centimetres as feet and inches, e.g. 170 gives 5'7". */
    public static String formatCmAsFtIn(long cm) {
        return formatInchAsFtIn(toDisplayUnitInt(cm));
    }

    /**
     * Feet and inches text such as 5'7" (a plain number counts as inches) in whole centimetres,
     * e.g. 5'7" gives 170.
     */
    public static int ftInToCm(String ftIn) {
        String text = ftIn.trim();
        int feet = 0;
        int quote = text.indexOf('\'');
        if (quote >= 0) {
            feet = Integer.parseInt(text.substring(0, quote).trim());
            text = text.substring(quote + 1);
        }
        text = text.replace("\"", "").trim();
        int inches = text.isEmpty() ? 0 : Integer.parseInt(text);
        return (int) roundHalfUp((feet * 12 + inches) * CM_PER_INCH, 0);
    }

    /** kg converted to pounds, to one decimal, e.g. 70 gives 154.3. */
    public static float kgToLb(float kg) {
        return (float) roundHalfUp(kg / KG_PER_LB, 1);
    }

    /** Pounds converted to kg, to one decimal, e.g. 154.3 gives 70.0. */
    public static float lbToKg(float lb) {
        return (float) roundHalfUp(lb * KG_PER_LB, 1);
    }

    /*
     * Further names the screens call for the conversions above.
     */

    public static String cmToFtIn(int cm) {
        return formatCmAsFtIn(cm);
    }

    public static String inchToFtIn(int inches) {
        return formatInchAsFtIn(inches);
    }

    public static String formatInch(float inches) {
        return formatInchAsFtIn(Math.round(inches));
    }

    public static String formatInches(int inches) {
        return formatInchAsFtIn(inches);
    }

    public static float toDisplayUnit(double value) {
        return toFloat(value);
    }

    public static float roundToFloat(double value) {
        return toFloat(value);
    }

    public static float formatDecimal(double value) {
        return toFloat(value);
    }

    public static float formatValue(double value) {
        return toFloat(value);
    }

    public static float formatBmi(double bmi) {
        return toFloat(bmi);
    }

    public static float formatWaterRate(double rate) {
        return toFloat(rate);
    }

    public static double getBmiValue(double bmi) {
        return roundBmi(bmi);
    }

    public static double roundKg(double kg) {
        return wholeKg(kg);
    }

    public static float roundStone(double stone) {
        return stoneToFloat(stone);
    }

    public static float roundWeight(double kg) {
        return round(kg);
    }

    /*
     * The baby profile's names: its height ruler works in whole inches when the height unit is
     * ft/in (0), in cm otherwise; its weight ruler in jin when the weight unit is 1.
     */

    public static float roundValue(double value) {
        return toFloat(value);
    }

    public static float convertWeightToJin(float kg) {
        return (float) (kg / KG_PER_JIN);
    }

    public static float convertJinToKg(float jin) {
        return (float) (jin * KG_PER_JIN);
    }

    /** Centimetres in whole inches, as the ft/in ruler's value. */
    public static float convertCmToFeetInch(float cm) {
        return toDisplayUnitInt(cm);
    }

    /** The ft/in ruler's value (inches) in centimetres, to one decimal. */
    public static double convertFeetInchToCm(double inches) {
        return inchToCm(inches);
    }

    /** The ft/in ruler's value (whole inches) as feet and inches, e.g. 67 gives 5'7". */
    public static String formatFeetInchFromCm(int inches) {
        return formatInchAsFtIn(inches);
    }

    /** Centimetres as feet and inches, e.g. 170 gives 5'7". */
    public static String formatFeetInch(float cm) {
        return formatCmAsFtIn(Math.round(cm));
    }

    /** A height in cm in the user's unit, without the unit: ft/in text for unit 0, whole cm otherwise. */
    public static String formatHeightText(UserPrefs prefs, double cm) {
        return prefs.getHeightUnit() == 0 ? formatCmAsFtIn(Math.round(cm)) : String.valueOf(Math.round(cm));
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
