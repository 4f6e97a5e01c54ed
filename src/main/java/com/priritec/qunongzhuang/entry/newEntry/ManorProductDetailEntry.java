/*
 * Holds the full detail data for one product: scalar fields, an attribute object, lists of other
 * deals, gallery image strings and supplier locations. With Gson, which the annotations show, the
 * implicit no-argument constructor is used and fields are matched to JSON keys by name, except the
 * two annotated ones. Each accessor reads or writes one field directly with no checks. Keys
 * missing from the JSON therefore leave ints and floats at 0 and objects and lists at null.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**商品详细展示页数据
 */

public class ManorProductDetailEntry {

    /**
     * Identifiers here (goods_id, sp_location_id, supplier_location_id) are Strings, so a numeric
     * JSON id arrives as its decimal text and must be parsed before any arithmetic.
     */
    private String goods_id;
    private String title;
    private String sub_name;
    private String goods_brief;
    /**
     * A float keeps about seven significant digits, so 19.99 is stored as the nearest float value,
     * not exactly 19.99. cur_price_format is a separate string that nothing here recomputes from
     * it.
     */
    private float cur_price;
    private String cur_price_format;
    private float ori_price;
    private String ori_price_format;
    private String saving_format;
    /**
     * buy_count and message_count are Strings while user_max_bought and user_min_bought are ints,
     * so the former need parsing before any arithmetic.
     */
    private String buy_count;
    /**
     * any_refund, is_refund, is_delivery, is_hot and is_shop are Strings, while has_cart,
     * has_mcod, has_delivery and is_collect are ints. Flags with similar names must therefore be
     * tested in different ways.
     */
    private String any_refund;
    private String is_refund;
    private String less_time_format;
    private String sp_tel;
    private String sp_detail;
    /**
     * Null when the JSON has no attr key. has_attr is a separate int that nothing in this class
     * keeps consistent with it.
     */
    private ManorProductDetailEntry$AttrEntity attr;
    /**
     * package is a reserved Java word, so the field is named packageX and this annotation maps the
     * JSON key "package" onto it.
     */
    @SerializedName("package")
    private Object packageX;
    private int has_cart;
    private int has_mcod;
    private int has_delivery;
    private String is_delivery;
    private String sp_location_id;
    /**
     * Both limits default to 0 when absent, and nothing here checks that the minimum does not
     * exceed the maximum.
     */
    private int user_max_bought;
    private int user_min_bought;
    /**
     * Lists here and below are stored and returned by reference with no copy, so a caller that
     * edits one changes this object's state.
     */
    private List<ManorProductDetailEntry$DealOtherEntity> deal_other;
    /**
     * gallery and big_gallery are separate lists; nothing in this class ties their sizes or order
     * together.
     */
    private List<String> gallery;
    /**
     * With wildcard element types, Gson reads each element as a generic value (map, list, string,
     * double or boolean) rather than a typed entity, so callers must cast each element.
     */
    private List<?> ext_label;
    private List<?> message_list;
    private List<String> big_gallery;
    private String act;
    private String act_2;
    private String address;
    private String avg_point;
    /**
     * begin_time, end_time, start_date and end_date are plain Strings, so no parsing or range
     * check happens when they are set.
     */
    private String begin_time;
    private int change_cart_request_server;
    private String city_name;
    /**
     * discount is a float like the prices. distance is an int, so a fractional distance in the
     * JSON makes Gson's parse fail instead of rounding.
     */
    private float discount;
    private int distance;
    private String end_date;
    private String end_time;
    private String goods_desc;
    private int has_attr;
    private String image;
    private int is_collect;
    private String is_hot;
    private String is_shop;
    private int limit_num;
    private String message_count;
    private String notes;
    private String num_unit;
    private String page_title;
    private int point;
    /**
     * return is also a reserved word, so this annotation maps the JSON key "return" onto returnX.
     */
    @SerializedName("return")
    private int returnX;
    private String share_content;
    private String share_url;
    private String start_date;
    private String supplier_location_id;
    /**
     * supplier_location_list and supplier_location_id are independent fields, and nothing here
     * checks that the id appears in the list.
     */
    private List<ManorProductDetailEntry$SupplierLocationListEntity> supplier_location_list;
    private int time_status;
    /**
     * time_status and width share the same 0 default when their keys are absent.
     */
    private int width;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSub_name() {
        return sub_name;
    }

