/*
 * Gathers what an order submission carries: a list of CartData lines, consignee and contact
 * strings, region levels and ids as ints, and a float use_user_money. Every member only stores or
 * returns its field with no validation, so required fields and ranges are the caller's to enforce.
 * Unset ints read as 0, and unset strings and the list read as null.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class OrderFormEntry {
	/**
	 * Held by reference: setCartdata keeps the caller's list and getCartdata hands it back, so
	 * edits on either side show in the other.
	 */
	private ArrayList<CartData> cartdata;
	private String consignee;
	private String ecv_sn;
	private String ecv_pwd;

	private float use_user_money;

	private int delivery_id;

	private String postcode;

	private String phone;

	/**
	 * The four region levels are independent ints declared out of order; nothing ties lv1 through
	 * lv4 together, and an unset level reads as 0.
	 */
	private int region_lv3;

	private int region_lv2;

	/**
	 * An int here, while OrderDetailEntry stores payment_id as a String.
	 */
	private int payment_id;

	private String content;

	private int region_lv4;

	private String delivery_detail;

	private String send_mobile;

	private int region_lv1;

	public ArrayList<CartData> getCartdata() {
		return cartdata;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getContent() {
		return content;
	}

	public String getDelivery_detail() {
		return delivery_detail;
	}

	public int getDelivery_id() {
		return delivery_id;
	}

	public String getEcv_pwd() {
		return ecv_pwd;
	}

	public String getEcv_sn() {
		return ecv_sn;
	}

	public int getPayment_id() {
		return payment_id;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostcode() {
		return postcode;
	}

	public int getRegion_lv1() {
		return region_lv1;
	}

	public int getRegion_lv2() {
		return region_lv2;
	}

	public int getRegion_lv3() {
		return region_lv3;
	}

	public int getRegion_lv4() {
		return region_lv4;
	}

	public String getSend_mobile() {
		return send_mobile;
	}

	public float getUse_user_money() {
		return use_user_money;
	}

	public void setCartdata(ArrayList<CartData> cartdata) {
		this.cartdata = cartdata;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setDelivery_detail(String delivery_detail) {
		this.delivery_detail = delivery_detail;
	}

	public void setDelivery_id(int delivery_id) {
		this.delivery_id = delivery_id;
	}

	public void setEcv_pwd(String ecv_pwd) {
		this.ecv_pwd = ecv_pwd;
	}

	public void setEcv_sn(String ecv_sn) {
		this.ecv_sn = ecv_sn;
	}

	public void setPayment_id(int payment_id) {
		this.payment_id = payment_id;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setRegion_lv1(int region_lv1) {
		this.region_lv1 = region_lv1;
	}

	public void setRegion_lv2(int region_lv2) {
		this.region_lv2 = region_lv2;
	}

	public void setRegion_lv3(int region_lv3) {
		this.region_lv3 = region_lv3;
	}

	public void setRegion_lv4(int region_lv4) {
		this.region_lv4 = region_lv4;
	}

	public void setSend_mobile(String send_mobile) {
		this.send_mobile = send_mobile;
	}

	public void setUse_user_money(float use_user_money) {
		this.use_user_money = use_user_money;
	}

	/**
	 * Non-static inner class needing an enclosing OrderFormEntry, as in form.new CartData(). All
	 * five fields are ints defaulting to 0, so an unset num or goods_id reads as 0 rather than
	 * missing, and goods_id here is an int while OrderGoods keeps it as a String.
	 */
	public class CartData {

		private int num;

		private int goods_id;

		private int attr_value_a;

		private int attr_value_b;

		private int id;

		public int getAttr_value_a() {
			return attr_value_a;
		}

		public int getAttr_value_b() {
			return attr_value_b;
		}

		public int getGoods_id() {
			return goods_id;
		}

		public int getId() {
			return id;
		}

		public int getNum() {
			return num;
		}

		public void setAttr_value_a(int attr_value_a) {
			this.attr_value_a = attr_value_a;
		}

		public void setAttr_value_b(int attr_value_b) {
			this.attr_value_b = attr_value_b;
		}

		public void setGoods_id(int goods_id) {
			this.goods_id = goods_id;
		}

		public void setId(int id) {
			this.id = id;
		}

		public void setNum(int num) {
			this.num = num;
		}
	}
}
