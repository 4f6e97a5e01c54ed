/*
 * Holds the reply to an order submission: a message, the new order id, pay and general status
 * codes, a return code and a login status. It has only plain fields with getters and setters.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 提交订单返回值
 */
public class SubOrderResult {
	private String info;
	/**
	 * An int that stays 0 if the reply leaves it out, so 0 cannot be told apart from a missing id.
	 */
	private int order_id;
	/**
	 * pay_status, status and return_code are three separate codes. No method here combines them or
	 * checks one against another.
	 */
	private int pay_status;
	/**
	 * Gson's default naming fills this only from a key spelled return_code.
	 */
	private int return_code;
	private int status;
	private int user_login_status;
	public String getInfo(){
		return this.info;
	}
	public int getOrder_id(){
		return this.order_id;
	}
	public int getPay_status(){
		return this.pay_status;
	}
	public int getReturn_code(){
		return this.return_code;
	}
	public int getStatus(){
		return this.status;
	}
	public int getUser_login_status(){
		return this.user_login_status;
	}
	public void setInfo(String info){
		this.info = info;
	}
	public void setOrder_id(int order_id){
		this.order_id = order_id;
	}
	public void setPay_status(int pay_status){
		this.pay_status = pay_status;
	}
	public void setReturn_code(int return_code){
		this.return_code = return_code;
	}
	public void setStatus(int status){
		this.status = status;
	}
	public void setUser_login_status(int user_login_status){
		this.user_login_status = user_login_status;
	}
}
