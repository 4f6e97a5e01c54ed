/*
 * Plain data holder for a five-field response, each field read and written only through its getter
 * and setter. The snake_case names are kept as they are, so reflection-based mapping by field
 * name, such as Gson's default, matches keys with exactly that spelling.
 */
package com.priritec.qunongzhuangseller.entry;

public class DeleteOrderEntry {

	/**
	 * The two int fields hold 0 until set, and the three String fields hold null.
	 */
	private int	user_login_status;
	private String act;
	private String act_2;
	private String info;
	private int return_code;

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public String getInfo() {
		return info;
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

	public void setInfo(String info) {
		this.info = info;
	}

	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}

	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}

}
