/*
 * Holds the result of a comment request: two act strings, a point value, a return code and a login
 * status. It is plain fields with getters and setters.
 */
package com.priritec.qunongzhuang.entry;

import com.google.gson.annotations.SerializedName;

/**
 * 评论返回的数据结果
 */
public class RequestComment {
	private String act ;

	private String act_2 ;

	/**
	 * A String, so a numeric use needs parsing that can handle null.
	 */
	private String point ;

	/**
	 * "return" is a Java keyword and cannot name a field, so this Gson annotation maps that JSON
	 * key onto return_code.
	 */
	@SerializedName(value = "return")
	private int return_code ;

	private int user_login_status ;
	public String getAct(){
		return this.act;
	}
	public String getAct_2(){
		return this.act_2;
	}
	public String getPoint(){
		return this.point;
	}
	public int getReturn_code(){
		return this.return_code;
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
	public void setPoint(String point){
		this.point = point;
	}
	public void setReturn_code(int return_code){
		this.return_code = return_code;
	}
	public void setUser_login_status(int user_login_status){
		this.user_login_status = user_login_status;
	}
}
