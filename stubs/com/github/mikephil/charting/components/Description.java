package com.github.mikephil.charting.components;

/**
 * Replacement for MPAndroidChart's Description (the library is not served). The app only switches
 * it off (g(false)) and never gives it a text, so the chart has nothing to draw for it.
 */
public class Description extends ComponentBase {
}
