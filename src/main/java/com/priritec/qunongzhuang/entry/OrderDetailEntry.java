/*
 * Extends OrderListItem with the detail of one order: edit and pay flags as ints, fees and prices
 * as floats, delivery, fee, coupon and express lists, and several identifiers as strings.
 * Inherited fields such as id, status and money come from the parent, so a detail object also
 * carries every OrderListItem field. All members but getAccount_money simply store or return a
 * field; that getter formats its raw string on each call, so what is set and what is read differ.
 * ExpressCode is the inner record type held in the express_code list.
 */
package com.priritec.qunongzhuang.entry;

import android.text.TextUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public  class OrderDetailEntry extends OrderListItem{

	/**
	 * The has_* flags and pay_status are plain ints that default to 0; nothing here maps their
	 * values, so a caller comparing them must know what the filler wrote.
	 */
	private int has_edit_delivery;
	private int has_edit_delivery_time;
	private int has_edit_moblie;
	private int has_edit_invoice;
	private int has_edit_message;
	private int has_edit_ecv;
	private int has_pay;
	private int has_cancel;
	private int pay_status;
	private int delivery_id;
	/**
	 * Amounts are floats, so a value like 0.1 is held only approximately and any sum of them
	 * carries that rounding.
	 */
	private float delivery_fee;
	private float ecv_money;
	private int return_code;
	private String send_mobile;
	private int user_login_status;
	private String kd_sn;
	private String kd_com;
	private float use_user_money;
	private float pay_money;
	private DeliveryAddressEntry deliveryAddr;
	private OrderParameterEntry 	order_parm;
	/**
	 * Lists are stored and returned by reference, never copied, and stay null until their setter
	 * runs, so callers should check for null before iterating.
	 */
	private ArrayList<Delivery> delivery_list;
	private ArrayList<FeeInfoEntry> feeinfo;
	private ArrayList<ExpressCode> express_code;
	private float pay_total_price;
	private float total_price;
	/**
	 * Separate from the coupon_list inherited from OrderListItem: getCouponlist and getCoupon_list
	 * return different fields, and nothing keeps them in step.
	 */
	private ArrayList<CouponList> couponlist;
	private float return_total_score;
	/**
	 * Kept as the raw string passed to setAccount_money; only the getter formats it.
	 */
	private String account_money;
	private String tax_title;
	private String deliver_time_id;
	/**
	 * A String here but an int in OrderFormEntry, so moving a value between the two needs explicit
	 * conversion.
	 */
	private String payment_id;
	private String tax_id;
	private String content;
	private String evc_sn;
	private String evc_pwd;
	/**
	 * Each map in kd is a free-form set of string pairs; this class fixes no keys.
	 */
	private List<HashMap<String,String>>kd;
	/**
	 * Returns account_money with exactly two decimals: "3.456" parses to about 3.456f and formats
	 * as "3.46", and "12" gives "12.00". A null or empty value returns "0" without decimals, so
	 * callers can see two shapes. Text that is not a number, such as "abc", makes Float.parseFloat
	 * throw NumberFormatException, which this getter does not catch.
	 */
	public String getAccount_money() {
		// Built on each call; the pattern "#0.00" keeps at least one integer digit, so ".5"
		// becomes "0.50", and it uses the default locale's symbols, so the decimal separator may
		// be a comma.
		DecimalFormat format = new DecimalFormat("#0.00");
		return  !TextUtils.isEmpty(account_money)?format.format(Float.parseFloat(account_money)):"0";
	}

	public String getContent() {
		return content;
	}

	public ArrayList<CouponList> getCouponlist() {
		return couponlist;
	}

	public String getDeliver_time_id() {
		return deliver_time_id;
	}

	public DeliveryAddressEntry getDeliveryAddr() {
		return deliveryAddr;
	}

	public float getDelivery_fee() {
		return delivery_fee;
	}

	public int getDelivery_id() {
		return delivery_id;
	}

	public ArrayList<Delivery> getDelivery_list() {
		return delivery_list;
	}

	public float getEcv_money() {
		return ecv_money;
	}

	public String getEvc_pwd() {
		return evc_pwd;
	}

	public String getEvc_sn() {
		return evc_sn;
	}

	public ArrayList<ExpressCode> getExpress_code() {
		return express_code;
	}

	public ArrayList<FeeInfoEntry> getFeeinfo() {
		return feeinfo;
	}

	public int getHas_cancel() {
		return has_cancel;
	}

	public int getHas_edit_delivery() {
		return has_edit_delivery;
	}

	public int getHas_edit_delivery_time() {
		return has_edit_delivery_time;
	}

	public int getHas_edit_ecv() {
		return has_edit_ecv;
	}

	public int getHas_edit_invoice() {
		return has_edit_invoice;
	}

	public int getHas_edit_message() {
		return has_edit_message;
	}

	public int getHas_edit_moblie() {
		return has_edit_moblie;
	}

	public int getHas_pay() {
		return has_pay;
	}

	public List<HashMap<String, String>> getKd() {
		return kd;
	}

	public String getKd_com() {
		return kd_com;
	}

	public String getKd_sn() {
		return kd_sn;
	}

	public OrderParameterEntry getOrder_parm() {
		return order_parm;
	}

	public float getPay_money() {
		return pay_money;
	}

	public int getPay_status() {
		return pay_status;
	}

	public float getPay_total_price() {
		return pay_total_price;
	}

	public String getPayment_id() {
		return payment_id;
	}

	public int getReturn_code() {
		return return_code;
	}

	public float getReturn_total_score() {
		return return_total_score;
	}

	public String getSend_mobile() {
		return send_mobile;
	}

	public String getTax_id() {
		return tax_id;
	}

	public String getTax_title() {
		return tax_title;
	}

	public float getTotal_price() {
		return total_price;
	}

	public float getUse_user_money() {
		return use_user_money;
	}

	public int getUser_login_status() {
		return user_login_status;
	}

	public void setAccount_money(String account_money) {
		this.account_money = account_money;
	}

	public void setContent(String content) {
		this.content = content;
	}

	public void setCouponlist(ArrayList<CouponList> couponlist) {
		this.couponlist = couponlist;
	}

	public void setDeliver_time_id(String deliver_time_id) {
		this.deliver_time_id = deliver_time_id;
	}

	public void setDeliveryAddr(DeliveryAddressEntry deliveryAddr) {
		this.deliveryAddr = deliveryAddr;
	}

	public void setDelivery_fee(float delivery_fee) {
		this.delivery_fee = delivery_fee;
	}

	public void setDelivery_id(int delivery_id) {
		this.delivery_id = delivery_id;
	}

	public void setDelivery_list(ArrayList<Delivery> delivery_list) {
		this.delivery_list = delivery_list;
	}

	public void setEcv_money(float ecv_money) {
		this.ecv_money = ecv_money;
	}

	public void setEvc_pwd(String evc_pwd) {
		this.evc_pwd = evc_pwd;
	}

	public void setEvc_sn(String evc_sn) {
		this.evc_sn = evc_sn;
	}

	public void setExpress_code(ArrayList<ExpressCode> express_code) {
		this.express_code = express_code;
	}

	public void setFeeinfo(ArrayList<FeeInfoEntry> feeinfo) {
		this.feeinfo = feeinfo;
	}

	public void setHas_cancel(int has_cancel) {
		this.has_cancel = has_cancel;
	}

	public void setHas_edit_delivery(int has_edit_delivery) {
		this.has_edit_delivery = has_edit_delivery;
	}

	public void setHas_edit_delivery_time(int has_edit_delivery_time) {
		this.has_edit_delivery_time = has_edit_delivery_time;
	}

	public void setHas_edit_ecv(int has_edit_ecv) {
		this.has_edit_ecv = has_edit_ecv;
	}

	public void setHas_edit_invoice(int has_edit_invoice) {
		this.has_edit_invoice = has_edit_invoice;
	}

	public void setHas_edit_message(int has_edit_message) {
		this.has_edit_message = has_edit_message;
	}

	public void setHas_edit_moblie(int has_edit_moblie) {
		this.has_edit_moblie = has_edit_moblie;
	}

	public void setHas_pay(int has_pay) {
		this.has_pay = has_pay;
	}

	public void setKd(List<HashMap<String, String>> kd) {
		this.kd = kd;
	}

	public void setKd_com(String kd_com) {
		this.kd_com = kd_com;
	}

	public void setKd_sn(String kd_sn) {
		this.kd_sn = kd_sn;
	}

	public void setOrder_parm(OrderParameterEntry order_parm) {
		this.order_parm = order_parm;
	}

	public void setPay_money(float pay_money) {
		this.pay_money = pay_money;
	}

	public void setPay_status(int pay_status) {
		this.pay_status = pay_status;
	}

	public void setPay_total_price(float pay_total_price) {
		this.pay_total_price = pay_total_price;
	}

	public void setPayment_id(String payment_id) {
		this.payment_id = payment_id;
	}

	public void setReturn_code(int return_code) {
		this.return_code = return_code;
	}

	public void setReturn_total_score(float return_total_score) {
		this.return_total_score = return_total_score;
	}

	public void setSend_mobile(String send_mobile) {
		this.send_mobile = send_mobile;
	}

	public void setTax_id(String tax_id) {
		this.tax_id = tax_id;
	}

	public void setTax_title(String tax_title) {
		this.tax_title = tax_title;
	}

	public void setTotal_price(float total_price) {
		this.total_price = total_price;
	}

	public void setUse_user_money(float use_user_money) {
		this.use_user_money = use_user_money;
	}

	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}

	/**
	 * Non-static inner class, so an instance needs an enclosing OrderDetailEntry, as in detail.new
	 * ExpressCode(). Its kd_sn and kd_com are independent of the outer fields of the same name,
	 * nothing copies between them, and all five fields are strings that stay null until set.
	 */
	public class ExpressCode{
		private String kd_sn;
		private String kd_com;
		private String kd_name;
		private String order_id;
		private String order_item_id;
		public String getKd_com() {
			return kd_com;
		}
		public String getKd_name() {
			return kd_name;
		}

		public String getKd_sn() {
			return kd_sn;
		}

		public String getOrder_id() {
			return order_id;
		}

		public String getOrder_item_id() {
			return order_item_id;
		}

		public void setKd_com(String kd_com) {
			this.kd_com = kd_com;
		}

		public void setKd_name(String kd_name) {
			this.kd_name = kd_name;
		}

		public void setKd_sn(String kd_sn) {
			this.kd_sn = kd_sn;
		}

		public void setOrder_id(String order_id) {
			this.order_id = order_id;
		}

		public void setOrder_item_id(String order_item_id) {
			this.order_item_id = order_item_id;
		}

	}

}
