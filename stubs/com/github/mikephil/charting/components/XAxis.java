package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart's XAxis (the library is not served). Obfuscated setters as the
 * app calls them: X = setAvoidFirstLastClipping, Y = setLabelRotationAngle, Z = setPosition.
 */
public class XAxis extends AxisBase {

    private XAxisPosition position = XAxisPosition.TOP;
    private float labelRotationAngle = 0f;
    private boolean avoidFirstLastClipping = false;

    public void X(boolean enabled) {
        avoidFirstLastClipping = enabled;
    }

    public void Y(float angle) {
        labelRotationAngle = angle;
    }

    public void Z(XAxisPosition position) {
        this.position = position;
    }

    public XAxisPosition getPosition() {
        return position;
    }

    public float getLabelRotationAngle() {
        return labelRotationAngle;
    }

    public boolean isAvoidFirstLastClippingEnabled() {
        return avoidFirstLastClipping;
    }

    /**
     * The side of the chart the labels are drawn on.
     */
    public enum XAxisPosition {
        TOP, BOTTOM
    }
}
