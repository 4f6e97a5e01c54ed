package com.priritec.qunongzhuang.entry;

/**
 * Reply of adding, removing or deleting collected goods.
 */
public class CollectionResult {
	private int return_code;
	private int status;
	private String info;

	public int getReturn_code() {
		return return_code;
	}

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}
}
