/*
 * Holds a user's account summary: coupon and unpaid-order counts, login flag, mobile number,
 * balance, nickname and score, each behind a plain getter and setter with no checks or derived
 * values. The class is marked deprecated, so compilers warn at each place that uses it.
 */
package com.priritec.qunongzhuang.entry;

@Deprecated
public class UserAccount {
    private int coupon_count; // 我的优惠劵数量
    private int not_pay_order_count;// 未支付订单的数量
    /**
     * An int flag rather than a boolean, so any value can be stored; the class itself gives no
     * meaning to particular values.
     */
    private int user_login_status;// 用户是否登录的标识
    private String user_mobile; // 用户的手机号码
    /**
     * A float balance; the formatted text in user_money_format is a separate field, and setting
     * one never updates the other.
     */
    private float user_money;// 用户的余额
    private String user_money_format;
    private String user_name; // 用户昵称
    private int user_score;// 用户积分
    /**
     * Stored apart from coupon_count even though both carry coupon comments; the class keeps no
     * link between the two counts.
     */
    private int youhui_count;// 我的优惠券

    public int getCoupon_count() {
        return coupon_count;
    }

    public int getNot_pay_order_count() {
        return not_pay_order_count;
    }

    public int getUser_login_status() {
        return user_login_status;
    }

    public String getUser_mobile() {
        return user_mobile;
    }

    public float getUser_money() {
        return user_money;
    }

    public String getUser_money_format() {
        return user_money_format;
    }

    public String getUser_name() {
        return user_name;
    }

    public int getUser_score() {
        return user_score;
    }

    public int getYouhui_count() {
        return youhui_count;
    }

    public void setCoupon_count(int coupon_count) {
        this.coupon_count = coupon_count;
    }

    public void setNot_pay_order_count(int not_pay_order_count) {
        this.not_pay_order_count = not_pay_order_count;
    }

    public void setUser_login_status(int user_login_status) {
        this.user_login_status = user_login_status;
    }

    public void setUser_mobile(String user_mobile) {
        this.user_mobile = user_mobile;
    }

    public void setUser_money(float user_money) {
        this.user_money = user_money;
    }

    public void setUser_money_format(String user_money_format) {
        this.user_money_format = user_money_format;
    }

    public void setUser_name(String user_name) {
        this.user_name = user_name;
    }

    public void setUser_score(int user_score) {
        this.user_score = user_score;
    }

    public void setYouhui_count(int youhui_count) {
        this.youhui_count = youhui_count;
    }

}
