/*
 * Holds 31 string fields of one coupon record and flattens them into an Android Parcel so the
 * object can be rebuilt on the other side. The sender calls writeToParcel, which writes each field
 * as a string in a fixed order. The receiver goes through CREATOR, whose createFromParcel calls
 * the Parcel constructor to read the same strings back in that same order. That shared order is
 * the only link between the two methods, because a Parcel keeps no field names. Apart from
 * parcelling, the class only stores values through its getters and setters, with no parsing or
 * checks.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class    CouponList implements Parcelable{

    /**
     * is_new is declared first but is the last value written and read. Parcel order follows
     * writeToParcel and the Parcel constructor, not declaration order.
     */
    private String is_new;

        /**
         * Every field is a String. Null values survive a round trip, since Parcel.writeString
         * accepts null and readString returns it.
         */
        private String balance_memo;
        private String confirm_time;
        private String end_time;
        private String coupon_score;
        private String add_balance_price;
        private String location_id;
        private String deal_id;
        private String balance_price;
        private String expire_refund;
        private String supplier_id;
        private String is_balance;
        private String sn;
        private String sms_count;
        private String any_refund;
        private String refund_status;
        private String balance_time;
        private String user_id;
        private String confirm_account;
        private String coupon_money;
        private String id;
        private String is_valid;
        private String password;
        private String order_id;
        private String coupon_price;
        private String deal_type;
        private String is_delete;
        private String order_deal_id;
        private String mail_count;
        private String begin_time;
        private String status_format;


    /**
     * The Android framework locates this public static final field named CREATOR when rebuilding a
     * CouponList from a Parcel. Renaming it or removing static makes unmarshalling fail.
     */
    public static final Creator<CouponList> CREATOR = new Creator<CouponList>() {
        @Override
        public CouponList createFromParcel(Parcel source) {
            // Delegates to the Parcel constructor, which consumes the 31 strings in write order.
            return new CouponList(source);
        }

        @Override
        public CouponList[] newArray(int size) {
            // Returns an array of the requested length with every slot null; for size 3 that is
            // three nulls.
            return new CouponList[size];
        }
    };

    /**
     * Leaves every field null so the setters can fill it. Writing such an object puts 31 nulls
     * into the Parcel, and reading it back gives an object that is again all null.
     */
    public CouponList() {
    }

    /**
     * Reads the 31 strings in exactly the order writeToParcel writes them. A Parcel stores no
     * field names, so adding, removing or swapping a line here without the same change there
     * shifts every later value. For example, swapping the confirm_time and end_time reads would
     * put the end time into confirm_time.
     */
    public CouponList(Parcel source) {
        balance_memo = source.readString();
        confirm_time = source.readString();
        end_time = source.readString();
        coupon_score = source.readString();
        add_balance_price = source.readString();
        location_id = source.readString();
        deal_id = source.readString();
        balance_price = source.readString();
        expire_refund = source.readString();
        supplier_id = source.readString();
        is_balance = source.readString();
        sn = source.readString();
        sms_count = source.readString();
        any_refund = source.readString();
        refund_status = source.readString();
        balance_time = source.readString();
        user_id = source.readString();
        confirm_account = source.readString();
        coupon_money = source.readString();
        id = source.readString();
        is_valid = source.readString();
        password = source.readString();
        order_id = source.readString();
        coupon_price = source.readString();
        deal_type = source.readString();
        is_delete = source.readString();
        order_deal_id = source.readString();
        mail_count = source.readString();
        begin_time = source.readString();
        status_format = source.readString();
        is_new = source.readString();
    }

    @Override
    public int describeContents() {
        // 0 means the written data carries no file descriptors, which holds because only strings
        // are written.
        return 0;
    }

    /**
     * Writes the 31 fields in a fixed sequence that the Parcel constructor reads back one for one.
     * The flags argument is ignored, so the output is the same whether the object is written as a
     * return value or an argument.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // balance_memo goes first because the Parcel constructor's first readString assigns
        // balance_memo. Any reordering must be mirrored there.
        dest.writeString(balance_memo);
        dest.writeString(confirm_time);
        dest.writeString(end_time);
        dest.writeString(coupon_score);
        dest.writeString(add_balance_price);
        dest.writeString(location_id);
        dest.writeString(deal_id);
        dest.writeString(balance_price);
        dest.writeString(expire_refund);
        dest.writeString(supplier_id);
        dest.writeString(is_balance);
        dest.writeString(sn);
        dest.writeString(sms_count);
        dest.writeString(any_refund);
        dest.writeString(refund_status);
        dest.writeString(balance_time);
        dest.writeString(user_id);
        dest.writeString(confirm_account);
        dest.writeString(coupon_money);
        dest.writeString(id);
        dest.writeString(is_valid);
        dest.writeString(password);
        dest.writeString(order_id);
        dest.writeString(coupon_price);
        dest.writeString(deal_type);
        dest.writeString(is_delete);
        dest.writeString(order_deal_id);
        dest.writeString(mail_count);
        dest.writeString(begin_time);
        dest.writeString(status_format);
        // is_new is written last to match the last read in the Parcel constructor. A new field
        // must be appended at the same position in both methods, or every value after it shifts.
        dest.writeString(is_new);
    }

    public String getBalance_memo() {
        return balance_memo;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getCoupon_score() {
        return coupon_score;
    }

    /**
     * Amounts such as add_balance_price, balance_price, coupon_money and coupon_price are kept as
     * strings exactly as set, with no number parsing. Any conversion or formatting is left to the
     * caller.
     */
    public String getAdd_balance_price() {
        return add_balance_price;
    }

    public String getLocation_id() {
        return location_id;
    }

    public String getDeal_id() {
        return deal_id;
    }

    public String getBalance_price() {
        return balance_price;
    }

    public String getExpire_refund() {
        return expire_refund;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getIs_balance() {
        return is_balance;
    }

    public String getSn() {
        return sn;
    }

    public String getSms_count() {
        return sms_count;
    }

    public String getAny_refund() {
        return any_refund;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getBalance_time() {
        return balance_time;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getConfirm_account() {
        return confirm_account;
    }

    public String getCoupon_money() {
        return coupon_money;
    }

    public String getId() {
        return id;
    }

    public String getIs_valid() {
        return is_valid;
    }

    public String getPassword() {
        return password;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getCoupon_price() {
        return coupon_price;
    }

    public String getDeal_type() {
        return deal_type;
    }

    public String getIs_delete() {
        return is_delete;
    }

    public String getOrder_deal_id() {
        return order_deal_id;
    }

    public String getMail_count() {
        return mail_count;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getStatus_format() {
        return status_format;
    }

    /**
     * Setters change only the in-memory field. A Parcel already written from this object keeps the
     * old value until writeToParcel runs again.
     */
    public void setBalance_memo(String balance_memo) {
        this.balance_memo = balance_memo;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setCoupon_score(String coupon_score) {
        this.coupon_score = coupon_score;
    }

    public void setAdd_balance_price(String add_balance_price) {
        this.add_balance_price = add_balance_price;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setBalance_price(String balance_price) {
        this.balance_price = balance_price;
    }

    public void setExpire_refund(String expire_refund) {
        this.expire_refund = expire_refund;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setIs_balance(String is_balance) {
        this.is_balance = is_balance;
    }

    public void setSn(String sn) {
        this.sn = sn;
    }

    public void setSms_count(String sms_count) {
        this.sms_count = sms_count;
    }

    public void setAny_refund(String any_refund) {
        this.any_refund = any_refund;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public void setBalance_time(String balance_time) {
        this.balance_time = balance_time;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setConfirm_account(String confirm_account) {
        this.confirm_account = confirm_account;
    }

    public void setCoupon_money(String coupon_money) {
        this.coupon_money = coupon_money;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_valid(String is_valid) {
        this.is_valid = is_valid;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setCoupon_price(String coupon_price) {
        this.coupon_price = coupon_price;
    }

    public void setDeal_type(String deal_type) {
        this.deal_type = deal_type;
    }

    public void setIs_delete(String is_delete) {
        this.is_delete = is_delete;
    }

    public void setOrder_deal_id(String order_deal_id) {
        this.order_deal_id = order_deal_id;
    }

    public void setMail_count(String mail_count) {
        this.mail_count = mail_count;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setStatus_format(String status_format) {
        this.status_format = status_format;
    }

    /**
     * Returns is_new as stored. After a Parcel round trip it holds the last string read by the
     * Parcel constructor.
     */
    public String getIs_new() {
        return is_new;
    }

    public void setIs_new(String is_new) {
        this.is_new = is_new;
    }
}