    public void setSub_name(String sub_name) {
        this.sub_name = sub_name;
    }

    public String getGoods_brief() {
        return goods_brief;
    }

    public void setGoods_brief(String goods_brief) {
        this.goods_brief = goods_brief;
    }

    public float getCur_price() {
        return cur_price;
    }

    public void setCur_price(float cur_price) {
        this.cur_price = cur_price;
    }

    public String getCur_price_format() {
        return cur_price_format;
    }

    public void setCur_price_format(String cur_price_format) {
        this.cur_price_format = cur_price_format;
    }

    public float getOri_price() {
        return ori_price;
    }

    public void setOri_price(float ori_price) {
        this.ori_price = ori_price;
    }

    public String getOri_price_format() {
        return ori_price_format;
    }

    public void setOri_price_format(String ori_price_format) {
        this.ori_price_format = ori_price_format;
    }

    public String getSaving_format() {
        return saving_format;
    }

    public void setSaving_format(String saving_format) {
        this.saving_format = saving_format;
    }

    public String getBuy_count() {
        return buy_count;
    }

    public void setBuy_count(String buy_count) {
        this.buy_count = buy_count;
    }

    public String getAny_refund() {
        return any_refund;
    }

    public void setAny_refund(String any_refund) {
        this.any_refund = any_refund;
    }

    public String getIs_refund() {
        return is_refund;
    }

    public void setIs_refund(String is_refund) {
        this.is_refund = is_refund;
    }

    public String getLess_time_format() {
        return less_time_format;
    }

    public void setLess_time_format(String less_time_format) {
        this.less_time_format = less_time_format;
    }

    public String getSp_tel() {
        return sp_tel;
    }

    public void setSp_tel(String sp_tel) {
        this.sp_tel = sp_tel;
    }

    public String getSp_detail() {
        return sp_detail;
    }

    public void setSp_detail(String sp_detail) {
        this.sp_detail = sp_detail;
    }

    public ManorProductDetailEntry$AttrEntity getAttr() {
        return attr;
    }

    public void setAttr(ManorProductDetailEntry$AttrEntity attr) {
        this.attr = attr;
    }

    /**
     * Returns the raw parsed value as Object, so its runtime type depends on the JSON shape
     * described at the field.
     */
    public Object getPackageX() {
        return packageX;
    }

    public void setPackageX(Object packageX) {
        this.packageX = packageX;
    }

    public int getHas_cart() {
        return has_cart;
    }

    public void setHas_cart(int has_cart) {
        this.has_cart = has_cart;
    }

    public int getHas_mcod() {
        return has_mcod;
    }

    public void setHas_mcod(int has_mcod) {
        this.has_mcod = has_mcod;
    }

    public int getHas_delivery() {
        return has_delivery;
    }

    public void setHas_delivery(int has_delivery) {
        this.has_delivery = has_delivery;
    }

    public String getIs_delivery() {
        return is_delivery;
    }

    public void setIs_delivery(String is_delivery) {
        this.is_delivery = is_delivery;
    }

    public String getSp_location_id() {
        return sp_location_id;
    }

    public void setSp_location_id(String sp_location_id) {
        this.sp_location_id = sp_location_id;
    }

    public int getUser_max_bought() {
        return user_max_bought;
    }

    public void setUser_max_bought(int user_max_bought) {
        this.user_max_bought = user_max_bought;
    }

    public int getUser_min_bought() {
        return user_min_bought;
    }

    public void setUser_min_bought(int user_min_bought) {
        this.user_min_bought = user_min_bought;
    }

    public List<ManorProductDetailEntry$DealOtherEntity> getDeal_other() {
        return deal_other;
    }

    public void setDeal_other(List<ManorProductDetailEntry$DealOtherEntity> deal_other) {
        this.deal_other = deal_other;
    }

    public List<String> getGallery() {
        return gallery;
    }

    public void setGallery(List<String> gallery) {
        this.gallery = gallery;
    }

    public List<?> getExt_label() {
        return ext_label;
    }

    public void setExt_label(List<?> ext_label) {
        this.ext_label = ext_label;
    }

    public List<?> getMessage_list() {
        return message_list;
    }

    public void setMessage_list(List<?> message_list) {
        this.message_list = message_list;
    }

    public List<String> getBig_gallery() {
        return big_gallery;
    }

