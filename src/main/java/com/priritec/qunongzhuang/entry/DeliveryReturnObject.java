/*
 * Wraps a delivery address list response: act and act_2 strings, a city name, a page title,
 * return_code and user_login_status ints, and a list of DeliveryEntry items. It has plain getters
 * and setters only. getItem returns the stored list itself, so changes made through it affect this
 * object, and it is null until set.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class DeliveryReturnObject {
	private String act;
	private String act_2;
	private String city_name;
	private int return_code;
	private int user_login_status;
	private String page_title;
	private ArrayList<DeliveryEntry> item;
	public String getAct() {
		return act;
	}
	public String getAct_2() {
		return act_2;
	}
	public String getCity_name() {
		return city_name;
	}
	public ArrayList<DeliveryEntry> getItem() {
		return item;
	}
	public String getPage_title() {
		return page_title;
	}
	public int getReturn_code() {
		return return_code;
	}
	public int getUser_login_status() {
		return user_login_status;
	}
	public void setAct(String act) {
		this.act = act;
	}
	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setItem(ArrayList<DeliveryEntry> item) {
		this.item = item;
	}
	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}
	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}
	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}
	
}
