/*
 * Holds the full detail record of one group-buy deal as a plain bean, with no logic of its own.
 * Each field has one getter and one setter that read or store it directly, so the object is filled
 * field by field and then read back. Nested data such as the gallery, related deals, comments and
 * supplier locations are kept as lists of other entry types. Until a setter runs, numbers stay 0
 * and strings and lists stay null, and nothing in the class checks one field against another.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class GrouponDetailEntry {

	private String address;
	/**
	 * Yes/no style values such as this one, has_attr, has_delivery and is_collect are kept as
	 * ints; the class gives no meaning to any particular value.
	 */
	private int any_refund;
	private GrouponAttr attr;
	private float avg_point;
	private ArrayList<String> big_gallery;
	private int buy_count;
	/**
	 * Current and original price are floats that are stored side by side; no discount or
	 * difference is worked out here.
	 */
	private float cur_price;
	/**
	 * Deals, comments and supplier locations are held as lists of other entry types, and each
	 * stays null until its setter is called.
	 */
	private ArrayList<GroupBase> deal_other;
	private String goods_desc;
	private int goods_id;
	private int has_attr;
	private int has_delivery;
	private String image;
	private int is_collect;
	/**
	 * Unlike buy_count, the comment count is kept as a String, so a caller who needs it as a
	 * number must parse it and handle text that is not numeric.
	 */
	private String message_count;
	private ArrayList<Comment> message_list;
	private String notes;
	private float ori_price;
	private String sp_detail;
	/**
	 * Two location ids are held: this one as an int and supplier_location_id as a String. No link
	 * between them is kept, so setting one leaves the other unchanged.
	 */
	private int sp_location_id;
	private String sp_tel;
	private String supplier_location_id;
	private ArrayList<SupplierBase> supplier_location_list;
	private String title;
	/**
	 * The upper and lower per-user purchase limits are stored as given; nothing checks that the
	 * minimum is at most the maximum.
	 */
	private int user_max_bought;
	private int user_min_bought;

	public String getAddress() {
		return address;
	}

	public int getAny_refund() {
		return any_refund;
	}

	public GrouponAttr getAttr() {
		return attr;
	}

	public float getAvg_point() {
		return avg_point;
	}

	/**
	 * Returns the stored list itself rather than a copy, so a caller that adds or removes items
	 * changes this object.
	 */
	public ArrayList<String> getBig_gallery() {
		return big_gallery;
	}

	public int getBuy_count() {
		return buy_count;
	}

	public float getCur_price() {
		return cur_price;
	}

	public ArrayList<GroupBase> getDeal_other() {
		return deal_other;
	}

	public String getGoods_desc() {
		return goods_desc;
	}

	public int getGoods_id() {
		return goods_id;
	}

	public int getHas_attr() {
		return has_attr;
	}

	public int getHas_delivery() {
		return has_delivery;
	}

	public String getImage() {
		return image;
	}

	public int getIs_collect() {
		return is_collect;
	}

	public String getMessage_count() {
		return message_count;
	}

	public ArrayList<Comment> getMessage_list() {
		return message_list;
	}

	public String getNotes() {
		return notes;
	}

	public float getOri_price() {
		return ori_price;
	}

	public String getSp_detail() {
		return sp_detail;
	}

	public int getSp_location_id() {
		return sp_location_id;
	}

	public String getSp_tel() {
		return sp_tel;
	}

	public String getSupplier_location_id() {
		return supplier_location_id;
	}

	public ArrayList<SupplierBase> getSupplier_location_list() {
		return supplier_location_list;
	}

	public String getTitle() {
		return title;
	}

	public int getUser_max_bought() {
		return user_max_bought;
	}

	public int getUser_min_bought() {
		return user_min_bought;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAny_refund(int any_refund) {
		this.any_refund = any_refund;
	}

	public void setAttr(GrouponAttr attr) {
		this.attr = attr;
	}

	public void setAvg_point(float avg_point) {
		this.avg_point = avg_point;
	}

	/**
	 * Stores the caller's list reference, so later changes made through that reference show up
	 * here.
	 */
	public void setBig_gallery(ArrayList<String> big_gallery) {
		this.big_gallery = big_gallery;
	}

	public void setBuy_count(int buy_count) {
		this.buy_count = buy_count;
	}

	public void setCur_price(float cur_price) {
		this.cur_price = cur_price;
	}

	public void setDeal_other(ArrayList<GroupBase> deal_other) {
		this.deal_other = deal_other;
	}

	public void setGoods_desc(String goods_desc) {
		this.goods_desc = goods_desc;
	}

	public void setGoods_id(int goods_id) {
		this.goods_id = goods_id;
	}

	public void setHas_attr(int has_attr) {
		this.has_attr = has_attr;
	}

	public void setHas_delivery(int has_delivery) {
		this.has_delivery = has_delivery;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public void setIs_collect(int is_collect) {
		this.is_collect = is_collect;
	}

	public void setMessage_count(String message_count) {
		this.message_count = message_count;
	}

	public void setMessage_list(ArrayList<Comment> message_list) {
		this.message_list = message_list;
	}

	public void setNotes(String notes) {
		this.notes = notes;
	}

	public void setOri_price(float ori_price) {
		this.ori_price = ori_price;
	}

	public void setSp_detail(String sp_detail) {
		this.sp_detail = sp_detail;
	}

	public void setSp_location_id(int sp_location_id) {
		this.sp_location_id = sp_location_id;
	}

	public void setSp_tel(String sp_tel) {
		this.sp_tel = sp_tel;
	}

	public void setSupplier_location_id(String supplier_location_id) {
		this.supplier_location_id = supplier_location_id;
	}

	public void setSupplier_location_list(
			ArrayList<SupplierBase> supplier_location_list) {
		this.supplier_location_list = supplier_location_list;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public void setUser_max_bought(int user_max_bought) {
		this.user_max_bought = user_max_bought;
	}

	public void setUser_min_bought(int user_min_bought) {
		this.user_min_bought = user_min_bought;
	}

}
