/*
 * Describes one other store or location: its address, rating, counts, distance, contact number and
 * x/y coordinates. Every field is a String, even those that hold counts, scores and positions.
 * Only getters and setters exist, so values stay exactly as they were set.
 */
package com.priritec.qunongzhuang.entry;

/**
 * 其他店铺(这里是商品详情页的其他店铺)
 */
public class OtherSupplierEntry {
	private String address ;
	private String api_address ;
	/**
	 * A String, not a number, so sorting or maths on it needs parsing first, and that parsing must
	 * cope with null.
	 */
	private String avg_point ;
	private String brand_id ;
	private String brief ;
	private String city_name ;
	/**
	 * This and dp_count, event_count and youhui_count are Strings. The same kinds of count are
	 * ints in StoreDetail, so values must be converted when moving between the two.
	 */
	private String comment_count ;
	/**
	 * A String here, while StoreDetail keeps distance as a long.
	 */
	private String distance ;
	private String dp_count ;
	private String event_count ;
	/**
	 * Kept apart from supplier_id, and nothing here relates the two ids.
	 */
	private String id ;
	private String logo ;
	private String name ;
	private String route ;
	/**
	 * Kept apart from brand_id. Both are Strings here, while StoreDetail holds brand_id as an int.
	 */
	private String supplier_id ;
	private String tel ;
	/**
	 * Paired with ypoint. Both are Strings, so a caller must parse and check them before any
	 * distance or map use.
	 */
	private String xpoint ;
	private String youhui_count ;
	private String ypoint ;
	public String getAddress(){
		return this.address;
	}
	public String getApi_address(){
		return this.api_address;
	}
	public String getAvg_point(){
		return this.avg_point;
	}
	public String getBrand_id(){
		return this.brand_id;
	}
	public String getBrief(){
		return this.brief;
	}
	public String getCity_name(){
		return this.city_name;
	}
	public String getComment_count(){
		return this.comment_count;
	}
	public String getDistance(){
		return this.distance;
	}
	public String getDp_count(){
		return this.dp_count;
	}
	public String getEvent_count(){
		return this.event_count;
	}
	public String getId(){
		return this.id;
	}
	public String getLogo(){
		return this.logo;
	}
	public String getName(){
		return this.name;
	}
	public String getRoute(){
		return this.route;
	}
	public String getSupplier_id(){
		return this.supplier_id;
	}
	public String getTel(){
		return this.tel;
	}
	public String getXpoint(){
		return this.xpoint;
	}
	public String getYouhui_count(){
		return this.youhui_count;
	}
	public String getYpoint(){
		return this.ypoint;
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
	public void setBrand_id(String brand_id){
		this.brand_id = brand_id;
	}
	public void setBrief(String brief){
		this.brief = brief;
	}
	public void setCity_name(String city_name){
		this.city_name = city_name;
	}
	public void setComment_count(String comment_count){
		this.comment_count = comment_count;
	}
	public void setDistance(String distance){
		this.distance = distance;
	}
	public void setDp_count(String dp_count){
		this.dp_count = dp_count;
	}
	public void setEvent_count(String event_count){
		this.event_count = event_count;
	}
	public void setId(String id){
		this.id = id;
	}
	public void setLogo(String logo){
		this.logo = logo;
	}
	public void setName(String name){
		this.name = name;
	}
	public void setRoute(String route){
		this.route = route;
	}
	public void setSupplier_id(String supplier_id){
		this.supplier_id = supplier_id;
	}
	public void setTel(String tel){
		this.tel = tel;
	}
	public void setXpoint(String xpoint){
		this.xpoint = xpoint;
	}
	public void setYouhui_count(String youhui_count){
		this.youhui_count = youhui_count;
	}
	public void setYpoint(String ypoint){
		this.ypoint = ypoint;
	}
}
