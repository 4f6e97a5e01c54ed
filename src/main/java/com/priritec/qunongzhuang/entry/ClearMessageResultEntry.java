/*
 * Holds the reply to clearing all messages: act, act_2 and a user_login_status int, each with a
 * plain getter and setter and no other logic.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 清空所有消息  结果实体
 *  */
public class ClearMessageResultEntry {
	private String act;
	private String act_2;
	private int user_login_status;
	public String getAct() {
		return act;
	}
	public String getAct_2() {
		return act_2;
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
	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}
	
}
