package com.dornenex.healthu.entity;

/**
 * One range of a range bar (SlideLineBarView): its upper bound, its name and its level code.
 * The code picks the colour of the range's segment (see LinearProgressView): 1 low, 2 standard,
 * 3 high, 4 and above too high, 6 excellent.
 */
public class BMIEntity {

    /** The upper bound of the range, in the value's unit (kg for weights). */
    public double wight;
    public String bmiName;
    public int bmiColor;

    public BMIEntity(double wight, String bmiName, int bmiColor) {
        this.wight = wight;
        this.bmiName = bmiName;
        this.bmiColor = bmiColor;
    }

    @Override
    public String toString() {
        return "BMIEntity{wight=" + wight + ", bmiName=" + bmiName + ", bmiColor=" + bmiColor + "}";
    }
}
