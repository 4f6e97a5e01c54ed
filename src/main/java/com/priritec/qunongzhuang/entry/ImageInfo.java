/*
 * Holds one image record whose values are all Strings: id, store location, description, creation
 * time and click count. Only getImage does more than return a field, because it builds a full
 * address from the stored partial path.
 */
package com.priritec.qunongzhuang.entry;

import unnamed.ApiUrls;

/**
 * 图片信息
 */
public class ImageInfo {
	private String image;

	/**
	 * 获取图片
	 * 因为返回的图片地址不完整,所以加上前缀
	 */
	public String getImage() {
		// Drops the first character of the stored path and puts BASE_URL in front of it. For
		// example "/upload/a.jpg" becomes BASE_URL + "upload/a.jpg". A null path throws
		// NullPointerException, and an empty one throws StringIndexOutOfBoundsException.
		return ApiUrls.BASE_URL + image.substring(1);
	}

	/**
	 * Stores the raw path, so a value read with getImage and passed back in here would get the
	 * prefix added a second time.
	 */
	public void setImage(String image) {
		this.image = image;
	}

	// id
	private String id;
	// 所在商家门店
	private String supplier_location_id;
	// 描述
	private String brief;
	// 创建时间
	private String create_time;
	// 所有用户点击次数
	private String click_count;

	public String getId() {
		return id;
	}

	public String getSupplier_location_id() {
		return supplier_location_id;
	}

	public String getBrief() {
		return brief;
	}

	public String getCreate_time() {
		return create_time;
	}

	public String getClick_count() {
		return click_count;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setSupplier_location_id(String supplier_location_id) {
		this.supplier_location_id = supplier_location_id;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	public void setClick_count(String click_count) {
		this.click_count = click_count;
	}
}
