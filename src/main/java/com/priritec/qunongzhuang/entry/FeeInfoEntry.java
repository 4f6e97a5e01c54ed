package com.priritec.qunongzhuang.entry;

/**
 * One fee row of an order: a label such as 运费 and its amount text.
 */
public class FeeInfoEntry {
	private String item;
	private String value;

	public String getItem() {
		return item;
	}

	public String getValue() {
		return value;
	}
}
