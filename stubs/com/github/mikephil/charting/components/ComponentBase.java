package com.github.mikephil.charting.components;

import android.graphics.Color;
import android.graphics.Typeface;

/**
 * Replacement for MPAndroidChart's ComponentBase (the library is not served): the part of a chart
 * that can be switched off and has a text style. Sizes and offsets are in dp, as in the library;
 * the chart converts them when it draws. Obfuscated setters as the app calls them: g = setEnabled,
 * h = setTextColor, i = setTextSize, j = setXOffset.
 */
public abstract class ComponentBase {

    protected boolean enabled = true;
    protected float xOffset = 5f;
    protected float yOffset = 5f;
    protected float textSize = 10f;
    protected int textColor = Color.BLACK;
    protected Typeface typeface;

    public void g(boolean enabled) {
        this.enabled = enabled;
    }

    public void h(int color) {
        textColor = color;
    }

    /**
     * Clamped to 6..24 dp like the library.
     */
    public void i(float size) {
        textSize = Math.max(6f, Math.min(24f, size));
    }

    public void j(float xOffset) {
        this.xOffset = xOffset;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public float getXOffset() {
        return xOffset;
    }

    public float getYOffset() {
        return yOffset;
    }

    public float getTextSize() {
        return textSize;
    }

    public int getTextColor() {
        return textColor;
    }

    public Typeface getTypeface() {
        return typeface;
    }
}
