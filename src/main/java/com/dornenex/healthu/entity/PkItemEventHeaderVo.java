package com.dornenex.healthu.entity;

import java.io.Serializable;

import unnamed.RecordItem;

/**
 * The day header above the compared records of that day.
 */
public class PkItemEventHeaderVo implements Serializable, RecordItem {
	private String timeStamp;

	public PkItemEventHeaderVo(String timeStamp) {
		this.timeStamp = timeStamp;
	}

	public String getTimeStamp() {
		return timeStamp;
	}

	/**
	 * Headers are type 1, records type 0.
	 */
	@Override
	public int getItemType() {
		return 1;
	}
}
