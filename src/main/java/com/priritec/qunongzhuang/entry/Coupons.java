/*
 * Holds one coupon record as plain fields with getters and setters, and lets it pass between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor copy a fixed subset
 * of ten values in the same order, and CREATOR rebuilds instances from that stream. Any field
 * outside that subset is back at its default after a round trip. For strings that default is null,
 * and count comes back as 1 because its initializer runs in every constructor.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 优惠券格式
 */
public class Coupons  implements Parcelable{

	/**
	 * Numbers, flags and times are all stored as strings here, so any arithmetic or comparison on
	 * them needs parsing by the caller.
	 */
	private String id;

	private String order_id;
	private String order_deal_id;
	private String createTime;
	private String confirm_time;
	private String user_id;
	private String supplier_id;
	private String deal_id;
	private String is_balance;
	private String balance_memo;
	private String balance_time;
	private String add_balance_price;
	private String balance_price;
	private String deal_type;
	private String is_new;
	/**
	 * begin_time and end_time are separate from beginTime and endTime declared further down, and
	 * setting one pair never changes the other. Of these four fields, only endTime is written to a
	 * Parcel.
	 */
	private String begin_time;
	private String end_time;
	private String coupon_score;
	private String coupon_price;
	private String location_id;
	private String coupon_money;
	private String refund_status;
	private String any_refund;
	private String expire_refund;
	private String is_delete;
	private String is_valid;
	private String sms_count;
	private String mail_count;
	private String confirm_account;
	private String qrcode;
	/**
	 * sn and password are parceled, but couponSn and couponPw below are separate fields that are
	 * not. After a round trip, only the first pair keeps its values.
	 */
	private String sn;
	private String password;
	// 优惠券业务类型
	private String dealName;
	private String spName;
	private String spTel;
	private String spAddress;
	// 优惠券购买的次数
	private int count = 1;
	// 优惠券开始时间
	private String beginTime;
	// 优惠券过期时间
	private String endTime;
	// 剩余时间
	private String lessTime;
	// 优惠券的使用时间
	private String useTime;
	private String couponPw;
	private String couponSn;

	private String dealIcon;
	// 优惠券类型
	private int type;

	/**
	 * Leaves every string null, count at 1 and type at 0; callers fill the fields through the
	 * setters.
	 */
	public Coupons() {

	}

	/**
	 * Rebuilds a coupon from a Parcel produced by writeToParcel. The reads must follow the exact
	 * write order and types: deal_id, sn, password, order_id, endTime, lessTime, spName, spTel,
	 * dealName, then the int type. Swapping two string reads would silently put each value in the
	 * other's field, and moving readInt would misalign every value after it.
	 */
	public Coupons(Parcel parcel) {
		deal_id = parcel.readString();
		sn = parcel.readString();
		password = parcel.readString();
		order_id = parcel.readString();
		endTime = parcel.readString();
		lessTime = parcel.readString();

		spName = parcel.readString();
		spTel = parcel.readString();

		dealName = parcel.readString();
		type = parcel.readInt();
	}

	public String getAdd_balance_price() {
		return add_balance_price;
	}

	public String getAny_refund() {
		return any_refund;
	}

	public String getBalance_memo() {
		return balance_memo;
	}

	public String getBalance_price() {
		return balance_price;
	}

	public String getBalance_time() {
		return balance_time;
	}

	public String getBeginTime() {
		return beginTime;
	}

	public String getBegin_time() {
		return begin_time;
	}

	public String getConfirm_account() {
		return confirm_account;
	}

	public String getConfirm_time() {
		return confirm_time;
	}

	public int getCount() {
		return count;
	}

	public String getCouponPw() {
		return couponPw;
	}

	public String getCouponSn() {
		return couponSn;
	}

	public String getCoupon_money() {
		return coupon_money;
	}

	public String getCoupon_price() {
		return coupon_price;
	}

	public String getCoupon_score() {
		return coupon_score;
	}

	public String getCreateTime() {
		return createTime;
	}

	public String getDealIcon() {
		return dealIcon;
	}

	public String getDealName() {
		return dealName;
	}

	public String getDeal_id() {
		return deal_id;
	}

	public String getDeal_type() {
		return deal_type;
	}

	public String getEndTime() {
		return endTime;
	}

	public String getEnd_time() {
		return end_time;
	}

	public String getExpire_refund() {
		return expire_refund;
	}

	public String getId() {
		return id;
	}

	public String getIs_balance() {
		return is_balance;
	}

	public String getIs_delete() {
		return is_delete;
	}

	public String getIs_new() {
		return is_new;
	}

	public String getIs_valid() {
		return is_valid;
	}

	public String getLessTime() {
		return lessTime;
	}

	public String getLocation_id() {
		return location_id;
	}

	public String getMail_count() {
		return mail_count;
	}

