/*
 * Holds the reply as read: status and return_code as ints, and info, mobile, password, name and
 * avatar as text.
 */
package com.priritec.qunongzhuang.entry;

/**
 * Reply of the SMS-code login and of the password change.
 */
public class UserInfo {
	private int status;
	private int return_code;
	private String info;
	private String mobile;
	private String user_pwd;
	private String user_name;
	private String user_avatar;

	public int getStatus() {
		return status;
	}

	public int getReturn_code() {
		return return_code;
	}

	public String getInfo() {
		return info;
	}

	public String getMobile() {
		return mobile;
	}

	public String getUser_pwd() {
		return user_pwd;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_avatar() {
		return user_avatar;
	}
}
