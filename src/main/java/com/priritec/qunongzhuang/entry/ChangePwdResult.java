/*
 * Holds the reply to a password change: status fields (return_code, info, user_login_status), the
 * act and act_2 strings, and user data such as id, name, email, city, avatar and the new password.
 * Each field has one getter and one setter that store and return the value unchanged, so the int
 * fields read 0 and the strings null until set.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 更改密码实体类
 * */
public class ChangePwdResult {

	private String act;
	private String act_2;
	private String email;//邮箱
	private String city_name;//城市名称
	private int uid;//用户id
	/**
	 * An int, so a missing value and an explicit 0 look the same to a caller reading
	 * getReturn_code().
	 */
	private int return_code;//返回码
	private String info;//信息
	private String user_pwd;//新密码
	private String user_name;//用户名
	private String page_title;//页头的title
	/**
	 * Also an int; this class fixes no meaning for its values, so callers compare it against the
	 * codes they already rely on.
	 */
	private int user_login_status;//用户登陆状态
	private String user_avatar;//用户头像
	public String getAct() {
		return act;
	}
	public String getAct_2() {
		return act_2;
	}
	public String getCity_name() {
		return city_name;
	}
	public String getEmail() {
		return email;
	}
	public String getInfo() {
		return info;
	}
	public String getPage_title() {
		return page_title;
	}
	public int getReturn_code() {
		return return_code;
	}
	public int getUid() {
		return uid;
	}
	public String getUser_avatar() {
		return user_avatar;
	}
	public int getUser_login_status() {
		return user_login_status;
	}
	public String getUser_name() {
		return user_name;
	}
	public String getUser_pwd() {
		return user_pwd;
	}
	public void setAct(String act) {
		this.act = act;
	}
	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public void setEmail(String email) {
		this.email = email;
	}
	public void setInfo(String info) {
		this.info = info;
	}
	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}
	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}
	public void setUid(int uid) {
		this.uid = uid;
	}
	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}
	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}
	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}
	public void setUser_pwd(String user_pwd) {
		this.user_pwd = user_pwd;
	}
	
}
