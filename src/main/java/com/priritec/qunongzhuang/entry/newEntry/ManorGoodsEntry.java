/*
 * Carries the details of one goods item: numeric and formatted prices, time windows, refund and
 * delivery flags, supplier locations, share data and descriptive text. Gson is the mapper in use,
 * as the SerializedName on packageX shows, and under its default naming each field is filled from
 * the key of the same name. Every accessor reads or writes one field with no checks, so absent
 * keys leave strings null, ints 0 and floats 0.0f.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ManorGoodsEntry {
    /**
     * Declared as List<?>, so Gson has no element type and builds generic values such as maps,
     * strings and doubles; callers must check types before casting.
     */
    private List<?> ext_label;
    /**
     * The numeric prices are held in these floats, and cur_price_format, ori_price_format and
     * saving_format hold display text; nothing keeps the two in step, so setting one leaves the
     * other unchanged.
     */
    private float cur_price;
    private float discount;
    private float ori_price;
    private String address;
    private String saving_format;
    private String time_status;
    /**
     * begin_time, end_time, start_date, end_date and less_time are all strings with no parsing, so
     * comparing or counting down needs conversion by the caller.
     */
    private String end_time;
    private String is_shop;
    /**
     * any_refund, is_refund and expire_refund, like is_shop and is_hot, are strings, so tests must
     * compare text rather than numbers.
     */
    private String any_refund;
    private String supplier_location_id;
    private String avg_point;
    private String begin_time;
    private String ori_price_format;
    private String start_date;
    private String share_content;
    /**
     * Separate from supplier_location_id; nothing here links the two, so each must be read by its
     * own name.
     */
    private String sp_location_id;
    /**
     * An int flag, unlike the string flags above; a missing key leaves it 0.
     */
    private int change_cart_request_server;
    private String end_date;
    private String num_unit;
    /**
     * share_url and share_content are stored exactly as given; nothing here builds or checks the
     * link.
     */
    private String share_url;
    private String title;
    private String goods_id;
    private String sub_name;
    private String buy_count;
    /**
     * Under Gson an Object field becomes a Double for a JSON number, a String for JSON text, or
     * null when the key is absent, so read it with an instanceof check.
     */
    private Object distance;
    private String cur_price_format;
    private String image;
    private String less_time;
    private String is_hot;
    private String notes;
    private String is_refund;
    private String sp_detail;
    private String sp_tel;
    /**
     * limit_num and the has_ fields are ints that default to 0 when their keys are absent, so a 0
     * cannot be told apart from a missing value.
     */
    private int limit_num;
    private int has_attr;
    private int has_cart;
    private String less_time_format;
    private int has_delivery;
    private String icon;
    private String city_name;
    private String expire_refund;
    private String goods_desc;
    private int has_mcod;
    private String goods_brief;
    /**
     * package is a Java keyword, so the field is named packageX and this annotation maps the
     * incoming package key onto it; without it, Gson would look for a packageX key instead.
     */
    @SerializedName("package")
    private Object packageX;

    public String getAddress() {
        return address;
    }

    public String getAny_refund() {
        return any_refund;
    }

    public String getAvg_point() {
        return avg_point;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public int getChange_cart_request_server() {
        return change_cart_request_server;
    }

    public String getCity_name() {
        return city_name;
    }

    public float getCur_price() {
        return cur_price;
    }

    public String getCur_price_format() {
        return cur_price_format;
    }

    public float getDiscount() {
        return discount;
    }

    public Object getDistance() {
        return distance;
    }

    public String getEnd_date() {
        return end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public String getExpire_refund() {
        return expire_refund;
    }

    /**
     * Returns the stored list itself, so changes made by a caller alter this entry.
     */
    public List<?> getExt_label() {
        return ext_label;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public String getGoods_id() {
        return goods_id;
    }

    public int getHas_attr() {
        return has_attr;
    }

    public int getHas_cart() {
        return has_cart;
    }

    public int getHas_delivery() {
        return has_delivery;
    }

    public int getHas_mcod() {
        return has_mcod;
    }

    public String getIcon() {
        return icon;
    }

    public String getImage() {
        return image;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public String getLess_time() {
        return less_time;
    }

    public String getLess_time_format() {
        return less_time_format;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public String getNotes() {
        return notes;
    }

    public String getNum_unit() {
        return num_unit;
    }

    public float getOri_price() {
        return ori_price;
    }

    public String getOri_price_format() {
        return ori_price_format;
    }

    /**
     * Untyped like distance: its runtime class follows the JSON shape, such as a map for an object
     * or a list for an array.
     */
    public Object getPackageX() {
        return packageX;
    }

    public String getSaving_format() {
        return saving_format;
    }

    public String getShare_content() {
        return share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public String getSp_detail() {
        return sp_detail;
    }

    public String getSp_location_id() {
        return sp_location_id;
    }

    public String getSp_tel() {
        return sp_tel;
    }

    public String getStart_date() {
        return start_date;
    }

    public String getSub_name() {
        return sub_name;
    }

    public String getSupplier_location_id() {
        return supplier_location_id;
    }

    public String getTime_status() {
        return time_status;
    }

    public String getTitle() {
        return title;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAny_refund(String any_refund) {
        this.any_refund = any_refund;
    }

    public void setAvg_point(String avg_point) {
        this.avg_point = avg_point;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public void setChange_cart_request_server(int change_cart_request_server) {
        this.change_cart_request_server = change_cart_request_server;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public void setCur_price(int cur_price) {
        this.cur_price = cur_price;
    }

    public void setCur_price_format(String cur_price_format) {
        this.cur_price_format = cur_price_format;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public void setDistance(Object distance) {
        this.distance = distance;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public void setExpire_refund(String expire_refund) {
        this.expire_refund = expire_refund;
    }

    /**
     * Accepts a list of any element type, and no copy is made.
     */
    public void setExt_label(List<?> ext_label) {
        this.ext_label = ext_label;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public void setHas_attr(int has_attr) {
        this.has_attr = has_attr;
    }

    public void setHas_cart(int has_cart) {
        this.has_cart = has_cart;
    }

    public void setHas_delivery(int has_delivery) {
        this.has_delivery = has_delivery;
    }

    public void setHas_mcod(int has_mcod) {
        this.has_mcod = has_mcod;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public void setLess_time(String less_time) {
        this.less_time = less_time;
    }

    public void setLess_time_format(String less_time_format) {
        this.less_time_format = less_time_format;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public void setNum_unit(String num_unit) {
        this.num_unit = num_unit;
    }

    public void setOri_price(float ori_price) {
        this.ori_price = ori_price;
    }

    public void setOri_price_format(String ori_price_format) {
        this.ori_price_format = ori_price_format;
    }

    /**
     * No type check is made, so any object can be stored and later readers must handle whatever it
     * is.
     */
    public void setPackageX(Object packageX) {
        this.packageX = packageX;
    }

    public void setSaving_format(String saving_format) {
        this.saving_format = saving_format;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public void setSp_detail(String sp_detail) {
        this.sp_detail = sp_detail;
    }

    public void setSp_location_id(String sp_location_id) {
        this.sp_location_id = sp_location_id;
    }

    public void setSp_tel(String sp_tel) {
        this.sp_tel = sp_tel;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public void setSupplier_location_id(String supplier_location_id) {
        this.supplier_location_id = supplier_location_id;
    }

    public void setTime_status(String time_status) {
        this.time_status = time_status;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
