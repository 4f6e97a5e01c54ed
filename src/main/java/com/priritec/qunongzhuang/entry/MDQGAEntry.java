/*
 * Adds merchant listing fields to MerchantBase: address, brand, city, category, distance, counts,
 * rating, area and supplier name. The only constructor passes the Parcel to MerchantBase and reads
 * nothing for this class, so every field declared here starts at 0 or null until its setter runs.
 * Because a constructor is declared, the default no-argument constructor does not exist, and
 * creating an instance always needs a Parcel.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;

import java.util.ArrayList;

public class MDQGAEntry extends MerchantBase {

	private String api_address;
	private int brand_id;
	private String brief;
	private String city_name;
	private String deal_cate_id;
	/**
	 * Distance is an int, while dp_count and good_rate beside it are Strings. Callers must convert
	 * those two before doing any arithmetic with them.
	 */
	private int distance;
	private String dp_count;
	private int event_count;
	private String good_rate;
	private ArrayList<String> group_point;
	private int is_dy;
	private String l_area;
	private String l_cate_type;
	private String mobile_brief;
	private String supplier_name;
	private int width;
	private int youhui_count;

	/**
	 * Hands the whole Parcel to MerchantBase; none of the fields below are read from it.
	 */
	public MDQGAEntry(Parcel in) {
		super(in);
	}

	public String getApi_address() {
		return api_address;
	}

	public int getBrand_id() {
		return brand_id;
	}

	public String getBrief() {
		return brief;
	}

	public String getCity_name() {
		return city_name;
	}

	public String getDeal_cate_id() {
		return deal_cate_id;
	}

	public int getDistance() {
		return distance;
	}

	public String getDp_count() {
		return dp_count;
	}

	public int getEvent_count() {
		return event_count;
	}

	public String getGood_rate() {
		return good_rate;
	}

	/**
	 * Returns the stored list itself, so changes made by a caller affect this object.
	 */
	public ArrayList<String> getGroup_point() {
		return group_point;
	}

	public int getIs_dy() {
		return is_dy;
	}

	public String getL_area() {
		return l_area;
	}

	/**
	 * Overrides the base accessor, so reads go to this class's own l_cate_type field rather than
	 * to any value MerchantBase holds.
	 */
	@Override
	public String getL_cate_type() {
		return l_cate_type;
	}

	public String getMobile_brief() {
		return mobile_brief;
	}

	public String getSupplier_name() {
		return supplier_name;
	}

	public int getWidth() {
		return width;
	}

	public int getYouhui_count() {
		return youhui_count;
	}

	public void setApi_address(String api_address) {
		this.api_address = api_address;
	}

	public void setBrand_id(int brand_id) {
		this.brand_id = brand_id;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setDeal_cate_id(String deal_cate_id) {
		this.deal_cate_id = deal_cate_id;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public void setDp_count(String dp_count) {
		this.dp_count = dp_count;
	}

	public void setEvent_count(int event_count) {
		this.event_count = event_count;
	}

	public void setGood_rate(String good_rate) {
		this.good_rate = good_rate;
	}

	public void setGroup_point(ArrayList<String> group_point) {
		this.group_point = group_point;
	}

	public void setIs_dy(int is_dy) {
		this.is_dy = is_dy;
	}

	public void setL_area(String l_area) {
		this.l_area = l_area;
	}

	/**
	 * Stores only in this class's field, so the value is seen through this class's getter and not
	 * through any storage inside MerchantBase.
	 */
	@Override
	public void setL_cate_type(String l_cate_type) {
		this.l_cate_type = l_cate_type;
	}

	public void setMobile_brief(String mobile_brief) {
		this.mobile_brief = mobile_brief;
	}

	public void setSupplier_name(String supplier_name) {
		this.supplier_name = supplier_name;
	}

	public void setWidth(int width) {
		this.width = width;
	}

	public void setYouhui_count(int youhui_count) {
		this.youhui_count = youhui_count;
	}

}
