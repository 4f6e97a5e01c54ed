/*
 * Holds one menu group: a group name, its item labels as a string array, and an isflod flag, each
 * kept and returned unchanged by a getter and setter.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 同学录 职业菜单实体类
 * */
public class AllCategoryEntry {
	private String groupname;
	private String[] lists;
	private boolean isflod;
	public String getGroupname() {
		return groupname;
	}
	public String[] getLists() {
		return lists;
	}
	public boolean isIsflod() {
		return isflod;
	}
	public void setGroupname(String groupname) {
		this.groupname = groupname;
	}
	public void setIsflod(boolean isflod) {
		this.isflod = isflod;
	}
	public void setLists(String[] lists) {
		this.lists = lists;
	}
    
}
