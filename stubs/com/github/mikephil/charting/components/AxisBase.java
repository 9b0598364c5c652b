package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

import java.util.ArrayList;
import java.util.List;

import com.github.mikephil.charting.formatter.DefaultValueFormatter;

import unnamed.AxisValueFormatter;

/**
 * Replacement for MPAndroidChart's AxisBase (the library is not served): what the x and y axes
 * share, under the obfuscated names the app calls. H = removeAllLimitLines, I/J = setAxisMaximum/
 * setAxisMinimum, K = setDrawAxisLine, L = setDrawGridLines, M = setDrawLabels,
 * N = setDrawLimitLinesBehindData, O = setGranularity, P = setGranularityEnabled,
 * Q = setLabelCount, T = setValueFormatter, k = addLimitLine, m = enableGridDashedLine.
 */
public abstract class AxisBase extends ComponentBase {

    protected final List<LimitLine> limitLines = new ArrayList<>();
    protected boolean drawAxisLine = true;
    protected boolean drawGridLines = true;
    protected boolean drawLabels = true;
    protected boolean drawLimitLinesBehindData = false;
    protected boolean granularityEnabled = false;
    protected float granularity = 1f;
    protected int labelCount = 6;
    protected AxisValueFormatter valueFormatter;
    protected DashPathEffect gridDashPathEffect;
    protected int gridColor = Color.GRAY;
    protected int axisLineColor = Color.GRAY;
    protected float gridLineWidth = 1f;
    protected float axisLineWidth = 1f;

    protected boolean customAxisMax = false;
    protected boolean customAxisMin = false;
    /** Range padding in percent of the data range (the y axis pads by 10% by default). */
    protected float spaceTop = 0f;
    protected float spaceBottom = 0f;
    public float axisMaximum = 0f;
    public float axisMinimum = 0f;

    public void H() {
        limitLines.clear();
    }

    public void I(float max) {
        customAxisMax = true;
        axisMaximum = max;
    }

    public void J(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public void K(boolean enabled) {
        drawAxisLine = enabled;
    }

    public void L(boolean enabled) {
        drawGridLines = enabled;
    }

    public void M(boolean enabled) {
        drawLabels = enabled;
    }

    public void N(boolean enabled) {
        drawLimitLinesBehindData = enabled;
    }

    public void O(float granularity) {
        this.granularity = granularity;
        granularityEnabled = true;
    }

    public void P(boolean enabled) {
        granularityEnabled = enabled;
    }

    /**
     * Clamped to 2..25 like the library.
     */
    public void Q(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    public void T(AxisValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public void k(LimitLine limitLine) {
        limitLines.add(limitLine);
    }

    public void m(float lineLength, float spaceLength, float phase) {
        gridDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public List<LimitLine> getLimitLines() {
        return limitLines;
    }

    public boolean isDrawAxisLineEnabled() {
        return drawAxisLine;
    }

    public boolean isDrawGridLinesEnabled() {
        return drawGridLines;
    }

    public boolean isDrawLabelsEnabled() {
        return drawLabels;
    }

    public boolean isDrawLimitLinesBehindDataEnabled() {
        return drawLimitLinesBehindData;
    }

    public DashPathEffect getGridDashPathEffect() {
        return gridDashPathEffect;
    }

    public int getGridColor() {
        return gridColor;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public float getGridLineWidth() {
        return gridLineWidth;
    }

    public float getAxisLineWidth() {
        return axisLineWidth;
    }

    /**
     * Sets the axis range from the data range, keeping a custom minimum or maximum, widening an
     * empty range by 1 each way and padding by spaceTop/spaceBottom percent.
     */
    public void calculate(float dataMin, float dataMax) {
        float min = customAxisMin ? axisMinimum : dataMin;
        float max = customAxisMax ? axisMaximum : dataMax;
        if (Math.abs(max - min) == 0f) {
            max = max + 1f;
            min = min - 1f;
        }
        float range = Math.abs(max - min);
        axisMinimum = customAxisMin ? axisMinimum : min - range / 100f * spaceBottom;
        axisMaximum = customAxisMax ? axisMaximum : max + range / 100f * spaceTop;
    }

    public float getAxisRange() {
        return Math.abs(axisMaximum - axisMinimum);
    }

    /**
     * The label positions between min and max: an interval of about (max - min) / labelCount,
     * rounded to one significant digit (at least the granularity when that is on), and every
     * multiple of it inside the range.
     */
    public float[] computeEntries(float min, float max) {
        double range = Math.abs(max - min);
        if (range <= 0 || Double.isInfinite(range)) {
            return new float[0];
        }
        double interval = roundToNextSignificant(range / labelCount);
        if (granularityEnabled && interval < granularity) {
            interval = granularity;
        }
        double magnitude = roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if ((int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        double first = Math.ceil(min / interval) * interval;
        double last = Math.nextUp(Math.floor(max / interval) * interval);
        List<Float> values = new ArrayList<>();
        for (double v = first; v <= last && values.size() <= 100; v += interval) {
            values.add(v == 0.0 ? 0f : (float) v);
        }
        float[] entries = new float[values.size()];
        for (int i = 0; i < entries.length; i++) {
            entries[i] = values.get(i);
        }
        return entries;
    }

    /**
     * The set formatter, or a plain number formatter with as many decimals as a label interval
     * below 1 needs.
     */
    public AxisValueFormatter getValueFormatter(float[] entries) {
        if (valueFormatter != null) {
            return valueFormatter;
        }
        float interval = entries.length > 1 ? Math.abs(entries[1] - entries[0]) : getAxisRange();
        return new DefaultValueFormatter(interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0);
    }

    public static double roundToNextSignificant(double number) {
        if (Double.isInfinite(number) || Double.isNaN(number) || number == 0.0) {
            return 0;
        }
        double d = Math.ceil(Math.log10(number < 0 ? -number : number));
        int pw = 1 - (int) d;
        double magnitude = Math.pow(10, pw);
        long shifted = Math.round(number * magnitude);
        return shifted / magnitude;
    }
}
