/*
 * Models a saved-items list reply: a return code, a login status, the act strings, a Page and a
 * list of ItemEntity rows. Each ItemEntity describes one saved item with ids, name, icon, times,
 * prices, buy count and a local selection flag. The outer object only stores and returns the Page
 * and list references it is given.
 */
package com.priritec.qunongzhuang.entry;

import java.util.List;

public class CollectionEntry {
	private int return_code;
	private String act;
	private int user_login_status;
	private String act_2;
	private Page page;
	private List<ItemEntity> collect_list;
	public String getAct() {
		return act;
	}
	public String getAct_2() {
		return act_2;
	}
	public List<ItemEntity> getCollect_list() {
		return collect_list;
	}
	public Page getPage() {
		return page;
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
	public void setCollect_list(List<ItemEntity> collect_list) {
		this.collect_list = collect_list;
	}
	public void setPage(Page page) {
		this.page = page;
	}
	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}
	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}
	

	/**
	 * A non-static inner class, so creating one needs an enclosing instance, as in entry.new
	 * ItemEntity(), and each item keeps a reference to that CollectionEntry.
	 */
	public class ItemEntity {
		private String is_shop;
		private String icon;
		private String deal_id;
		private String id;
		private String name;
		private String add_time;
		private String format_add_time;
		/**
		 * Prices are floats, so decimal amounts such as 9.9 are held only approximately; format
		 * them before display or comparison.
		 */
		private float current_price;
		private float origin_price;
		private String sub_name;
		/**
		 * Kept as a String, unlike the float prices, so numeric use needs parsing by the caller.
		 */
		private String buy_count;
		/**
		 * Starts false; read with isCheck() and written with setIsCheck().
		 */
		private boolean isCheck;
		
		public String getAdd_time() {
			return add_time;
		}
		public String getBuy_count() {
			return buy_count;
		}
		public float getCurrent_price() {
			return current_price;
		}
		public String getDeal_id() {
			return deal_id;
		}
		public String getFormat_add_time() {
			return format_add_time;
		}
		public String getIcon() {
			return icon;
		}
		public String getId() {
			return id;
		}
		public String getIs_shop() {
			return is_shop;
		}
		public String getName() {
			return name;
		}
		public float getOrigin_price() {
			return origin_price;
		}
		public String getSub_name() {
			return sub_name;
		}
		public boolean isCheck() {
			return isCheck;
		}
		public void setAdd_time(String add_time) {
			this.add_time = add_time;
		}
		public void setBuy_count(String buy_count) {
			this.buy_count = buy_count;
		}
		public void setCurrent_price(float current_price) {
			this.current_price = current_price;
		}
		public void setDeal_id(String deal_id) {
			this.deal_id = deal_id;
		}
		public void setFormat_add_time(String format_add_time) {
			this.format_add_time = format_add_time;
		}
		public void setIcon(String icon) {
			this.icon = icon;
		}
		public void setId(String id) {
			this.id = id;
		}
		public void setIsCheck(boolean isCheck) {
			this.isCheck = isCheck;
		}
		public void setIs_shop(String is_shop) {
			this.is_shop = is_shop;
		}
		public void setName(String name) {
			this.name = name;
		}
		public void setOrigin_price(float origin_price) {
			this.origin_price = origin_price;
		}
		public void setSub_name(String sub_name) {
			this.sub_name = sub_name;
		}

	}
	
}
