package com.dornenex.healthu.boundary.vo;

import androidx.annotation.Keep;

import java.io.Serializable;

import unnamed.RecordItem;

/**
 * Day header of the girth record list (item type 1). timeStamp is the day as shown, already
 * formatted by BoundaryRecordPresenter.
 */
@Keep
public class BoundaryRecordHeaderVo implements Serializable, RecordItem {

    private String timeStamp;

    public BoundaryRecordHeaderVo(String timeStamp) {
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
