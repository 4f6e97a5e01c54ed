/*
 * Describes one first-level menu entry: a name, a selection flag, a category id, a content count,
 * a drawable id and the list of second-level CategoryTwoListItem entries under it. Fields are set
 * and read only through the accessors.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * 
 * 分类一级菜单实体类
 * */
public class CategoryOneListItem {
    private String name;
    private boolean isselect;
    private int cateid;//用于二级分类的 查找
    private int count;//该二级分类包含的 内容数目
    /**
     * Held by reference; filling it is the caller's job, and count is not derived from its size.
     */
    private ArrayList<CategoryTwoListItem> twolists;
    private int drawableId;//利用ID来找到对应的drawable	
    
	public int getCateid() {
		return cateid;
	}
	public int getCount() {
		return count;
	}
	public int getDrawableId() {
		return drawableId;
	}
	public String getName() {
		return name;
	}
	public ArrayList<CategoryTwoListItem> getTwolists() {
		return twolists;
	}
	public boolean isIsselect() {
		return isselect;
	}
	public void setCateid(int cateid) {
		this.cateid = cateid;
	}
	public void setCount(int count) {
		this.count = count;
	}
	public void setDrawableId(int drawableId) {
		this.drawableId = drawableId;
	}
	public void setIsselect(boolean isselect) {
		this.isselect = isselect;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setTwolists(ArrayList<CategoryTwoListItem> twolists) {
		this.twolists = twolists;
	}
    
    
}
