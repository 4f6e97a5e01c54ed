/*
 * Holds one coupon list response: the city name, a count, the Coupons items, paging data and three
 * int status values. Fields are stored and returned as they are, with no checks between them.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * 优惠券列表实体类
 */
public class MTTicketListEntry {

	private String city_name;
	/**
	 * Kept apart from item, so it is not tied to item.size() and the two can differ.
	 */
	private int count;
	private ArrayList<Coupons> item;
	private Page page;
	/**
	 * Both return_code and status are plain ints that this class does not interpret.
	 */
	private int return_code;
	private int status;
	private int user_login_status;

	public String getCity_name() {
		return city_name;
	}

	public int getCount() {
		return count;
	}

	public ArrayList<Coupons> getItem() {
		return item;
	}

	public Page getPage() {
		return page;
	}

	public int getReturn_code() {
		return return_code;
	}

	public int getStatus() {
		return status;
	}

	public int getUser_login_status() {
		return user_login_status;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setItem(ArrayList<Coupons> item) {
		this.item = item;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}

}
