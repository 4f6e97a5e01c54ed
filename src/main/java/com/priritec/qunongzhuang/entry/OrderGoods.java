/*
 * Holds one goods line of an order: prices and totals both as floats and as preformatted strings,
 * delivery and coupon details, identifiers as strings, and a few boolean flags. The TYPE_
 * constants give four int values for the type field, but setType accepts any int. Every other
 * member simply stores or returns a field, and no value is derived from another.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class OrderGoods {

	/**
	 * Values 0 to 3 for the type field; since an int field starts at 0, a new OrderGoods reads as
	 * TYPE_UNPAY until setType is called.
	 */
	public static final int TYPE_UNPAY = 0;
	public static final int TYPE_UNCONSUME = 1;
	public static final int TYPE_UNCOMMENT = 2;
	public static final int TYPE_REFUND = 3;
	
	/**
	 * price_format and price are kept apart, as are total_money_format and total_money; setting a
	 * number does not update its formatted string, so both must be set for them to agree.
	 */
	private String price_format;
	private int id;
	private String state;
	private float price;
	private String image;
	/**
	 * Booleans default to false, so isFirstOfTheOrder, paystate and isChecked all read false until
	 * set.
	 */
	private boolean isFirstOfTheOrder;
	private int num;
	private String is_coupon;
	private String kd_sn;
	private String total_money_format;
	private String kd_com;
	private String name;
	private String delivery_status;
	/**
	 * Stored and returned by reference, not copied, and null until setCoupon_list runs.
	 */
	private ArrayList<CouponList> coupon_list;
	private String is_arrival;
	private boolean paystate;
	private String order_id;
	private boolean isChecked;
	private float total_money;
	private String dp_id;
	private int type;
	/**
	 * A String here, while CartData in OrderFormEntry keeps goods_id as an int.
	 */
	private String goods_id;
	private String attr_content;
	
	public String getAttr_content() {
		return attr_content;
	}

	public void setAttr_content(String attr_content) {
		this.attr_content = attr_content;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getDp_id() {
		return dp_id;
	}

	public void setDp_id(String dp_id) {
		this.dp_id = dp_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public float getTotal_money() {
		return total_money;
	}

	public void setTotal_money(float total_money) {
		this.total_money = total_money;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	public boolean isPaystate() {
		return paystate;
	}

	public void setPaystate(boolean paystate) {
		this.paystate = paystate;
	}

	public String getIs_arrival() {
		return is_arrival;
	}

	public void setIs_arrival(String is_arrival) {
		this.is_arrival = is_arrival;
	}

	public String getDelivery_status() {
		return delivery_status;
	}

	public void setDelivery_status(String delivery_status) {
		this.delivery_status = delivery_status;
	}

	public ArrayList<CouponList> getCoupon_list() {
		return coupon_list;
	}

	public void setCoupon_list(ArrayList<CouponList> coupon_list) {
		this.coupon_list = coupon_list;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getGoods_id() {
		return goods_id;
	}

	public void setGoods_id(String goods_id) {
		this.goods_id = goods_id;
	}

	public String getKd_com() {
		return kd_com;
	}

	public void setKd_com(String kd_com) {
		this.kd_com = kd_com;
	}

	public String getKd_sn() {
		return kd_sn;
	}

	public void setKd_sn(String kd_sn) {
		this.kd_sn = kd_sn;
	}

	public String getTotal_money_format() {
		return total_money_format;
	}

	public void setTotal_money_format(String total_money_format) {
		this.total_money_format = total_money_format;
	}

	public String getIs_coupon() {
		return is_coupon;
	}

	public void setIs_coupon(String is_coupon) {
		this.is_coupon = is_coupon;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getPrice_format() {
		return price_format;
	}

	public void setPrice_format(String price_format) {
		this.price_format = price_format;
	}

	public int getId() {
		return id;
	}

	public void setId(int id) {
		this.id = id;
	}

	public String getState() {
		return state;
	}

	public void setState(String state) {
		this.state = state;
	}

	public float getPrice() {
		return price;
	}

	public void setPrice(float price) {
		this.price = price;
	}

	public String getImage() {
		return image;
	}

	public void setImage(String image) {
		this.image = image;
	}

	public boolean isFirstOfTheOrder() {
		return isFirstOfTheOrder;
	}

	/**
	 * The setter is named setIsFirstOfTheOrder while the getter is isFirstOfTheOrder, so tools
	 * that pair accessors by JavaBeans naming see two different property names.
	 */
	public void setIsFirstOfTheOrder(boolean isFirstOfTheOrder) {
		this.isFirstOfTheOrder = isFirstOfTheOrder;
	}
	
}
