package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.view.View;

/**
 * Replacement for MPAndroidChart's ViewPortHandler (the library is not served): the horizontal
 * zoom of a chart and its limits. A zoom of 2 shows half of the x range at a time. Obfuscated
 * names as the app calls them: J = refresh (takes the x scale of the given matrix),
 * O = setMaximumScaleX, P = setMinimumScaleX.
 */
public class ViewPortHandler {

    private float scaleX = 1f;
    private float minScaleX = 1f;
    private float maxScaleX = Float.MAX_VALUE;

    public void J(Matrix matrix, View chart, boolean invalidate) {
        float[] values = new float[9];
        matrix.getValues(values);
        setScaleX(values[Matrix.MSCALE_X]);
        if (invalidate) {
            chart.invalidate();
        }
    }

    /**
     * 0 means no limit.
     */
    public void O(float xScale) {
        maxScaleX = xScale == 0f ? Float.MAX_VALUE : xScale;
        setScaleX(scaleX);
    }

    /**
     * At least 1, so the chart never shows less than the whole range zoomed out.
     */
    public void P(float xScale) {
        minScaleX = Math.max(1f, xScale);
        setScaleX(scaleX);
    }

    public float getScaleX() {
        return scaleX;
    }

    /**
     * Keeps the scale between the minimum and the maximum.
     */
    public void setScaleX(float xScale) {
        scaleX = Math.min(Math.max(minScaleX, xScale), maxScaleX);
    }
}
