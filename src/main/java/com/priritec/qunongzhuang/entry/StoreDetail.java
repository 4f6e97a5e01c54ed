/*
 * Holds the full detail of a store: identity and address, ratings and counts, image, comment and
 * hotel lists, three deal lists, and other locations with their own count. Nearly all members are
 * plain fields. The two star getters are the exception: they turn a null or empty value into "0",
 * so display code always gets text. The counts and their matching lists are stored separately, and
 * no code here makes them agree.
 */
package com.priritec.qunongzhuang.entry;

import android.text.TextUtils;

import com.priritec.qunongzhuang.entry.newEntry.DetailHotelEntry;

import java.util.ArrayList;

/**
 * 商家详细页面
 */
public class StoreDetail {
	private String act ;

	private String act_2 ;

	private String address ;

	private String api_address ;

	private String avg_point ;

	/**
	 * An int here but a String in OtherSupplierEntry, so copying between them needs a conversion.
	 */
	private int brand_id ;

	private String brief ;

	private String city_id ;

	private String city_name ;

	/**
	 * An int, while message_count is a String. Neither is worked out from message_list.size().
	 */
	private int comment_count ;

	private String deal_cate_id ;

	/**
	 * A long, unlike the String distance in OtherSupplierEntry, so a missing value reads as 0
	 * rather than null.
	 */
	private long distance ;

	private String dp_count ;

	private int event_count ;

	private String good_rate ;

	/**
	 * goods_list, tuan_list and youhui_list all hold StoreDetailGrouponEntry, so one item type
	 * serves all three lists.
	 */
	private ArrayList<StoreDetailGrouponEntry> goods_list ;

	/**
	 * Elements are typed as Object, so a caller must cast each one before using it.
	 */
	private ArrayList<Object> group_point ;

	private ArrayList<DetailHotelEntry> hotel_list ;

	private String id ;

	private ArrayList<ImageInfo> imglist ;

	private int is_auto_order ;

	private String is_dy ;

	private String logo ;

	/**
	 * A String, while comment_count is an int. Any numeric use needs parsing.
	 */
	private String message_count ;

	private ArrayList<Comment> message_list ;

	private String mobile_brief ;

	private String name ;

	/**
	 * Filled separately from other_supplier_nums, so that number need not equal this list's size,
	 * and the list may be null.
	 */
	private ArrayList<OtherSupplierEntry> other_supplier_location ;

	private int other_supplier_nums ;

	/**
	 * A float, so prices shown from it are open to binary rounding, for example 0.1f is not
	 * exactly 0.1.
	 */
	private float ref_avg_price ;

	/**
	 * Raw value can be null or empty. getStarC hides both cases, but the field itself keeps
	 * whatever was set.
	 */
	private String starC ;

	private String starCs ;

	private String supplier_id ;

	private String supplier_name ;

	private String tel ;

	/**
	 * A String count, while youhui_count is an int. Neither is checked against its list.
	 */
	private String tuan_count ;

	private ArrayList<StoreDetailGrouponEntry> tuan_list ;

	private int user_login_status ;

	/**
	 * A plain int stored with the store data. Nothing here reads it or limits its range.
	 */
	private int width ;

	/**
	 * xpoint and ypoint are Strings that need parsing before any map or distance use.
	 */
	private String xpoint ;

	/**
	 * An int that defaults to 0. It is not linked to the size of youhui_list.
	 */
	private int youhui_count ;

	private ArrayList<StoreDetailGrouponEntry> youhui_list ;

	private String ypoint ;

	public String getAct(){
		return this.act;
	}

	public String getAct_2(){
		return this.act_2;
	}

	public String getAddress(){
		return this.address;
	}

	public String getApi_address(){
		return this.api_address;
	}

	public String getAvg_point(){
		return this.avg_point;
	}

	public int getBrand_id(){
		return this.brand_id;
	}

	public String getBrief(){
		return this.brief;
	}

	public String getCity_id(){
		return this.city_id;
	}

	public String getCity_name(){
		return this.city_name;
	}

	public int getComment_count(){
		return this.comment_count;
	}

	public String getDeal_cate_id(){
		return this.deal_cate_id;
	}

	public long getDistance(){
		return this.distance;
	}

	public String getDp_count(){
		return this.dp_count;
	}

	public int getEvent_count(){
		return this.event_count;
	}

	public String getGood_rate(){
		return this.good_rate;
	}

	public ArrayList<StoreDetailGrouponEntry> getGoods_list(){
		return this.goods_list;
	}

	public ArrayList<Object> getGroup_point(){
		return this.group_point;
	}

	public ArrayList<DetailHotelEntry> getHotel_list(){
		return this.hotel_list;
	}

	public String getId(){
		return this.id;
	}

	public ArrayList<ImageInfo> getImglist(){
		return this.imglist;
	}

	public int getIs_auto_order(){
		return this.is_auto_order;
	}

	public String getIs_dy(){
		return this.is_dy;
	}

	public String getLogo(){
		return this.logo;
	}

	public String getMessage_count(){
		return this.message_count;
	}

	public ArrayList<Comment> getMessage_list(){
		return this.message_list;
	}

	public String getMobile_brief(){
		return this.mobile_brief;
	}

	public String getName(){
		return this.name;
	}

	public ArrayList<OtherSupplierEntry> getOther_supplier_location(){
		return this.other_supplier_location;
	}

