/*
 * Holds one lottery ticket as read from a reply; image, title, creation time and sn are all kept
 * as text.
 */
package com.priritec.qunongzhuang.entry;

/**
 * One lottery ticket of the user.
 */
public class LotteryEntry {
	private String image;
	private String title;
	private String create_time;
	private String sn;

	public String getImage() {
		return image;
	}

	public String getTitle() {
		return title;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getSn() {
		return sn;
	}
}
