package unnamed;

/**
 * Range of the girth rulers in the unit they show: height unit 0 is inches, any other unit
 * centimetres. The centimetre bounds are those BoundaryDialogFragment.ArgsVo starts with, 0 to
 * 150 cm; the inch bounds are the same lengths converted.
 */
public class RulerRange {

    private static final float MIN_CM = 0f;
    private static final float MAX_CM = 150f;

    public static float getMin(int unit) {
        return unit == 0 ? (float) UnitConverter.cmToInch(MIN_CM) : MIN_CM;
    }

    public static float getMax(int unit) {
        return unit == 0 ? (float) UnitConverter.cmToInch(MAX_CM) : MAX_CM;
    }
}
