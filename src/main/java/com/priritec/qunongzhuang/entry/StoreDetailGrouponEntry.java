package com.priritec.qunongzhuang.entry;

/**
 * One deal, goods or coupon offered by a store on its detail page.
 */
public class StoreDetailGrouponEntry {
	private String id;
	private String img;
	private String name;
	private String brief;
	private String buy_count;
	private float current_price;
	private float origin_price;

	public String getId() {
		return id;
	}

	public String getImg() {
		return img;
	}

	public String getName() {
		return name;
	}

	public String getBrief() {
		return brief;
	}

	public String getBuy_count() {
		return buy_count;
	}

	public float getCurrent_price() {
		return current_price;
	}

	public float getOrigin_price() {
		return origin_price;
	}
}
