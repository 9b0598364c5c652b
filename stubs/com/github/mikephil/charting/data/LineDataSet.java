package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.components.YAxis;

import java.util.List;

/**
 * Replacement for MPAndroidChart's LineDataSet (the library is not served): the entries of one
 * line (sorted by x) and how the line, its points, its value labels, its fill and its highlight
 * are drawn. Widths, radii and text sizes are in dp. Obfuscated setters as the app calls them:
 * e0 = setAxisDependency, f0 = setColor, g0 = setDrawIcons, h0 = setFormLineWidth,
 * i0 = setFormSize, j0 = setValueTextColor, K = setHighlightEnabled, l = setValueTextSize,
 * q0 = setHighLightColor, r0 = enableDashedHighlightLine, s0/t0 = setDrawHorizontal/
 * VerticalHighlightIndicator, u0 = setHighlightLineWidth, v0 = setDrawFilled, w0 = setFillColor,
 * x0 = setFillDrawable, y0 = setLineWidth, A0 = setCircleColor, B0 = setCircleRadius,
 * C0 = setDrawCircleHole, D0 = setMode. g0 and h0 are kept but change nothing drawn: entries carry
 * no icons, and the legend draws its forms as squares, not lines.
 */
public class LineDataSet {

    private final List<Entry> entries;
    private final String label;
    private YAxis.AxisDependency axisDependency = YAxis.AxisDependency.LEFT;
    private int color = Color.rgb(140, 234, 255);
    private boolean drawIcons = true;
    private float formLineWidth = Float.NaN;
    private float formSize = 8f;
    private int valueTextColor = Color.BLACK;
    private boolean highlightEnabled = true;
    private float valueTextSize = 17f;
    private int highlightColor = Color.rgb(255, 187, 115);
    private DashPathEffect highlightDashPathEffect;
    private boolean drawHorizontalHighlightIndicator = true;
    private boolean drawVerticalHighlightIndicator = true;
    private float highlightLineWidth = 0.5f;
    private boolean drawFilled = false;
    private int fillColor = Color.rgb(140, 234, 255);
    private Drawable fillDrawable;
    private float lineWidth = 2.5f;
    private int circleColor = Color.rgb(140, 234, 255);
    private float circleRadius = 8f;
    private boolean drawCircleHole = true;
    private Mode mode = Mode.LINEAR;

    public LineDataSet(List<Entry> entries, String label) {
        this.entries = entries;
        this.label = label;
    }

    public void e0(YAxis.AxisDependency dependency) {
        axisDependency = dependency;
    }

    public void f0(int color) {
        this.color = color;
    }

    public void g0(boolean enabled) {
        drawIcons = enabled;
    }

    public void h0(float width) {
        formLineWidth = width;
    }

    public void i0(float size) {
        formSize = size;
    }

    public void j0(int color) {
        valueTextColor = color;
    }

    public void K(boolean enabled) {
        highlightEnabled = enabled;
    }

    public void l(float size) {
        valueTextSize = size;
    }

    public void q0(int color) {
        highlightColor = color;
    }

    public void r0(float lineLength, float spaceLength, float phase) {
        highlightDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    public void s0(boolean enabled) {
        drawHorizontalHighlightIndicator = enabled;
    }

    public void t0(boolean enabled) {
        drawVerticalHighlightIndicator = enabled;
    }

    public void u0(float width) {
        highlightLineWidth = width;
    }

    public void v0(boolean enabled) {
        drawFilled = enabled;
    }

    public void w0(int color) {
        fillColor = color;
        fillDrawable = null;
    }

    public void x0(Drawable drawable) {
        fillDrawable = drawable;
    }

    /**
     * Clamped to 0.2..10 dp like the library.
     */
    public void y0(float width) {
        lineWidth = Math.max(0.2f, Math.min(10f, width));
    }

    public void A0(int color) {
        circleColor = color;
    }

    /**
     * At least 1 dp like the library.
     */
    public void B0(float radius) {
        circleRadius = Math.max(1f, radius);
    }

    public void C0(boolean enabled) {
        drawCircleHole = enabled;
    }

    public void D0(Mode mode) {
        this.mode = mode;
    }

    public List<Entry> getEntries() {
        return entries;
    }

    public String getLabel() {
        return label;
    }

    public YAxis.AxisDependency getAxisDependency() {
        return axisDependency;
    }

    public int getColor() {
        return color;
    }

    public float getFormSize() {
        return formSize;
    }

    public int getValueTextColor() {
        return valueTextColor;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public float getValueTextSize() {
        return valueTextSize;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public DashPathEffect getHighlightDashPathEffect() {
        return highlightDashPathEffect;
    }

    public boolean isDrawHorizontalHighlightIndicatorEnabled() {
        return drawHorizontalHighlightIndicator;
    }

    public boolean isDrawVerticalHighlightIndicatorEnabled() {
        return drawVerticalHighlightIndicator;
    }

    public float getHighlightLineWidth() {
        return highlightLineWidth;
    }

    public boolean isDrawFilledEnabled() {
        return drawFilled;
    }

    public int getFillColor() {
        return fillColor;
    }

    public Drawable getFillDrawable() {
        return fillDrawable;
    }

    public float getLineWidth() {
        return lineWidth;
    }

    public int getCircleColor() {
        return circleColor;
    }

    public float getCircleRadius() {
        return circleRadius;
    }

    public boolean isDrawCircleHoleEnabled() {
        return drawCircleHole;
    }

    public Mode getMode() {
        return mode;
    }

    /**
     * How points are joined: straight segments, or cubic curves that leave and reach each point
     * horizontally.
     */
    public enum Mode {
        LINEAR, HORIZONTAL_BEZIER
    }
}
