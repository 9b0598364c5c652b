/*
 * Wraps a stored Boundary record of body measurements so it can be serialized and listed as a
 * RecordItem. The copy constructor reads every getter of an existing Boundary and passes the
 * values on through the full constructor to the superclass. The wrapper keeps no state of its own
 * beyond those fields.
 */
package com.dornenex.healthu.boundary.vo;

import androidx.annotation.Keep;

import com.dornenex.android.db.bean.Boundary;

import java.io.Serializable;

import unnamed.RecordItem;

@Keep
public class BoundaryRecordBodyVo extends Boundary implements Serializable, RecordItem {


    public BoundaryRecordBodyVo() {
        super();
    }

    public BoundaryRecordBodyVo(Long id, int flag, String infoId, String uid, int type, double neck, double shoulder, double bust, double armLeft, double armRight, double waist, double hipline, double thighLeft, double thighRight, double shankLeft, double shankRight, String timeStamp) {
        super(id, flag, infoId, uid, type, neck, shoulder, bust, armLeft, armRight, waist, hipline, thighLeft, thighRight, shankLeft, shankRight, timeStamp);
    }

    /**
     * Copies the fields in the superclass constructor's parameter order, from id through
     * timeStamp. A null boundary throws NullPointerException at the first getter.
     */
    public BoundaryRecordBodyVo(Boundary boundary) {
        this(boundary.getId(), boundary.getFlag(), boundary.getInfoId(),
                boundary.getUid(), boundary.getType(), boundary.getNeck(),
                boundary.getShoulder(), boundary.getBust(), boundary.getArmLeft(),
                boundary.getArmRight(), boundary.getWaist(), boundary.getHipline(),
                boundary.getThighLeft(), boundary.getThighRight(), boundary.getShankLeft(),
                boundary.getShankRight(), boundary.getTimeStamp());
    }

    /**
     * Every instance reports item type 0. No other value is returned by this class.
     */
    @Override
    public int getItemType() {
        return 0;
    }
}
