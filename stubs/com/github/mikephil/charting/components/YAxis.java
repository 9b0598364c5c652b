package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart's YAxis (the library is not served): a value axis on the left or
 * the right, padded by 10% of the data range top and bottom unless set otherwise. Obfuscated
 * setters as the app calls them: j0 = setDrawTopYLabelEntry, k0 = setDrawZeroLine,
 * l0 = setSpaceTop, m0 = setSpaceBottom (percent).
 */
public class YAxis extends AxisBase {

    private final AxisDependency dependency;
    private boolean drawTopYLabelEntry = true;
    private boolean drawZeroLine = false;

    public YAxis(AxisDependency dependency) {
        this.dependency = dependency;
        spaceTop = 10f;
        spaceBottom = 10f;
        yOffset = 0f;
    }

    public void j0(boolean enabled) {
        drawTopYLabelEntry = enabled;
    }

    public void k0(boolean enabled) {
        drawZeroLine = enabled;
    }

    public void l0(float percent) {
        spaceTop = percent;
    }

    public void m0(float percent) {
        spaceBottom = percent;
    }

    public AxisDependency getAxisDependency() {
        return dependency;
    }

    public boolean isDrawTopYLabelEntryEnabled() {
        return drawTopYLabelEntry;
    }

    public boolean isDrawZeroLineEnabled() {
        return drawZeroLine;
    }

    /**
     * Which y axis a data set is scaled by.
     */
    public enum AxisDependency {
        LEFT, RIGHT
    }
}
