/*
 * Holds one page of an order-list response: the order items, paging counters, a separate Page
 * object, a return code and a login status. Every member is a plain field with a getter and
 * setter, and no method reads or changes any other field.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * 订单列表
 */
public class OrderListsEntry {
	private String act ;
	private String act_2 ;
	private String city_name ;
	/**
	 * Stays null until setItem is called, and getItem hands back the same list object, so changes
	 * made by a caller show up here.
	 */
	private ArrayList<OrderListItem> item ;
	/**
	 * Together with pageRows and totalPages this is 0 until set. Nothing here checks that nowPage
	 * lies between 1 and totalPages.
	 */
	private int nowPage ;
	/**
	 * Stored apart from nowPage, pageRows and totalPages, and no code keeps the two sets of paging
	 * values in step.
	 */
	private com.priritec.qunongzhuang.entry.Page page ;
	private int pageRows ;
	private String page_title ;
	/**
	 * Gson's default naming fills this only from a key spelled return_code.
	 */
	private int return_code ;
	private int totalPages ;
	private int user_login_status ;
	public String getAct(){
		return this.act;
	}
	public String getAct_2(){
		return this.act_2;
	}
	public String getCity_name(){
		return this.city_name;
	}
	public ArrayList<OrderListItem> getItem(){
		return this.item;
	}
	public int getNowPage(){
		return this.nowPage;
	}
	public com.priritec.qunongzhuang.entry.Page getPage(){
		return this.page;
	}
	public int getPageRows(){
		return this.pageRows;
	}
	public String getPage_title(){
		return this.page_title;
	}
	public int getReturn_code(){
		return this.return_code;
	}
	public int getTotalPages(){
		return this.totalPages;
	}
	public int getUser_login_status(){
		return this.user_login_status;
	}
	public void setAct(String act){
		this.act = act;
	}
	public void setAct_2(String act_2){
		this.act_2 = act_2;
	}
	public void setCity_name(String city_name){
		this.city_name = city_name;
	}
	public void setItem(ArrayList<OrderListItem> item){
		this.item = item;
	}
	public void setNowPage(int nowPage){
		this.nowPage = nowPage;
	}
	public void setPage(com.priritec.qunongzhuang.entry.Page page){
		this.page = page;
	}
	public void setPageRows(int pageRows){
		this.pageRows = pageRows;
	}
	public void setPage_title(String page_title){
		this.page_title = page_title;
	}
	public void setReturn_code(int return_code){
		this.return_code = return_code;
	}
	public void setTotalPages(int totalPages){
		this.totalPages = totalPages;
	}
	public void setUser_login_status(int user_login_status){
		this.user_login_status = user_login_status;
	}
}
