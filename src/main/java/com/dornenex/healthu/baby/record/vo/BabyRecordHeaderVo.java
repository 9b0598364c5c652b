package com.dornenex.healthu.baby.record.vo;

import java.io.Serializable;

import unnamed.RecordItem;

/**
 * Date header row of the baby record list (item type 1): the day, as yyyy-MM-dd, of the
 * measurement rows below it.
 */
public class BabyRecordHeaderVo implements RecordItem, Serializable {

    private final String timeStamp;

    public BabyRecordHeaderVo(String timeStamp) {
        this.timeStamp = timeStamp;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
