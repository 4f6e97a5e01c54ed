/*
 * Holds one delivery address as entered: consignee, a delivery string, four region levels, a
 * detail line, phone and postcode. It is a plain holder with getters and setters only. Unlike
 * DeliveryEntry, it has no id or is_default field and is not Parcelable.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 添加地址
 */
public class DeliveryAddressEntry {

	private String consignee;
	private String delivery;
	/**
	 * The four region levels are independent strings, and nothing here checks that a lower level
	 * is set only when the higher ones are. Any level that is never set stays null.
	 */
	private String region_lv1;
	private String region_lv2;
	private String region_lv3;
	private String region_lv4;
	private String delivery_detail;
	private String phone;
	private String postcode;
	public String getConsignee() {
		return consignee;
	}
	public String getDelivery() {
		return delivery;
	}
	public String getDelivery_detail() {
		return delivery_detail;
	}
	public String getPhone() {
		return phone;
	}
	public String getPostcode() {
		return postcode;
	}
	public String getRegion_lv1() {
		return region_lv1;
	}
	public String getRegion_lv2() {
		return region_lv2;
	}
	public String getRegion_lv3() {
		return region_lv3;
	}
	public String getRegion_lv4() {
		return region_lv4;
	}
	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}
	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}
	public void setDelivery_detail(String delivery_detail) {
		this.delivery_detail = delivery_detail;
	}
	public void setPhone(String phone) {
		this.phone = phone;
	}
	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}
	public void setRegion_lv1(String region_lv1) {
		this.region_lv1 = region_lv1;
	}
	public void setRegion_lv2(String region_lv2) {
		this.region_lv2 = region_lv2;
	}
	public void setRegion_lv3(String region_lv3) {
		this.region_lv3 = region_lv3;
	}
	public void setRegion_lv4(String region_lv4) {
		this.region_lv4 = region_lv4;
	}
	
}
