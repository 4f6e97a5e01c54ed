/*
 * Carries one response of store data as plain state: an int status, the strings act and act_2, and
 * a list of StoreInfoItem records, each holding one store's fields as strings. Every member is a
 * bare getter or setter with no checks or conversion, so whatever fills the object decides what
 * the values hold. Nothing is derived, validated or shared between instances, and reads return
 * exactly what the last set stored, or null and 0 before any set.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class NewStoreInfoEntry {
	
	private String act;
	
	private String act_2;
	
	/**
	 * Stored and returned by reference with no copy, so a caller that changes the list after
	 * setMessage_list or getMessage_list changes this entry's list too; it stays null until set.
	 */
	private ArrayList<StoreInfoItem> message_list;
	
	/**
	 * This class gives no value a meaning; it reads 0 until setStatus is called.
	 */
	private int status;
	
	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public ArrayList<StoreInfoItem> getMessage_list() {
		return message_list;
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

	public void setMessage_list(ArrayList<StoreInfoItem> message_list) {
		this.message_list = message_list;
	}

	public void setStatus(int status) {
		this.status = status;
	}



	/**
	 * A non-static inner class, so each instance needs an enclosing NewStoreInfoEntry, as in
	 * entry.new StoreInfoItem(). Every field is a String, so any arithmetic on one needs parsing
	 * by the caller, which must also handle null.
	 */
	public class StoreInfoItem {

		private String id;
		
		private String name;
		
		private String address;
		
		private String grade;
		
		private String tel;
		
		private String open_time;
		
		private String brief;
		
		private String city_id;
		
		private String supplier_id;
		
		private String dp_count;

		/**
		 * xpoint and ypoint are separate strings with no pairing check; one can be set without the
		 * other.
		 */
		private String xpoint;
		
		private String ypoint;
		
		private String dp_count_1;
		
		private String dp_count_2;
		
		private String dp_count_3;
		
		private String dp_count_4;
		
		private String dp_count_5;

		public String getAddress() {
			return address;
		}

		public String getBrief() {
			return brief;
		}

		public String getCity_id() {
			return city_id;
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

		public String getId() {
			return id;
		}

		public String getName() {
			return name;
		}

		public String getOpen_time() {
			return open_time;
		}

		public String getSupplier_id() {
			return supplier_id;
		}

		public String getTel() {
			return tel;
		}

		public String getXpoint() {
			return xpoint;
		}

		public String getYpoint() {
			return ypoint;
		}

		public void setAddress(String address) {
			this.address = address;
		}

		public void setBrief(String brief) {
			this.brief = brief;
		}

		public void setCity_id(String city_id) {
			this.city_id = city_id;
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

		public void setId(String id) {
			this.id = id;
		}

		public void setName(String name) {
			this.name = name;
		}

		public void setOpen_time(String open_time) {
			this.open_time = open_time;
		}

		public void setSupplier_id(String supplier_id) {
			this.supplier_id = supplier_id;
		}

		public void setTel(String tel) {
			this.tel = tel;
		}

		public void setXpoint(String xpoint) {
			this.xpoint = xpoint;
		}

		public void setYpoint(String ypoint) {
			this.ypoint = ypoint;
		}
		
	}
	
}