    public void setBig_gallery(List<String> big_gallery) {
        this.big_gallery = big_gallery;
    }

    public String getAct() {
        return act;
    }

    public void setAct(String act) {
        this.act = act;
    }

    public String getAct_2() {
        return act_2;
    }

    public void setAct_2(String act_2) {
        this.act_2 = act_2;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getAvg_point() {
        return avg_point;
    }

    public void setAvg_point(String avg_point) {
        this.avg_point = avg_point;
    }

    public String getBegin_time() {
        return begin_time;
    }

    public void setBegin_time(String begin_time) {
        this.begin_time = begin_time;
    }

    public int getChange_cart_request_server() {
        return change_cart_request_server;
    }

    public void setChange_cart_request_server(int change_cart_request_server) {
        this.change_cart_request_server = change_cart_request_server;
    }

    public String getCity_name() {
        return city_name;
    }

    public void setCity_name(String city_name) {
        this.city_name = city_name;
    }

    public float getDiscount() {
        return discount;
    }

    public void setDiscount(float discount) {
        this.discount = discount;
    }

    public int getDistance() {
        return distance;
    }

    public void setDistance(int distance) {
        this.distance = distance;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }

    public String getEnd_time() {
        return end_time;
    }

    public void setEnd_time(String end_time) {
        this.end_time = end_time;
    }

    public String getGoods_desc() {
        return goods_desc;
    }

    public void setGoods_desc(String goods_desc) {
        this.goods_desc = goods_desc;
    }

    public int getHas_attr() {
        return has_attr;
    }

    public void setHas_attr(int has_attr) {
        this.has_attr = has_attr;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIs_collect() {
        return is_collect;
    }

    public void setIs_collect(int is_collect) {
        this.is_collect = is_collect;
    }

    public String getIs_hot() {
        return is_hot;
    }

    public void setIs_hot(String is_hot) {
        this.is_hot = is_hot;
    }

    public String getIs_shop() {
        return is_shop;
    }

    public void setIs_shop(String is_shop) {
        this.is_shop = is_shop;
    }

    public int getLimit_num() {
        return limit_num;
    }

    public void setLimit_num(int limit_num) {
        this.limit_num = limit_num;
    }

    public String getMessage_count() {
        return message_count;
    }

    public void setMessage_count(String message_count) {
        this.message_count = message_count;
    }

    public String getNotes() {
        return notes;
    }

    public void setNotes(String notes) {
        this.notes = notes;
    }

    public String getNum_unit() {
        return num_unit;
    }

    public void setNum_unit(String num_unit) {
        this.num_unit = num_unit;
    }

    public String getPage_title() {
        return page_title;
    }

    public void setPage_title(String page_title) {
        this.page_title = page_title;
    }

    public int getPoint() {
        return point;
    }

    public void setPoint(int point) {
        this.point = point;
    }

    /**
     * Returns 0 both when the JSON held 0 and when the key was absent.
     */
    public int getReturnX() {
        return returnX;
    }

    public void setReturnX(int returnX) {
        this.returnX = returnX;
    }

    public String getShare_content() {
        return share_content;
    }

    public void setShare_content(String share_content) {
        this.share_content = share_content;
    }

    public String getShare_url() {
        return share_url;
    }

    public void setShare_url(String share_url) {
        this.share_url = share_url;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getSupplier_location_id() {
        return supplier_location_id;
    }

    public void setSupplier_location_id(String supplier_location_id) {
        this.supplier_location_id = supplier_location_id;
    }

    /**
     * Returns the stored list itself, or null if it was never set.
     */
    public List<ManorProductDetailEntry$SupplierLocationListEntity> getSupplier_location_list() {
        return supplier_location_list;
    }

    /**
     * Stores the given list by reference, so later edits the caller makes to it show here too.
     */
    public void setSupplier_location_list(List<ManorProductDetailEntry$SupplierLocationListEntity> supplier_location_list) {
        this.supplier_location_list = supplier_location_list;
    }

    public int getTime_status() {
        return time_status;
    }

    public void setTime_status(int time_status) {
        this.time_status = time_status;
    }

    /**
     * Like every other int field here, this reads 0 if the key was missing from the parsed JSON.
     */
    public int getWidth() {
        return width;
    }

    public void setWidth(int width) {
        this.width = width;
    }
}
