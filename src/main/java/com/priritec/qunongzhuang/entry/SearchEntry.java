package com.priritec.qunongzhuang.entry;

/**
 * A search suggestion or history item: the keyword and how many deals match it.
 */
public class SearchEntry {
	private String name;
	private int count;

	public String getName() {
		return name;
	}

	public int getCount() {
		return count;
	}
}
