/*
 * Holds one line of a deal order: ids, names, prices, balance and refund data, return money and
 * score, flags and a verify code. Every field except hotel_id is a String, and each getter and
 * setter only stores or returns its value, so no total, flag or status is computed or checked
 * here.
 */
package com.priritec.qunongzhuang.entry.newEntry;

public class DealOrderItem {

    /**
     * add_balance_price and add_balance_price_total are stored separately; the setter for one
     * never recomputes the other, so both must be set from the same source to stay consistent.
     */
    private String add_balance_price;
    private String add_balance_price_total;
    /**
     * attr and attr_str are two independent fields; nothing here builds attr_str from attr.
     */
    private String attr;
    private String attr_str;
    private String balance_memo;
    private String balance_time;
    /**
     * The balance unit and total prices are plain text, so any sum or comparison first needs
     * parsing; compared as text, "100" comes before "20".
     */
    private String balance_total_price;
    private String balance_unit_price;
    private String buy_type;
    private String consume_count;
    private String deal_icon;
    /**
     * deal_id, id, order_id and order_sn are four distinct fields; setting one leaves the others
     * unchanged, so lookups must use the one they mean.
     */
    private String deal_id;
    /**
     * delivery_status and refund_status are status text fields with no fixed set of values
     * enforced here.
     */
    private String delivery_status;
    private String dp_id;
    /**
     * The only non-String field, typed Object, so it holds whatever value it was given and callers
     * test its type before casting.
     */
    private Object hotel_id;
    private String id;
    /**
     * The is_* fields hold text rather than booleans, so a check such as one on is_refund compares
     * strings, and an unset field is null.
     */
    private String is_arrival;
    private String is_balance;
    private String is_coupon;
    private String is_refund;
    private String is_shop;
    private String location_id;
    private String name;
    /**
     * number and consume_count are Strings; reading them as counts requires parsing, and
     * Integer.parseInt throws NumberFormatException on empty or non-numeric text.
     */
    private String number;
    private String order_id;
    private String order_sn;
    private String refund_status;
    /**
     * return_money and return_total_money, like return_score and return_total_score, are stored
     * side by side with no computed link between the single and total values.
     */
    private String return_money;
    private String return_score;
    private String return_total_money;
    private String return_total_score;
    private String sub_name;
    private String supplier_id;
    /**
     * total_price is not derived from unit_price and number; with unit_price "5" and number "3" it
     * still holds whatever text was set, not "15".
     */
    private String total_price;
    private String unit_price;
    private String user_id;
    /**
     * verify_code is kept as text alongside the other fields; no method here checks or formats it.
     */
    private String verify_code;

    public String getAdd_balance_price() {
        return add_balance_price;
    }

    public String getAdd_balance_price_total() {
        return add_balance_price_total;
    }

    public String getAttr() {
        return attr;
    }

    public String getAttr_str() {
        return attr_str;
    }

    public String getBalance_memo() {
        return balance_memo;
    }

    public String getBalance_time() {
        return balance_time;
    }

    public String getBalance_total_price() {
        return balance_total_price;
    }

    public String getBalance_unit_price() {
        return balance_unit_price;
    }

    public String getBuy_type() {
        return buy_type;
    }

    public String getConsume_count() {
        return consume_count;
    }

    public String getDeal_icon() {
        return deal_icon;
    }

    public String getDeal_id() {
        return deal_id;
    }

    public String getDelivery_status() {
        return delivery_status;
    }

    public String getDp_id() {
        return dp_id;
    }

    /**
     * Returns the stored Object itself, unconverted; a caller expecting a String must check with
     * instanceof first.
     */
    public Object getHotel_id() {
        return hotel_id;
    }

    public String getId() {
        return id;
    }

    public String getIs_arrival() {
        return is_arrival;
    }

    public String getIs_balance() {
        return is_balance;
    }

    public String getIs_coupon() {
        return is_coupon;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getLocation_id() {
        return location_id;
    }

    public String getName() {
        return name;
    }

    public String getNumber() {
        return number;
    }

    public String getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getRefund_status() {
        return refund_status;
    }

    public String getReturn_money() {
        return return_money;
    }

    public String getReturn_score() {
        return return_score;
    }

    public String getReturn_total_money() {
        return return_total_money;
    }

    public String getReturn_total_score() {
        return return_total_score;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getSupplier_id() {
        return supplier_id;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUnit_price() {
        return unit_price;
    }

    public String getUser_id() {
        return user_id;
    }

    public String getVerify_code() {
        return verify_code;
    }

    /**
     * Setters do no validation, so empty or malformed text is stored as given.
     */
    public void setAdd_balance_price(String add_balance_price) {
        this.add_balance_price = add_balance_price;
    }

    public void setAdd_balance_price_total(String add_balance_price_total) {
        this.add_balance_price_total = add_balance_price_total;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public void setAttr_str(String attr_str) {
        this.attr_str = attr_str;
    }

    public void setBalance_memo(String balance_memo) {
        this.balance_memo = balance_memo;
    }

    public void setBalance_time(String balance_time) {
        this.balance_time = balance_time;
    }

    public void setBalance_total_price(String balance_total_price) {
        this.balance_total_price = balance_total_price;
    }

    public void setBalance_unit_price(String balance_unit_price) {
        this.balance_unit_price = balance_unit_price;
    }

    public void setBuy_type(String buy_type) {
        this.buy_type = buy_type;
    }

    public void setConsume_count(String consume_count) {
        this.consume_count = consume_count;
    }

    public void setDeal_icon(String deal_icon) {
        this.deal_icon = deal_icon;
    }

    public void setDeal_id(String deal_id) {
        this.deal_id = deal_id;
    }

    public void setDelivery_status(String delivery_status) {
        this.delivery_status = delivery_status;
    }

    public void setDp_id(String dp_id) {
        this.dp_id = dp_id;
    }

    /**
     * Accepts any object, including null, with no conversion or check.
     */
    public void setHotel_id(Object hotel_id) {
        this.hotel_id = hotel_id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setIs_arrival(String is_arrival) {
        this.is_arrival = is_arrival;
    }

    public void setIs_balance(String is_balance) {
        this.is_balance = is_balance;
    }

    public void setIs_coupon(String is_coupon) {
        this.is_coupon = is_coupon;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setLocation_id(String location_id) {
        this.location_id = location_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setRefund_status(String refund_status) {
        this.refund_status = refund_status;
    }

    public void setReturn_money(String return_money) {
        this.return_money = return_money;
    }

    public void setReturn_score(String return_score) {
        this.return_score = return_score;
    }

    public void setReturn_total_money(String return_total_money) {
        this.return_total_money = return_total_money;
    }

    public void setReturn_total_score(String return_total_score) {
        this.return_total_score = return_total_score;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void setSupplier_id(String supplier_id) {
        this.supplier_id = supplier_id;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUnit_price(String unit_price) {
        this.unit_price = unit_price;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

}
