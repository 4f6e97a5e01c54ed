/*
 * Holds one paged list response: act and act_2, a status code, a Page and a list of NewListItem
 * records. Each item carries an id, name, prices, discount, grade, per-star counts, map
 * coordinates and an icon. All item values are kept as strings. getIcon is the only method that
 * changes data; it turns a leading-dot icon path into a full address by rewriting the field
 * itself.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

import unnamed.ApiUrls;

public class NewListEntry {

	
	private String act;
	private String act_2 ;
	private int status;
	private Page page;
	private ArrayList<NewListItem> message_list;

	/**
	 * NewListItem is a non-static inner class, so every instance is tied to an enclosing
	 * NewListEntry and must be created through one, for example entry.new NewListItem().
	 */
	public class NewListItem {
		private String id;
		private String brief; // optional - 简短描述
		/**
		 * Prices and discount are strings, so any arithmetic on them needs parsing and null
		 * handling by the caller.
		 */
		private String current_price;
		private String discount;
		private String dp_count;
		private String dp_count_1;
		private String dp_count_2;
		private String dp_count_3;
		private String dp_count_4;
		private String dp_count_5;		
		private String grade;
		private String icon;// optional
		
	
		private String name; // 名称
		private String origin_price;
		private String supplier_id;
		/**
		 * xpoint and ypoint are text coordinates, stored unparsed like the matching fields in
		 * MerchantBase.
		 */
		private String xpoint;
		private String ypoint;
		public String getBrief() {
			return brief;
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
		/**
		 * Unlike MerchantBase.getPreview, this writes the rewritten path back into icon. The first
		 * call with "./img/a.png" stores BASE_URL + "/img/a.png", and every later read sees the
		 * full address. Null and paths not starting with a dot are left as they are.
		 */
		public String getIcon() {
			
			// relative paths starting with "." are resolved against the site root
			if(icon != null && icon.indexOf(".") == 0){
				icon = ApiUrls.BASE_URL + icon.substring(1);
			}
			
			return icon;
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
		public String getXpoint() {
			return xpoint;
		}
		public String getYpoint() {
			return ypoint;
		}
		public void setBrief(String brief) {
			this.brief = brief;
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
		public void setXpoint(String xpoint) {
			this.xpoint = xpoint;
		}
		public void setYpoint(String ypoint) {
			this.ypoint = ypoint;
		}
		
		
	}

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	/**
	 * Returns the stored list itself, which is null until setMessage_list runs.
	 */
	public ArrayList<NewListItem> getMessage_list() {
		return message_list;
	}

	public Page getPage() {
		return page;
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

	public void setMessage_list(ArrayList<NewListItem> message_list) {
		this.message_list = message_list;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setStatus(int status) {
		this.status = status;
	}
	

}
