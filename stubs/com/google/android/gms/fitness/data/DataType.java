/*
 * Stand-in for Google Fit's DataType (Play services fitness, not served): the two data types the
 * app records, by their Google Fit names.
 */
package com.google.android.gms.fitness.data;

public final class DataType {

    public static final DataType TYPE_WEIGHT = new DataType("com.google.weight");
    public static final DataType TYPE_HEART_RATE_BPM = new DataType("com.google.heart_rate.bpm");

    private final String name;

    private DataType(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