	public int getOther_supplier_nums(){
		return this.other_supplier_nums;
	}

	public float getRef_avg_price(){
		return this.ref_avg_price;
	}

	public String getStarC(){
		// TextUtils.isEmpty is true for both null and "", so a null or "" starC gives "0", while
		// "4" gives "4". Callers never receive null from this getter.
		if (TextUtils.isEmpty(starC)) {
			return "0";
		}
		return this.starC;
	}

	public String getStarCs(){
		// Applies the same null-or-empty rule as getStarC, but to the separate starCs field.
		if (TextUtils.isEmpty(starCs)) {
			return "0";
		}
		return this.starCs;
	}

	public String getSupplier_id(){
		return this.supplier_id;
	}

	public String getSupplier_name(){
		return this.supplier_name;
	}

	public String getTel(){
		return this.tel;
	}

	public String getTuan_count(){
		return this.tuan_count;
	}

	public ArrayList<StoreDetailGrouponEntry> getTuan_list(){
		return this.tuan_list;
	}

	public int getUser_login_status(){
		return this.user_login_status;
	}

	public int getWidth(){
		return this.width;
	}

	public String getXpoint(){
		return this.xpoint;
	}

	public int getYouhui_count(){
		return this.youhui_count;
	}

	public ArrayList<StoreDetailGrouponEntry> getYouhui_list(){
		return this.youhui_list;
	}

	public String getYpoint(){
		return this.ypoint;
	}

	public void setAct(String act){
		this.act = act;
	}

	public void setAct_2(String act_2){
		this.act_2 = act_2;
	}

	public void setAddress(String address){
		this.address = address;
	}

	public void setApi_address(String api_address){
		this.api_address = api_address;
	}

	public void setAvg_point(String avg_point){
		this.avg_point = avg_point;
	}

	public void setBrand_id(int brand_id){
		this.brand_id = brand_id;
	}

	public void setBrief(String brief){
		this.brief = brief;
	}

	public void setCity_id(String city_id){
		this.city_id = city_id;
	}

	public void setCity_name(String city_name){
		this.city_name = city_name;
	}

	public void setComment_count(int comment_count){
		this.comment_count = comment_count;
	}

	public void setDeal_cate_id(String deal_cate_id){
		this.deal_cate_id = deal_cate_id;
	}

	public void setDistance(long distance){
		this.distance = distance;
	}

	public void setDp_count(String dp_count){
		this.dp_count = dp_count;
	}

	public void setEvent_count(int event_count){
		this.event_count = event_count;
	}

	public void setGood_rate(String good_rate){
		this.good_rate = good_rate;
	}

	public void setGoods_list(ArrayList<StoreDetailGrouponEntry> goods_list){
		this.goods_list = goods_list;
	}

	public void setGroup_point(ArrayList<Object> group_point){
		this.group_point = group_point;
	}

	public void setHotel_list(ArrayList<DetailHotelEntry> hotel_list){
		this.hotel_list = hotel_list;
	}

	public void setId(String id){
		this.id = id;
	}

	public void setImglist(ArrayList<ImageInfo> imglist){
		this.imglist = imglist;
	}

	public void setIs_auto_order(int is_auto_order){
		this.is_auto_order = is_auto_order;
	}

	public void setIs_dy(String is_dy){
		this.is_dy = is_dy;
	}

	public void setLogo(String logo){
		this.logo = logo;
	}

	public void setMessage_count(String message_count){
		this.message_count = message_count;
	}

	public void setMessage_list(ArrayList<Comment> message_list){
		this.message_list = message_list;
	}

	public void setMobile_brief(String mobile_brief){
		this.mobile_brief = mobile_brief;
	}

	public void setName(String name){
		this.name = name;
	}

	public void setOther_supplier_location(ArrayList<OtherSupplierEntry> other_supplier_location){
		this.other_supplier_location = other_supplier_location;
	}

	public void setOther_supplier_nums(int other_supplier_nums){
		this.other_supplier_nums = other_supplier_nums;
	}

	public void setRef_avg_price(float ref_avg_price){
		this.ref_avg_price = ref_avg_price;
	}

	public void setStarC(String starC){
		// Stores the value as given, even null or empty. The "0" fallback only happens on reading.
		this.starC = starC;
	}

	public void setStarCs(String starCs){
		this.starCs = starCs;
	}

	public void setSupplier_id(String supplier_id){
		this.supplier_id = supplier_id;
	}

	public void setSupplier_name(String supplier_name){
		this.supplier_name = supplier_name;
	}

	public void setTel(String tel){
		this.tel = tel;
	}

	public void setTuan_count(String tuan_count){
		this.tuan_count = tuan_count;
	}

	public void setTuan_list(ArrayList<StoreDetailGrouponEntry> tuan_list){
		this.tuan_list = tuan_list;
	}

	public void setUser_login_status(int user_login_status){
		this.user_login_status = user_login_status;
	}

	public void setWidth(int width){
		this.width = width;
	}

	public void setXpoint(String xpoint){
		this.xpoint = xpoint;
	}

	public void setYouhui_count(int youhui_count){
		this.youhui_count = youhui_count;
	}

	public void setYouhui_list(ArrayList<StoreDetailGrouponEntry> youhui_list){
		this.youhui_list = youhui_list;
	}

	public void setYpoint(String ypoint){
		this.ypoint = ypoint;
	}
}
