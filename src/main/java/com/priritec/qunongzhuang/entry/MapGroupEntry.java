/*
 * Holds map-mode group-buy data: two action strings, a status value and a list of
 * Message_listEntity items. Each item keeps the shop details, prices, review counts and a
 * coordinate pair. Every value is stored and returned as it is, with no parsing or checks.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * 地图模式的团购数据
 */
public class MapGroupEntry {

	private String act;
	private String act_2;
	/**
	 * The list element type is the inner class below, so building elements needs a MapGroupEntry
	 * instance to enclose them.
	 */
	private ArrayList<Message_listEntity> item;
	private int status;

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public ArrayList<Message_listEntity> getItem() {
		return item;
	}

	public int getStatus() {
		return status;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}

	public void setItem(ArrayList<Message_listEntity> item) {
		this.item = item;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	/**
	 * This is a non-static inner class, so code outside MapGroupEntry can only create one through
	 * an enclosing instance, as in outer.new Message_listEntity().
	 */
	public class Message_listEntity {

		private String address;
		private String cate_id;
		private String city_id;
		/**
		 * The prices and the discount are Strings, so any comparison or arithmetic needs parsing
		 * first and must handle text that is not numeric.
		 */
		private String current_price;
		private String discount;
		private String dp_count;
		/**
		 * dp_count and the five numbered counts are independent Strings; nothing checks that the
		 * numbered ones add up to dp_count.
		 */
		private String dp_count_1;
		private String dp_count_2;
		private String dp_count_3;
		private String dp_count_4;
		private String dp_count_5;
		private String grade;
		private String icon;
		private String id;
		private String name;
		private String open_time;
		private String origin_price;
		private String shop_name;
		private String supplier_id;
		private String tel;
		/**
		 * The two coordinates are the only numeric fields in the item, stored as doubles and
		 * returned as they were set.
		 */
		private double xpoint;
		private double ypoint;

		public String getAddress() {
			return address;
		}

		public String getCate_id() {
			return cate_id;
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

		public String getIcon() {
			return icon;
		}

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getOpen_time() {
			return open_time;
		}

		public String getOrigin_price() {
			return origin_price;
		}

		public String getShop_name() {
			return shop_name;
		}

		public String getSupplier_id() {
			return supplier_id;
		}

		public String getTel() {
			return tel;
		}

		/**
		 * Returns 0.0 when no value has been set, so a zero coordinate cannot be told apart from a
		 * missing one.
		 */
		public double getXpoint() {
			return xpoint;
		}

		public double getYpoint() {
			return ypoint;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setCate_id(String cate_id) {
			this.cate_id = cate_id;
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

		public void setOpen_time(String open_time) {
			this.open_time = open_time;
		}

		public void setOrigin_price(String origin_price) {
			this.origin_price = origin_price;
		}

		public void setShop_name(String shop_name) {
			this.shop_name = shop_name;
		}

		public void setSupplier_id(String supplier_id) {
			this.supplier_id = supplier_id;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setXpoint(double xpoint) {
			this.xpoint = xpoint;
		}

		public void setYpoint(double ypoint) {
			this.ypoint = ypoint;
		}
	}

}
