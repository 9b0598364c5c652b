/*
 * Bundles an event-type string with a BodyFat record and an optional View, so the three can be
 * handed around as one object.
 */
package com.dornenex.healthu.entity;

import android.view.View;

import com.dornenex.android.db.bean.BodyFat;

public class PkItemEvent{
	private String eventType;
	private View view;
	private BodyFat bodyFat;

	/**
	 * Sets only the type and the record; view stays null until setView is called.
	 */
	public PkItemEvent(String eventType, BodyFat bodyFat) {
		this.eventType = eventType;
		this.bodyFat = bodyFat;
	}



	public BodyFat getBodyFat() {
		return bodyFat;
	}

	public String getEventType() {
		return eventType;
	}

	public View getView() {
		return view;
	}

	public void setBodyFat(BodyFat bodyFat) {
		this.bodyFat = bodyFat;
	}

	public void setEventType(String eventType) {
		this.eventType = eventType;
	}

	public void setView(View view) {
		this.view = view;
	}

	@Override
	public String toString() {
		// Calls bodyFat.toString() directly, so bodyFat must be non-null here, while view goes
		// through concatenation and may be null.
		return "PkItemEvent{" +
				"eventType='" + eventType + '\'' +
				", bodyFat='" + bodyFat.toString() + '\'' +
				", view=" + view +
				'}';
	}
}
