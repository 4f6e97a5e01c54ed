/*
 * Plain data holder for eight response values, each reached only through its getter and setter.
 * Gson's SerializedName maps the JSON key "return" onto the field returnX, because return is a
 * Java keyword and cannot name a field. The other field names match their keys as written.
 */
package com.priritec.qunongzhuangseller.entry;

import com.google.gson.annotations.SerializedName;

public class HotelResultOrderEntry {

	private String act;
	private String act_2;
	private String info;
	private String order_id;
	@SerializedName("return")
	private int	returnX;
	/**
	 * Stored as a String, so a numeric status arrives as text and must be parsed before any
	 * arithmetic.
	 */
	private String account_money_status;
	private String jump;
	private String page_title;

	public String getAccount_money_status() {
		return account_money_status;
	}

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public String getInfo() {
		return info;
	}

	public String getJump() {
		return jump;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getPage_title() {
		return page_title;
	}

	public int getReturnX() {
		return returnX;
	}

	public void setAccount_money_status(String account_money_status) {
		this.account_money_status = account_money_status;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}

	public void setInfo(String info) {
		this.info = info;
	}

	public void setJump(String jump) {
		this.jump = jump;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}

	public void setReturnX(int returnX) {
		this.returnX = returnX;
	}

}
