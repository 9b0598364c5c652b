/*
 * Immutable value holder pairing a record id with a timestamp, a weight and a BMI. It can be
 * serialized and reports a fixed item type through RecordItem.
 */
package com.dornenex.healthu.baby.record.vo;

import java.io.Serializable;

import unnamed.RecordItem;

public class BabyRecordDataVo implements RecordItem, Serializable {

    private String infoId;
    private long timeStamp;
    private double weight;
    private double bmi;

    public BabyRecordDataVo(String infoId, long timeStamp, double weight, double bmi) {
        this.infoId = infoId;
        this.timeStamp = timeStamp;
        this.weight = weight;
        this.bmi = bmi;
    }

    public double getBmi() {
        return bmi;
    }

    public String getInfoId() {
        return infoId;
    }

    public long getTimeStamp() {
        return timeStamp;
    }

    public double getWeight() {
        return weight;
    }

    /**
     * Always 0, so every instance reports the same item type to any code that sorts or renders
     * RecordItem objects by type.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
