package com.github.mikephil.charting.data;

/**
 * Replacement for MPAndroidChart's Entry (the library is not served): one point of a data set.
 * c() is the obfuscated getY the app calls.
 */
public class Entry {

    private final float x;
    private final float y;

    public Entry(float x, float y) {
        this.x = x;
        this.y = y;
    }

    public float getX() {
        return x;
    }

    public float c() {
        return y;
    }
}
