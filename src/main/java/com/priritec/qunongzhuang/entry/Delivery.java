package com.priritec.qunongzhuang.entry;

/**
 * Delivery method named in an order.
 */
public class Delivery {
	private String name;

	public String getName() {
		return name;
	}
}
