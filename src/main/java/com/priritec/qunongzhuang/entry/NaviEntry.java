/*
 * Keeps the current choice on a two-level selection screen: which tab is open, the selected first-
 * and second-level entries, the category and category-type ids, and a map of filter options. The
 * static constants name the tab numbers and the option values; the class itself only stores what
 * its setters are given and checks nothing.
 */
package com.priritec.qunongzhuang.entry;

import java.util.Map;

/**
 * 
 * 大条与小条的选择界面保存类
 */
public class NaviEntry {

	/**
	 * Tabs run CATEGORIES 0, AREA 1, SORT 2, FILTER 3, while AREA_BUSINESS and AREA_SUBWAY reuse 1
	 * and 2. A bare 1 therefore means AREA as a tab but AREA_BUSINESS as an area choice, and only
	 * the field holding it tells which.
	 */
	public static final int AREA = 1;// 区域
	public static final int CATEGORIES = 0;// 分类
	public static final int SORT = 2;//智能排序

	public static final int FILTER = 3;// 筛选

	public static final int AREA_BUSINESS = 1;// 商圈
	public static final int AREA_SUBWAY = 2;// 地铁沿线

	public static final String DINE = "dine";
	public static final int DINE_AZONIC = 1;// 无偏好
	public static final int DINE_SINGLE = 2;// 单人
	public static final int DINE_DOUBLE = 3;// 双人
	public static final int DINE_THREETOFORE = 4;// 3-4人
	public static final int DINE_FIVETOTEN = 5;// 5-10人
	public static final int DINE_UPTEN = 6;// 10人以上
	public static final int DINE_CHIT = 7;
	public static final int DINE_OTHER = 8;// 其他
	 
	public static final String NOBOOK = "nobook";
	public static final int NOBOOKCHECK = 1;// 选中状态
	public static final String HOLIDY = "holidy";
	public static final int HOLIDYCHECK = 1;// 选中状态
	private int tab;
	/**
	 * cateid and catetypeid start at -1 rather than 0, so an unset id differs from 0; the other
	 * ints start at 0.
	 */
	private int cateid = -1;
	private int catetypeid = -1;
	private  int oneselect;
	private  int twoselect;
	/**
	 * filtermap is null until setFiltermap runs and is kept by reference, so later changes to the
	 * caller's map show through getFiltermap.
	 */
	private Map<String, Integer> filtermap;

	private int twocategory;

	public int getCateid() {
		return cateid;
	}

	public int getCatetypeid() {
		return catetypeid;
	}

	public Map<String, Integer> getFiltermap() {
		return filtermap;
	}

	
	public int getOneselect() {
		return oneselect;
	}

	public int getTab() {
		return tab;
	}

	public int getTwocategory() {
		return twocategory;
	}

	public int getTwoselect() {
		return twoselect;
	}

	public void setCateid(int cateid) {
		this.cateid = cateid;
	}

	public void setCatetypeid(int catetypeid) {
		this.catetypeid = catetypeid;
	}

	public void setFiltermap(Map<String, Integer> filtermap) {
		this.filtermap = filtermap;
	}

	 
	public void setOneselect(int oneselect) {
		this.oneselect = oneselect;
	}

	public void setTab(int tab) {
		this.tab = tab;
	}

	public void setTwocategory(int twocategory) {
		this.twocategory = twocategory;
	}

	public void setTwoselect(int twoselect) {
		this.twoselect = twoselect;
	}

}
