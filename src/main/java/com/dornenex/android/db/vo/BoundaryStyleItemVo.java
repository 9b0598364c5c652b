/*
 * Holds one titled, indexed numeric value with a millisecond timestamp; the constructor sets all
 * four fields and no method changes them afterwards, so each instance stays fixed once built.
 */
package com.dornenex.android.db.vo;

import java.io.Serializable;

public class BoundaryStyleItemVo  implements Serializable {
	public BoundaryStyleItemVo(String title, int index, double value,
			long systemTimeMills) {
		this.title = title;
		this.index = index;
		this.value = value;
		this.systemTimeMills = systemTimeMills;

	}

	public int getIndex() {
		return index;
	}

	public long getSystemTimeMills() {
		return systemTimeMills;
	}

	public String getTitle() {
		return title;
	}

	public double getValue() {
		return value;
	}

	private String title;
	private int index;
	private double value;
	private long systemTimeMills;

}
