package com.priritec.qunongzhuang.entry;

/**
 * Paging block of a list reply: current page, page count and page size.
 */
public class Page {
	private int page;
	private int page_total;
	private int page_size;

	public int getPage() {
		return page;
	}

	public int getPage_total() {
		return page_total;
	}

	public int getPage_size() {
		return page_size;
	}
}
