package com.dornenex.healthu.entity;

/**
 * A stand-test result opened from the history: the stand time in tenths of a second and the
 * profile it was measured with.
 */
public class SoofacyeHistoryResultBean {
    public int standTime;
    public int gender;
    public int age;
    public double height;
    public long timeStamp;
    public boolean historyFlag;
}
