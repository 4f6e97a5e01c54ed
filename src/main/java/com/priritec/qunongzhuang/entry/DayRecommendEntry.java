/*
 * Models a daily recommendation response made of a status int, two act strings and a list of
 * DayGroup items. Each item carries name, price, discount and grade strings, five dp_count
 * variants, an icon path and xpoint/ypoint coordinates as doubles. Values move through plain
 * getters and setters. The one derived value is DayGroup.getIcon, which prefixes ApiUrls.BASE_URL
 * to icon paths that begin with a dot.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

import unnamed.ApiUrls;

public class DayRecommendEntry {
	private String act;
	private String act_2;
	/**
	 * Stays null until set. getMessage_list returns this same list, so callers that add or remove
	 * items change this entry.
	 */
	private ArrayList<DayGroup> message_list;
	private int status;
	
	public String getAct()
	{
		return this.act;
	}
	public void setAct(String act)
	{
		this.act = act;
	}
	public String getAct_2()
	{
		return this.act_2;
	}
	public void setAct_2(String act_2)
	{
		this.act_2 = act_2;
	}
	public ArrayList<DayGroup> getMessage_list()
	{
		return this.message_list;
	}
	public void setMessage_list(ArrayList<DayGroup> message_list)
	{
		this.message_list = message_list;
	}
	public int getStatus()
	{
		return this.status;
	}
	public void setStatus(int status)
	{
		this.status = status;
	}
	
	/**
	 * An inner, non-static class, so creating a DayGroup with new needs an enclosing
	 * DayRecommendEntry instance. Every value except the two coordinates is kept as a string.
	 */
	public class DayGroup
	{
		private String brief;
		private String city_id;
		private String current_price;
		private String discount;
		private String dp_count;
		private String dp_count_1;
		private String dp_count_2;
		private String dp_count_3;
		private String dp_count_4;
		private String dp_count_5;
		private String grade;
		private String icon;
		private String id;
		private String name;
		private String origin_price;
		private String supplier_id;
		/**
		 * Doubles default to 0.0, so an item whose coordinates were never set reads as 0.0, 0.0
		 * rather than as missing.
		 */
		private double xpoint;
		private double ypoint;
		public String getBrief() {
			return brief;
		}
		public String getCity_id() {
			return city_id;
		}
		public String getCurrent_price() {
			return current_price;
		}
		public String getDiscount() {
			return discount;
		}
		public String getDp_count() {
			return dp_count;
		}
		public String getDp_count_1() {
			return dp_count_1;
		}
		public String getDp_count_2() {
			return dp_count_2;
		}
		public String getDp_count_3() {
			return dp_count_3;
		}
		public String getDp_count_4() {
			return dp_count_4;
		}
		public String getDp_count_5() {
			return dp_count_5;
		}
		public String getGrade() {
			return grade;
		}
		// 相对路径（以"."开头）补全为站点地址
		public String getIcon() 
		{
			// indexOf(".")==0 holds only when the path begins with a dot. In that case
			// substring(1) drops the dot and BASE_URL is put in front, so "./upload/a.png" becomes
			// BASE_URL + "/upload/a.png". "img/a.png" is returned unchanged because its first dot
			// is not at index 0. An empty icon is returned as is, and a null icon throws
			// NullPointerException.
			return (icon.indexOf(".")==0)? ApiUrls.BASE_URL+icon.substring(1) : icon;
			
		}
		public String getId() {
			return id;
		}
		public String getName() {
			return name;
		}
		public String getOrigin_price() {
			return origin_price;
		}
		public String getSupplier_id() {
			return supplier_id;
		}
		public double getXpoint() {
			return xpoint;
		}
		public double getYpoint() {
			return ypoint;
		}
		public void setBrief(String brief) {
			this.brief = brief;
		}
		public void setCity_id(String city_id) {
			this.city_id = city_id;
		}
		public void setCurrent_price(String current_price) {
			this.current_price = current_price;
		}
		public void setDiscount(String discount) {
			this.discount = discount;
		}
		public void setDp_count(String dp_count) {
			this.dp_count = dp_count;
		}
		public void setDp_count_1(String dp_count_1) {
			this.dp_count_1 = dp_count_1;
		}
		public void setDp_count_2(String dp_count_2) {
			this.dp_count_2 = dp_count_2;
		}
		public void setDp_count_3(String dp_count_3) {
			this.dp_count_3 = dp_count_3;
		}
		public void setDp_count_4(String dp_count_4) {
			this.dp_count_4 = dp_count_4;
		}
		public void setDp_count_5(String dp_count_5) {
			this.dp_count_5 = dp_count_5;
		}
		public void setGrade(String grade) {
			this.grade = grade;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setOrigin_price(String origin_price) {
			this.origin_price = origin_price;
		}
		public void setSupplier_id(String supplier_id) {
			this.supplier_id = supplier_id;
		}
		public void setXpoint(double xpoint) {
			this.xpoint = xpoint;
		}
		public void setYpoint(double ypoint) {
			this.ypoint = ypoint;
		}
		
	}
}
