/*
 * Holds a flat record as a mutable bean of private fields, each with one getter and one setter
 * that read or overwrite it directly, with no validation, conversion or side effects. Most fields
 * are Strings. Some, such as buy_count, city_id and is_delete, are int; current_price,
 * origin_price and weight are float; xpoint and ypoint are double. Values go in only through the
 * setters and come out only through the getters. Instances are not synchronized, so sharing one
 * across threads needs outside locking.
 */
package com.priritec.qunongzhuang.entry;

public class GrouponBase {
	/**
	 * account_id, brand_id, cate_id and supplier_id are Strings but city_id is an int, so String
	 * ids need equals while city_id compares with ==.
	 */
	private String account_id;
	private String  allow_promote;
	/**
	 * int fields start at 0 and String fields at null. A String never set therefore stays null,
	 * but an int never set cannot be told apart from one set to 0.
	 */
	private int  any_refund;
	private int  auto_order;
	private String  avg_point;
	private String  balance_price;
	/**
	 * Time values are kept as raw Strings. Nothing here parses, orders or checks them, so
	 * begin_time may hold a value later than end_time.
	 */
	private String  begin_time;
	private String  brand_id;
	private String  brand_promote;
	private String  brief;
	/**
	 * buy_count and user_count are separate ints that accept any value, including negatives, and
	 * neither is updated from the other.
	 */
	private int  buy_count;
	private String  buy_status;
	private String  buy_type;
	private String  cart_type;
	private String  cate_id;
	private int  city_id;
	private String  code;
	private String  coupon_begin_time;
	private String  coupon_day;
	private String  coupon_end_time;
	private String  coupon_time_type;
	private String  create_time;
	/**
	 * Prices here are float, while balance_price and discount are Strings, so combining them in
	 * arithmetic needs an explicit parse of the String side.
	 */
	private float  current_price;
	/**
	 * Each ..._match field and its ..._match_row partner (deal_cate, locate, name, shop_cate, tag)
	 * is a separate String. Setting one never changes the other.
	 */
	private String  deal_cate_match;
	private String  deal_cate_match_row;
	private String  deal_goods_type;
	private int  deal_tag;
	private String  deal_type;
	private String  define_payment;
	private String  description;
	private String  discount;
	/**
	 * dp_count and dp_count_1 to dp_count_5 are stored independently and no getter sums or checks
	 * them. For example, values 2, 3, 0, 1 and 4 in _1 to _5 can sit beside a dp_count of 0.
	 */
	private int  dp_count;
	private int  dp_count_1;
	private int  dp_count_2;
	private int  dp_count_3;
	private int  dp_count_4;
	private int  dp_count_5;
	private String  end_time;
	private int  expire_refund;
	private String  forbid_sms;
	private String  free_delivery;
	private String  icon;
	private String  id;
	private String  img;
	/**
	 * The is_ fields mix types: is_delete, is_delivery, is_recommend and is_refund are int, and
	 * the rest are String. A test written as == 1 works only for the int ones; the String ones
	 * need equals.
	 */
	private String  is_best;
	private int  is_delete;
	private int  is_delivery;
	private String  is_hot;
	private String  is_lottery;
	private String  is_new;
	private int  is_recommend;
	private String  is_referral;
	private int  is_refund;
	private String  is_shop;
	private String  locate_match;
	private String  locate_match_row;
	/**
	 * min_bought, max_bought and the user_ pair are Strings, so comparing them as Strings orders
	 * by character. For example, "10" sorts before "9".
	 */
	private String  max_bought;
	private String  min_bought;
	/**
	 * multi_attr is a plain int; nothing in this class reads it or links it to other objects.
	 */
	private int  multi_attr;
	private String  name;
	private String  name_match;
	private String  name_match_row;
	private String  notes;
	private String  notice;
	private float  origin_price;
	private String  publish_wait;
	private String  reopen;
	private String  return_money;
	private String  return_score;
	private String  seo_description;
	private String  seo_keyword;
	private String  seo_title;
	private String  shop_cate_id;
	private String  shop_cate_match;
	private String  shop_cate_match_row;
	private String  sort;
	private String  sub_name;
	private String  success_time;
	private String  supplier_id;
	private String  tag_match;
	private String  tag_match_row;
	private String  time_status;
	private String  total_point;
	private String  uname;
	private String  update_time;
	private int  user_count;
	private String  user_max_bought;
	private String  user_min_bought;
	/**
	 * weight is a float but weight_id is a String, and each is set on its own.
	 */
	private float  weight;
	private String  weight_id;
	/**
	 * xpoint and ypoint are double, which keeps about 15 to 17 significant digits against about 7
	 * for the float fields.
	 */
	private double  xpoint;
	private double  ypoint;
	/**
	 * Getters follow the JavaBeans get/set pattern with the field name capitalized. Introspection
	 * lowercases the first letter when the second is not uppercase, so getAccount_id maps back to
	 * the property account_id.
	 */
	public String getAccount_id() {
		return account_id;
	}
	public String getAllow_promote() {
		return allow_promote;
	}
	public int getAny_refund() {
		return any_refund;
	}
	public int getAuto_order() {
		return auto_order;
	}
	public String getAvg_point() {
		return avg_point;
	}
	public String getBalance_price() {
		return balance_price;
	}
	public String getBegin_time() {
		return begin_time;
	}
	public String getBrand_id() {
		return brand_id;
	}
	public String getBrand_promote() {
		return brand_promote;
	}
	public String getBrief() {
		return brief;
	}
	public int getBuy_count() {
		return buy_count;
	}
	public String getBuy_status() {
		return buy_status;
	}
	public String getBuy_type() {
		return buy_type;
	}
	public String getCart_type() {
		return cart_type;
	}
	public String getCate_id() {
		return cate_id;
	}
	public int getCity_id() {
		return city_id;
	}
	public String getCode() {
		return code;
	}
	public String getCoupon_begin_time() {
		return coupon_begin_time;
	}
	public String getCoupon_day() {
		return coupon_day;
	}
	public String getCoupon_end_time() {
		return coupon_end_time;
	}
	public String getCoupon_time_type() {
		return coupon_time_type;
	}
	public String getCreate_time() {
		return create_time;
	}
	/**
	 * Returns the stored float as is, with no rounding or formatting for display.
	 */
	public float getCurrent_price() {
		return current_price;
	}
	public String getDeal_cate_match() {
		return deal_cate_match;
	}
	public String getDeal_cate_match_row() {
		return deal_cate_match_row;
	}
	public String getDeal_goods_type() {
		return deal_goods_type;
	}
	public int getDeal_tag() {
		return deal_tag;
	}
	public String getDeal_type() {
		return deal_type;
	}
	public String getDefine_payment() {
		return define_payment;
	}
	public String getDescription() {
		return description;
	}
	public String getDiscount() {
		return discount;
	}
	public int getDp_count() {
		return dp_count;
	}
	public int getDp_count_1() {
		return dp_count_1;
	}
	public int getDp_count_2() {
		return dp_count_2;
	}
	public int getDp_count_3() {
		return dp_count_3;
	}
	public int getDp_count_4() {
		return dp_count_4;
	}
	public int getDp_count_5() {
		return dp_count_5;
	}
	public String getEnd_time() {
		return end_time;
	}
	public int getExpire_refund() {
		return expire_refund;
	}
	public String getForbid_sms() {
		return forbid_sms;
	}
	public String getFree_delivery() {
		return free_delivery;
	}
	public String getIcon() {
		return icon;
	}
	public String getId() {
		return id;
	}
	public String getImg() {
		return img;
	}
	public String getIs_best() {
		return is_best;
	}
	public int getIs_delete() {
		return is_delete;
	}
	public int getIs_delivery() {
		return is_delivery;
	}
	public String getIs_hot() {
		return is_hot;
	}
	public String getIs_lottery() {
		return is_lottery;
	}
	public String getIs_new() {
		return is_new;
	}
	public int getIs_recommend() {
		return is_recommend;
	}
	public String getIs_referral() {
		return is_referral;
	}
	public int getIs_refund() {
		return is_refund;
	}
	public String getIs_shop() {
		return is_shop;
	}
	public String getLocate_match() {
		return locate_match;
	}
	public String getLocate_match_row() {
		return locate_match_row;
	}
	public String getMax_bought() {
		return max_bought;
	}
	public String getMin_bought() {
		return min_bought;
	}
	public int getMulti_attr() {
		return multi_attr;
	}
	public String getName() {
		return name;
	}
	public String getName_match() {
		return name_match;
	}
	public String getName_match_row() {
		return name_match_row;
	}
	public String getNotes() {
		return notes;
	}
	public String getNotice() {
		return notice;
	}
	public float getOrigin_price() {
		return origin_price;
	}
	public String getPublish_wait() {
		return publish_wait;
	}
	public String getReopen() {
		return reopen;
	}
	public String getReturn_money() {
		return return_money;
	}
	public String getReturn_score() {
		return return_score;
	}
	public String getSeo_description() {
		return seo_description;
	}
	public String getSeo_keyword() {
		return seo_keyword;
	}
	public String getSeo_title() {
		return seo_title;
	}
	public String getShop_cate_id() {
		return shop_cate_id;
	}
	public String getShop_cate_match() {
		return shop_cate_match;
	}
	public String getShop_cate_match_row() {
		return shop_cate_match_row;
	}
	public String getSort() {
		return sort;
	}
	public String getSub_name() {
		return sub_name;
	}
	public String getSuccess_time() {
		return success_time;
	}
	public String getSupplier_id() {
		return supplier_id;
	}
	public String getTag_match() {
		return tag_match;
	}
	public String getTag_match_row() {
		return tag_match_row;
	}
	public String getTime_status() {
		return time_status;
	}
	public String getTotal_point() {
		return total_point;
	}
	public String getUname() {
		return uname;
	}
	public String getUpdate_time() {
		return update_time;
	}
	public int getUser_count() {
		return user_count;
	}
	public String getUser_max_bought() {
		return user_max_bought;
	}
	public String getUser_min_bought() {
		return user_min_bought;
	}
	public float getWeight() {
		return weight;
	}
	public String getWeight_id() {
		return weight_id;
	}
	public double getXpoint() {
		return xpoint;
	}
	public double getYpoint() {
		return ypoint;
	}
	/**
	 * Setters store the argument directly. A null String is accepted and later returned unchanged
	 * by the matching getter.
	 */
	public void setAccount_id(String account_id) {
		this.account_id = account_id;
	}
	public void setAllow_promote(String allow_promote) {
		this.allow_promote = allow_promote;
	}
	public void setAny_refund(int any_refund) {
		this.any_refund = any_refund;
	}
	public void setAuto_order(int auto_order) {
		this.auto_order = auto_order;
	}
	public void setAvg_point(String avg_point) {
		this.avg_point = avg_point;
	}
	public void setBalance_price(String balance_price) {
		this.balance_price = balance_price;
	}
	public void setBegin_time(String begin_time) {
		this.begin_time = begin_time;
	}
	public void setBrand_id(String brand_id) {
		this.brand_id = brand_id;
	}
	public void setBrand_promote(String brand_promote) {
		this.brand_promote = brand_promote;
	}
	public void setBrief(String brief) {
		this.brief = brief;
	}
	public void setBuy_count(int buy_count) {
		this.buy_count = buy_count;
	}
	public void setBuy_status(String buy_status) {
		this.buy_status = buy_status;
	}
	public void setBuy_type(String buy_type) {
		this.buy_type = buy_type;
	}
	public void setCart_type(String cart_type) {
		this.cart_type = cart_type;
	}
	public void setCate_id(String cate_id) {
		this.cate_id = cate_id;
	}
	/**
	 * Accepts any int; 0 is also the value before this is ever called.
	 */
	public void setCity_id(int city_id) {
		this.city_id = city_id;
	}
	public void setCode(String code) {
		this.code = code;
	}
	public void setCoupon_begin_time(String coupon_begin_time) {
		this.coupon_begin_time = coupon_begin_time;
	}
	public void setCoupon_day(String coupon_day) {
		this.coupon_day = coupon_day;
	}
	public void setCoupon_end_time(String coupon_end_time) {
		this.coupon_end_time = coupon_end_time;
	}
	public void setCoupon_time_type(String coupon_time_type) {
		this.coupon_time_type = coupon_time_type;
	}
	public void setCreate_time(String create_time) {
		this.create_time = create_time;
	}
	/**
	 * No check ties current_price to origin_price, so a current price above the original is stored
	 * as given.
	 */
	public void setCurrent_price(float current_price) {
		this.current_price = current_price;
	}
	public void setDeal_cate_match(String deal_cate_match) {
		this.deal_cate_match = deal_cate_match;
	}
	public void setDeal_cate_match_row(String deal_cate_match_row) {
		this.deal_cate_match_row = deal_cate_match_row;
	}
	public void setDeal_goods_type(String deal_goods_type) {
		this.deal_goods_type = deal_goods_type;
	}
	public void setDeal_tag(int deal_tag) {
		this.deal_tag = deal_tag;
	}
	public void setDeal_type(String deal_type) {
		this.deal_type = deal_type;
	}
	public void setDefine_payment(String define_payment) {
		this.define_payment = define_payment;
	}
	public void setDescription(String description) {
		this.description = description;
	}
	public void setDiscount(String discount) {
		this.discount = discount;
	}
	/**
	 * Setting dp_count does not reset or rescale dp_count_1 to dp_count_5.
	 */
	public void setDp_count(int dp_count) {
		this.dp_count = dp_count;
	}
	public void setDp_count_1(int dp_count_1) {
		this.dp_count_1 = dp_count_1;
	}
	public void setDp_count_2(int dp_count_2) {
		this.dp_count_2 = dp_count_2;
	}
	public void setDp_count_3(int dp_count_3) {
		this.dp_count_3 = dp_count_3;
	}
	public void setDp_count_4(int dp_count_4) {
		this.dp_count_4 = dp_count_4;
	}
	public void setDp_count_5(int dp_count_5) {
		this.dp_count_5 = dp_count_5;
	}
	public void setEnd_time(String end_time) {
		this.end_time = end_time;
	}
	public void setExpire_refund(int expire_refund) {
		this.expire_refund = expire_refund;
	}
	public void setForbid_sms(String forbid_sms) {
		this.forbid_sms = forbid_sms;
	}
	public void setFree_delivery(String free_delivery) {
		this.free_delivery = free_delivery;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setId(String id) {
		this.id = id;
	}
	public void setImg(String img) {
		this.img = img;
	}
	public void setIs_best(String is_best) {
		this.is_best = is_best;
	}
	/**
	 * Like the other int is_ setters, this accepts any int, not only 0 or 1.
	 */
	public void setIs_delete(int is_delete) {
		this.is_delete = is_delete;
	}
	public void setIs_delivery(int is_delivery) {
		this.is_delivery = is_delivery;
	}
	public void setIs_hot(String is_hot) {
		this.is_hot = is_hot;
	}
	public void setIs_lottery(String is_lottery) {
		this.is_lottery = is_lottery;
	}
	public void setIs_new(String is_new) {
		this.is_new = is_new;
	}
	public void setIs_recommend(int is_recommend) {
		this.is_recommend = is_recommend;
	}
	public void setIs_referral(String is_referral) {
		this.is_referral = is_referral;
	}
	public void setIs_refund(int is_refund) {
		this.is_refund = is_refund;
	}
	public void setIs_shop(String is_shop) {
		this.is_shop = is_shop;
	}
	public void setLocate_match(String locate_match) {
		this.locate_match = locate_match;
	}
	public void setLocate_match_row(String locate_match_row) {
		this.locate_match_row = locate_match_row;
	}
	/**
	 * The text is stored as given, so after setMax_bought("5") and setMin_bought("10") both values
	 * are kept even though 10 exceeds 5 as a number.
	 */
	public void setMax_bought(String max_bought) {
		this.max_bought = max_bought;
	}
	public void setMin_bought(String min_bought) {
		this.min_bought = min_bought;
	}
	public void setMulti_attr(int multi_attr) {
		this.multi_attr = multi_attr;
	}
	public void setName(String name) {
		this.name = name;
	}
	public void setName_match(String name_match) {
		this.name_match = name_match;
	}
	public void setName_match_row(String name_match_row) {
		this.name_match_row = name_match_row;
	}
	public void setNotes(String notes) {
		this.notes = notes;
	}
	public void setNotice(String notice) {
		this.notice = notice;
	}
	public void setOrigin_price(float origin_price) {
		this.origin_price = origin_price;
	}
	public void setPublish_wait(String publish_wait) {
		this.publish_wait = publish_wait;
	}
	public void setReopen(String reopen) {
		this.reopen = reopen;
	}
	public void setReturn_money(String return_money) {
		this.return_money = return_money;
	}
	public void setReturn_score(String return_score) {
		this.return_score = return_score;
	}
	public void setSeo_description(String seo_description) {
		this.seo_description = seo_description;
	}
	public void setSeo_keyword(String seo_keyword) {
		this.seo_keyword = seo_keyword;
	}
	public void setSeo_title(String seo_title) {
		this.seo_title = seo_title;
	}
	public void setShop_cate_id(String shop_cate_id) {
		this.shop_cate_id = shop_cate_id;
	}
	public void setShop_cate_match(String shop_cate_match) {
		this.shop_cate_match = shop_cate_match;
	}
	public void setShop_cate_match_row(String shop_cate_match_row) {
		this.shop_cate_match_row = shop_cate_match_row;
	}
	public void setSort(String sort) {
		this.sort = sort;
	}
	public void setSub_name(String sub_name) {
		this.sub_name = sub_name;
	}
	public void setSuccess_time(String success_time) {
		this.success_time = success_time;
	}
	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}
	public void setTag_match(String tag_match) {
		this.tag_match = tag_match;
	}
	public void setTag_match_row(String tag_match_row) {
		this.tag_match_row = tag_match_row;
	}
	public void setTime_status(String time_status) {
		this.time_status = time_status;
	}
	public void setTotal_point(String total_point) {
		this.total_point = total_point;
	}
	public void setUname(String uname) {
		this.uname = uname;
	}
	public void setUpdate_time(String update_time) {
		this.update_time = update_time;
	}
	public void setUser_count(int user_count) {
		this.user_count = user_count;
	}
	public void setUser_max_bought(String user_max_bought) {
		this.user_max_bought = user_max_bought;
	}
	public void setUser_min_bought(String user_min_bought) {
		this.user_min_bought = user_min_bought;
	}
	public void setWeight(float weight) {
		this.weight = weight;
	}
	public void setWeight_id(String weight_id) {
		this.weight_id = weight_id;
	}
	/**
	 * Stored without any range check, so NaN and infinities are kept as given.
	 */
	public void setXpoint(double xpoint) {
		this.xpoint = xpoint;
	}
	public void setYpoint(double ypoint) {
		this.ypoint = ypoint;
	};
	
	
	
}
