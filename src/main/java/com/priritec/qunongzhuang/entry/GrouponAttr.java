/*
 * Groups two lists of Attr entries, each paired with a title String and two int values, together
 * with a String-to-String map, an untyped Object value and a two-dimensional grid of
 * Compositeattraibute cells. The outer class and both inner classes only store values. Setters
 * replace references and getters hand back those same references, so callers share, and can
 * change, the lists, map and array they receive.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;
import java.util.Map;

public class GrouponAttr {
	/**
	 * These are public compile-time String constants, so other classes reach them through
	 * GrouponAttr without an instance, and the compiler inlines their text at each use.
	 */
	public static final String _FORMAT = "_format";
	public static final String ATTR_PRICE_ = "attr_price_";
	public static final String ATTR_SCORE_ = "attr_score_";
	public static final String ARRR_LIMIT_NUM="attr_limit_num_";
	/**
	 * Declared as Object, so a reader must check its type and cast before use.
	 */
	private Object attr_1_2;
	private ArrayList<Attr> attr_1;
	private ArrayList<Attr> attr_2;
	private Map<String,String> attr1and2;
	/**
	 * This is an array of arrays, so rows may differ in length and cells may be null. Nothing here
	 * sizes or fills it.
	 */
	private Compositeattraibute[][] compositeattraibutes;

	private String attr_title_1;
	private String attr_title_2;
	/**
	 * These ints start at 0 until set, and nothing here ties them to the sizes of attr_1 or
	 * attr_2.
	 */
	private int selected_attr_1;
	private int selected_attr_2;
	private int has_attr_1;
	private int has_attr_2;

	public Compositeattraibute[][] getCompositeattraibutes() {
		return compositeattraibutes;
	}

	public void setCompositeattraibutes(Compositeattraibute[][] compositeattraibutes) {
		this.compositeattraibutes = compositeattraibutes;
	}

	
	public Object getAttr_1_2() {
		return attr_1_2;
	}

	public void setAttr_1_2(Object attr_1_2) {
		this.attr_1_2 = attr_1_2;
	}

	
	public ArrayList<Attr> getAttr_1() {
		return attr_1;
	}

	public void setAttr_1(ArrayList<Attr> attr_1) {
		this.attr_1 = attr_1;
	}

	public ArrayList<Attr> getAttr_2() {
		return attr_2;
	}

	public void setAttr_2(ArrayList<Attr> attr_2) {
		this.attr_2 = attr_2;
	}

	public String getAttr_title_1() {
		return attr_title_1;
	}

	public void setAttr_title_1(String attr_title_1) {
		this.attr_title_1 = attr_title_1;
	}

	public String getAttr_title_2() {
		return attr_title_2;
	}

	public void setAttr_title_2(String attr_title_2) {
		this.attr_title_2 = attr_title_2;
	}

	public int getSelected_attr_1() {
		return selected_attr_1;
	}

	public void setSelected_attr_1(int selected_attr_1) {
		this.selected_attr_1 = selected_attr_1;
	}

	public int getSelected_attr_2() {
		return selected_attr_2;
	}

	public void setSelected_attr_2(int selected_attr_2) {
		this.selected_attr_2 = selected_attr_2;
	}

	public int getHas_attr_1() {
		return has_attr_1;
	}

	public void setHas_attr_1(int has_attr_1) {
		this.has_attr_1 = has_attr_1;
	}

	public int getHas_attr_2() {
		return has_attr_2;
	}

	public void setHas_attr_2(int has_attr_2) {
		this.has_attr_2 = has_attr_2;
	}

	/**
	 * This is a non-static inner class, so creating one needs an enclosing instance, written as
	 * group.new Attr(). Each Attr also keeps a hidden reference to that GrouponAttr.
	 */
	public class Attr {
		String attr_image;
		String attr_price_format;
		String attr_name;
		int attr_price;
		String attr_id;
		public Attr(){
			
		}
		public String getAttr_image() {
			return attr_image;
		}
		public void setAttr_image(String attr_image) {
			this.attr_image = attr_image;
		}
		public String getAttr_price_format() {
			return attr_price_format;
		}
		public void setAttr_price_format(String attr_price_format) {
			this.attr_price_format = attr_price_format;
		}
		public String getAttr_name() {
			return attr_name;
		}
		public void setAttr_name(String attr_name) {
			this.attr_name = attr_name;
		}
		public int getAttr_price() {
			return attr_price;
		}
		public void setAttr_price(int attr_price) {
			this.attr_price = attr_price;
		}
		public String getAttr_id() {
			return attr_id;
		}
		public void setAttr_id(String attr_id) {
			this.attr_id = attr_id;
		}
		
	}

	/**
	 * Also non-static, with public fields and no accessors. price is a float while score is a
	 * String.
	 */
	public class Compositeattraibute {
		public String format;
		public float price;
		public String score;
		public int number;
		
	}

}
