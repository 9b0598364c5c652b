package com.dornenex.healthu.entity;

/**
 * One row of the two-record comparison: the index name, the value of each record, and the trend
 * icon (0 for none).
 */
public class PkItem {
	private String name;
	private String value;
	private String value2;
	private int type;

	public PkItem(String name, String value, String value2, int type) {
		this.name = name;
		this.value = value;
		this.value2 = value2;
		this.type = type;
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}

	public String getValue2() {
		return value2;
	}

	public int getType() {
		return type;
	}
}
