/*
 * Holds one paged response of lottery entries: act and act_2, an int return code, the user's login
 * status, a Page and the LotteryEntry list, each stored and returned as given.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

public class MyLotteryEntry {

	private String act;
	private String act_2;
	private int return_code;
	private int user_login_status;
	private Page page;
	/**
	 * item stays null until setItem runs, and getItem returns that same list, not a copy.
	 */
	private ArrayList<LotteryEntry> item;

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public ArrayList<LotteryEntry> getItem() {
		return item;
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

	public void setItem(ArrayList<LotteryEntry> item) {
		this.item = item;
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

}