	public String getOrder_deal_id() {
		return order_deal_id;
	}

	public String getOrder_id() {
		return order_id;
	}

	public String getPassword() {
		return password;
	}

	public String getQrcode() {
		return qrcode;
	}

	public String getRefund_status() {
		return refund_status;
	}

	public String getSms_count() {
		return sms_count;
	}

	public String getSn() {
		return sn;
	}

	public String getSpAddress() {
		return spAddress;
	}

	public String getSpName() {
		return spName;
	}

	public String getSpTel() {
		return spTel;
	}

	public String getSupplier_id() {
		return supplier_id;
	}

	public int getType() {
		return type;
	}

	public String getUseTime() {
		return useTime;
	}

	public String getUser_id() {
		return user_id;
	}

	public void setAdd_balance_price(String add_balance_price) {
		this.add_balance_price = add_balance_price;
	}

	public void setAny_refund(String any_refund) {
		this.any_refund = any_refund;
	}

	public void setBalance_memo(String balance_memo) {
		this.balance_memo = balance_memo;
	}

	public void setBalance_price(String balance_price) {
		this.balance_price = balance_price;
	}

	public void setBalance_time(String balance_time) {
		this.balance_time = balance_time;
	}

	public void setBeginTime(String beginTime) {
		this.beginTime = beginTime;
	}

	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}

	public void setConfirm_account(String confirm_account) {
		this.confirm_account = confirm_account;
	}

	public void setConfirm_time(String confirm_time) {
		this.confirm_time = confirm_time;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setCouponPw(String couponPw) {
		this.couponPw = couponPw;
	}

	public void setCouponSn(String couponSn) {
		this.couponSn = couponSn;
	}

	public void setCoupon_money(String coupon_money) {
		this.coupon_money = coupon_money;
	}

	public void setCoupon_price(String coupon_price) {
		this.coupon_price = coupon_price;
	}

	public void setCoupon_score(String coupon_score) {
		this.coupon_score = coupon_score;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public void setDealIcon(String dealIcon) {
		this.dealIcon = dealIcon;
	}

	public void setDealName(String dealName) {
		this.dealName = dealName;
	}

	public void setDeal_id(String deal_id) {
		this.deal_id = deal_id;
	}

	public void setDeal_type(String deal_type) {
		this.deal_type = deal_type;
	}

	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}

	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}

	public void setExpire_refund(String expire_refund) {
		this.expire_refund = expire_refund;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setIs_balance(String is_balance) {
		this.is_balance = is_balance;
	}

	public void setIs_delete(String is_delete) {
		this.is_delete = is_delete;
	}

	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}

	public void setIs_valid(String is_valid) {
		this.is_valid = is_valid;
	}

	public void setLessTime(String lessTime) {
		this.lessTime = lessTime;
	}

	public void setLocation_id(String location_id) {
		this.location_id = location_id;
	}

	public void setMail_count(String mail_count) {
		this.mail_count = mail_count;
	}

	public void setOrder_deal_id(String order_deal_id) {
		this.order_deal_id = order_deal_id;
	}

	public void setOrder_id(String order_id) {
		this.order_id = order_id;
	}

	public void setPassword(String password) {
		this.password = password;
	}

	public void setQrcode(String qrcode) {
		this.qrcode = qrcode;
	}

	public void setRefund_status(String refund_status) {
		this.refund_status = refund_status;
	}

	public void setSms_count(String sms_count) {
		this.sms_count = sms_count;
	}

	public void setSn(String sn) {
		this.sn = sn;
	}

	public void setSpAddress(String spAddress) {
		this.spAddress = spAddress;
	}

	public void setSpName(String spName) {
		this.spName = spName;
	}

	public void setSpTel(String spTel) {
		this.spTel = spTel;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setUseTime(String useTime) {
		this.useTime = useTime;
	}

	public void setUser_id(String user_id) {
		this.user_id = user_id;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written into the Parcel.
		return 0;
	}

	/**
	 * Writes nine strings and then one int, and ignores flags. A field added here needs a matching
	 * read at the same position in the Parcel constructor.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(deal_id);
		dest.writeString(sn);
		dest.writeString(password);
		dest.writeString(order_id);
		dest.writeString(endTime);
		dest.writeString(lessTime);

		dest.writeString(spName);
		dest.writeString(spTel);

		dest.writeString(dealName);
		dest.writeInt(type);
	}

	/**
	 * The Parcelable contract requires a public static field with exactly this name, because
	 * Android looks it up by name to unparcel Coupons. Arrays from newArray start filled with
	 * null.
	 */
	public static final Parcelable.Creator<Coupons> CREATOR = new Parcelable.Creator<Coupons>() {

		@Override
		public Coupons createFromParcel(Parcel source) {
			return new Coupons(source);
		}

		@Override
		public Coupons[] newArray(int size) {
			return new Coupons[size];
		}

	};

}
