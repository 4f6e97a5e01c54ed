package com.priritec.qunongzhuang.entry;

/**
 * Common status reply: return_code, status, user_login_status, info and the id of a new row.
 */
public class ResultInfo {
	private int return_code;
	private int user_login_status;
	private int status;
	private String info;
	private int id;

	public int getReturn_code() {
		return return_code;
	}

	public int getUser_login_status() {
		return user_login_status;
	}

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}

	public int getId() {
		return id;
	}
}
