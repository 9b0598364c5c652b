package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart's Legend (the library is not served): while enabled, the chart
 * draws one colour square and label per data set that has a label, below the x axis labels.
 */
public class Legend extends ComponentBase {
}
