package unnamed;

/**
 * MPAndroidChart's value formatter as this app's build named it (the library is not served; this
 * is part of the replacement in stubs/com/github/mikephil/charting): turns an axis position or a
 * point's value into its label. b is the obfuscated getFormattedValue.
 */
public abstract class AxisValueFormatter {

    public abstract String b(float value);
}
