package unnamed;

/**
 * The chart value formatter (AxisValueFormatter) under the other obfuscated name that
 * CurveBoundaryFragment uses.
 */
public abstract class l52 extends AxisValueFormatter {
}
