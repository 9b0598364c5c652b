package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.DashPathEffect;

/**
 * Replacement for MPAndroidChart's LimitLine (the library is not served): a horizontal target line
 * across the chart at a y value, with a label. Obfuscated setters as the app calls them:
 * u = setLineWidth (dp, 0.2..12), t = setLineColor, k = enableDashedLine, s = setLabelPosition.
 */
public class LimitLine extends ComponentBase {

    private final float limit;
    private final String label;
    private float lineWidth = 2f;
    private int lineColor = Color.rgb(237, 91, 91);
    private DashPathEffect dashPathEffect;
    private LimitLabelPosition labelPosition = LimitLabelPosition.RIGHT_TOP;

    public LimitLine(float limit, String label) {
        this.limit = limit;
        this.label = label;
    }

    public void u(float width) {
        lineWidth = Math.max(0.2f, Math.min(12f, width));
    }

    public void t(int color) {
        lineColor = color;
    }

    public void k(float lineLength, float spaceLength, float phase) {
        dashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void s(LimitLabelPosition position) {
        labelPosition = position;
    }

    public float getLimit() {
        return limit;
    }

    public String getLabel() {
        return label;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getLineColor() {
        return lineColor;
    }

    public DashPathEffect getDashPathEffect() {
        return dashPathEffect;
    }

    public LimitLabelPosition getLabelPosition() {
        return labelPosition;
    }

    /**
     * Where the label stands: at the right end of the line, above it.
     */
    public enum LimitLabelPosition {
        RIGHT_TOP
    }
}
