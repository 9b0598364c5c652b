/*
 * Wraps a BodyFat record with an optional event-type string and exposes it as a RecordItem whose
 * item type is always 0.
 */
package com.dornenex.healthu.entity;

import java.io.Serializable;

import unnamed.RecordItem;

public class PkItemEventVo implements Serializable,RecordItem{

	/**
	 * Only the record is set here; eventType stays null until setEventType.
	 */
	public PkItemEventVo(com.dornenex.android.db.bean.BodyFat bodyFat) {
		this.bodyFat = bodyFat;
	}

	private String eventType;
    /**
     * Writing this object succeeds only if the BodyFat held here is itself Serializable or null.
     */
    private com.dornenex.android.db.bean.BodyFat bodyFat;


	public com.dornenex.android.db.bean.BodyFat getBodyFat() {
		return bodyFat;
	}

	public String getEventType() {
		return eventType;
	}

	public void setBodyFat(com.dornenex.android.db.bean.BodyFat bodyFat) {
		this.bodyFat = bodyFat;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}


	@Override
	public int getItemType() {
		return 0;
	}
}
