package unnamed;

/**
 * A weight shown in stone. The value given is in kg; getValue is that weight in stone, unrounded.
 * toValue goes the other way, for a value given in stone.
 */
public class WeightValue implements WeightUnitValue {

    /** One stone is 14 lb of 0.45359237 kg. */
    private static final double KG_PER_ST = 14 * 0.45359237;

    private final double value;

    public WeightValue(double value) {
        this.value = value;
    }

    /** The weight in stone, e.g. 70 kg gives 11.02. */
    @Override
    public double getValue() {
        return value / KG_PER_ST;
    }

    @Override
    public String getUnitString() {
        return "st";
    }

    /** The other way: the value given read as stone, in kg, e.g. 11 st gives 69.85. */
    public double toValue() {
        return value * KG_PER_ST;
    }

    /** The stone value with one decimal and its unit, e.g. "11.0st". */
    @Override
    public String toString() {
        return UnitConverter.formatFixed(getValue()) + getUnitString();
    }
}
