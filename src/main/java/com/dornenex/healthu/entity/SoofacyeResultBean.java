package com.dornenex.healthu.entity;

/**
 * Result of one Soofacye stand test: the time stood in tenths of a second, when the test ended
 * (milliseconds) and its score.
 */
public class SoofacyeResultBean {

    private int iResult;
    private long timeStamp;
    private float score;

    public int getiResult() {
        return iResult;
    }

    public void setiResult(int iResult) {
        this.iResult = iResult;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(long timeStamp) {
        this.timeStamp = timeStamp;
    }

    public void setScore(float score) {
        this.score = score;
    }
}
