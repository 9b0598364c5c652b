package unnamed;

/**
 * A weight in a display unit: the number in that unit and the unit's label.
 */
public interface WeightUnitValue {

    double getValue();

    String getUnitString();
}
