/*
 * Holds one order's summary data: ids and times as strings, a count, money amounts as both floats
 * and formatted strings, and lists of coupons, deal order items and OrderGoods. OrderDetailEntry
 * extends it, so any field added here appears on every detail object too. Each member only stores
 * or returns a field.
 */
package com.priritec.qunongzhuang.entry;

import com.priritec.qunongzhuang.entry.newEntry.DealOrderItem;

import java.util.ArrayList;

public class OrderListItem {
	
	private String create_time;
	private String create_time_format;
	private String delivery_status;
	private ArrayList<CouponList> coupon_list;
	private String id;
	/**
	 * Reads 0 when never set.
	 */
	private int num;
	/**
	 * The *_format strings and the float money and total_money are set independently; nothing here
	 * derives one from the other, so they agree only if the filler sets both.
	 */
	private String money_format;
	private String total_money_format;
	private float money;
	private float total_money;
	private String status;
	private String sn;
	/**
	 * deal_order_item and orderGoods are separate lists with no link in this class; both are held
	 * by reference and are null until set.
	 */
	private ArrayList<DealOrderItem> deal_order_item;
	private ArrayList<OrderGoods> orderGoods;

	public ArrayList<CouponList> getCoupon_list() {
		return coupon_list;
	}

	public void setCoupon_list(ArrayList<CouponList> coupon_list) {
		this.coupon_list = coupon_list;
	}

	public String getDelivery_status() {
		return delivery_status;
	}

	public void setDelivery_status(String delivery_status) {
		this.delivery_status = delivery_status;
	}

	public String getCreate_time_format() {
		return create_time_format;
	}

	public void setCreate_time_format(String create_time_format) {
		this.create_time_format = create_time_format;
	}

	public String getMoney_format() {
		return money_format;
	}

	public void setMoney_format(String money_format) {
		this.money_format = money_format;
	}

	public String getTotal_money_format() {
		return total_money_format;
	}

	public void setTotal_money_format(String total_money_format) {
		this.total_money_format = total_money_format;
	}

	public ArrayList<DealOrderItem> getDeal_order_item() {
		return deal_order_item;
	}

	public void setDeal_order_item(ArrayList<DealOrderItem> deal_order_item) {
		this.deal_order_item = deal_order_item;
	}

	public String getSn() {
		return sn;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public ArrayList<OrderGoods> getOrderGoods() {
		return orderGoods;
	}

	public void setOrderGoods(ArrayList<OrderGoods> orderGoods) {
		this.orderGoods = orderGoods;
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public int getNum() {
		return num;
	}

	public void setNum(int num) {
		this.num = num;
	}

	public String getCreate_time() {
		return create_time;
	}

	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}

	

	public float getMoney() {
		return money;
	}

	public void setMoney(float money) {
		this.money = money;
	}

	public float getTotal_money() {
		return total_money;
	}

	public void setTotal_money(float total_money) {
		this.total_money = total_money;
	}

	public String getStatus() {
		return status;
	}

	public void setStatus(String status) {
		this.status = status;
	}

}
