/*
 * Pairs a weight in kilograms with an int impedance reading. Both are set through the only
 * constructor and can be changed afterwards through the setters.
 */
package com.dornenex.healthu.entity;

public class EventWeight {
    private double weightKG;

    private int impedance;

    /**
     * There is no no-argument constructor, so both values must be supplied when the object is
     * created, and neither is checked.
     */
    public EventWeight(double weightKG, int impedance) {
        this.weightKG = weightKG;
        this.impedance = impedance;
    }

    public int getImpedance() {
        return impedance;
    }

    public double getWeightKG() {
        return weightKG;
    }

    public void setImpedance(int impedance) {
        this.impedance = impedance;
    }

    public void setWeightKG(double weightKG) {
        this.weightKG = weightKG;
    }

    @Override
    public String toString() {
        return "EventWeight{" +
                "weightKG=" + weightKG +
                ", impedance=" + impedance +
                '}';
    }
}
