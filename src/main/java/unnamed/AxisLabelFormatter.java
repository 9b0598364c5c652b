package unnamed;

import java.util.Locale;

/**
 * The label of a value on the baby trend's y axis: whole numbers without decimals, others with one
 * (12 gives "12", 12.46 gives "12.5").
 */
public abstract class AxisLabelFormatter {

    public static String format(float value) {
        float rounded = Math.round(value * 10) / 10f;
        return rounded == (int) rounded ? String.valueOf((int) rounded) : String.format(Locale.US, "%.1f", rounded);
    }
}
