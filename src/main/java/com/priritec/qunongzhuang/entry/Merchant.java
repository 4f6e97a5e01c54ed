/*
 * Holds the full record of one merchant. It extends MerchantBase, whose parcel constructor
 * restores the shared identity and location fields, and adds descriptive, comment-count, rating,
 * search and SEO fields that are filled and read only through plain setters and getters. Every
 * added value is kept as a String, including counts, rates and yes/no flags, so callers must parse
 * them and handle null themselves. The only other members are the boolean isflod and the groups
 * list. No method here derives, converts or checks anything, so each getter returns exactly what
 * its setter last stored, or the field's default.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * 商户
 */

public class Merchant extends MerchantBase {


	/**
	 * These fields are protected, so subclasses and other classes in this package can read and
	 * write them directly without the setters; each starts as null.
	 */
	protected String sort;
	protected String shop_count; // 下属门店数
	protected String image_count;
	protected String event_count;
	protected String url; // 商户网址
	protected String distance; // 距商圈
	protected String deal_cate_match; // 从属团购分类
	protected String deal_cate_id; // 从属团购分类
	protected String locate_match; // 从属商圈
	protected String name_match; // 用于搜索
	protected String tags_match; // 用于搜索
	protected String locate_match_row; // 从属商圈
	protected String tags_match_row; // 商户标签
	protected String name_match_row; // 用于搜索
	protected String brief; // 商户简短描述
	protected String api_address; // 标准地址
	/**
	 * The five per-star counts are separate strings. Nothing here keeps them consistent with
	 * dp_count, common_dp_count, bad_dp_count or each other, so code that sums them must parse
	 * every one and allow for null.
	 */
	protected String dp_count_1; // 一颗星点评数量
	protected String dp_count_2; // 两颗星点评数量
	protected String dp_count_3; // 三颗星点评数量
	protected String dp_count_4; // 四颗星点评数量
	protected String dp_count_5; // 五颗星点评数量
	protected String dp_group_point; // 团购点评分数
	protected String total_point; // 总体点评分数
	/**
	 * common_rate, good_rate and good_rate_precent are stored independently: setting one never
	 * updates another, so a screen that shows both a rate and its percentage must set both.
	 */
	protected String common_rate; // 一般率
	protected String good_rate; // 好评率
	protected String seo_keyword; // 页面关键词
	protected String seo_description; // 页面描述
	protected String biz_license; // 商户营业执照
	protected String biz_other_license; // 商户其他证明
	protected String dp_count; // 团购点评数
	protected String good_rate_precent; // 好评率百分比
	protected String common_dp_count; // 一般评论数量
	protected String bad_dp_count; // 差评数量
	protected String new_dp_count_time;
	protected String daijin_count; // 商户代金数量
	protected String open_time; // optional - 营业时间
	protected String route; // optional - 公交路线
	protected String share_url; // 分享url
	protected String sms_content; // optional - 商家短信通报内容
	protected String tags; // 商户标签
	protected String seo_title; // 页面标题
	/**
	 * The is_* flags are strings, not booleans, so tests on them compare text, and a null flag is
	 * distinct from any stored value.
	 */
	protected String is_verify; // 是否同步过口碑
	protected String new_dp_count; // 新的口碑团购点评数
	protected String is_recommend; // 是商家推荐
	protected String is_effect; // 是否启用
	protected String is_main; // 是否是主门店
	protected String index_img; // 主门店的缩略图
	protected String mobile_brief; // 商户简短描述
	/**
	 * tuan_count, youhui_count and daijin_count are separate text counts; none is derived from the
	 * groups list, so they can differ from groups.size().
	 */
	protected String tuan_count; // 团购单数
	protected String youhui_count; // 优惠券数量
	protected String tuan_youhui_cache;
	
	/**
	 * isflod is the one primitive field and defaults to false. Like every field declared here, it
	 * is not read from the parcel in the constructor, so it is false on any unparceled instance
	 * until setIsflod runs.
	 */
	private boolean isflod;

	/**
	 * groups is null until setGroups is called; no method here creates an empty list, so readers
	 * must check for null before iterating.
	 */
	private ArrayList<GroupBase> groups;

	/**
	 * Only delegates to MerchantBase(Parcel), which reads the base fields in its fixed order.
	 * Every field declared in this class keeps its default (null or false) afterwards and has to
	 * be filled through the setters.
	 */
	public Merchant(Parcel in) {
		super(in);
		
	}

	public String getApi_address() {
		return api_address;
	}

	public String getBad_dp_count() {
		return bad_dp_count;
	}

	public String getBiz_license() {
		return biz_license;
	}

	public String getBiz_other_license() {
		return biz_other_license;
	}

	public String getBrief() {
		return brief;
	}

	public String getCommon_dp_count() {
		return common_dp_count;
	}

	public String getCommon_rate() {
		return common_rate;
	}

	public String getDaijin_count() {
		return daijin_count;
	}

	public String getDeal_cate_id() {
		return deal_cate_id;
	}

	public String getDeal_cate_match() {
		return deal_cate_match;
	}

	/**
	 * Distance is kept as the text it was set to; no unit or number conversion happens here.
	 */
	public String getDistance() {
		return distance;
	}

	public String getDp_count() {
		return dp_count;
	}

	public String getDp_count_1() {
		return dp_count_1;
	}

	public String getDp_count_2() {
		return dp_count_2;
	}

	public String getDp_count_3() {
		return dp_count_3;
	}

	public String getDp_count_4() {
		return dp_count_4;
	}

	public String getDp_count_5() {
		return dp_count_5;
	}

	public String getDp_group_point() {
		return dp_group_point;
	}

	public String getEvent_count() {
		return event_count;
	}

	public String getGood_rate() {
		return good_rate;
	}

	public String getGood_rate_precent() {
		return good_rate_precent;
	}

	/**
	 * Returns the stored list itself, not a copy, so additions or removals by the caller change
	 * this merchant's groups.
	 */
	public ArrayList<GroupBase> getGroups() {
		return groups;
	}

	public String getImage_count() {
		return image_count;
	}

	public String getIndex_img() {
		return index_img;
	}

	public String getIs_effect() {
		return is_effect;
	}

	public String getIs_main() {
		return is_main;
	}

	public String getIs_recommend() {
		return is_recommend;
	}

	public String getIs_verify() {
		return is_verify;
	}

	public String getLocate_match() {
		return locate_match;
	}

	public String getLocate_match_row() {
		return locate_match_row;
	}

	public String getMobile_brief() {
		return mobile_brief;
	}

	public String getName_match() {
		return name_match;
	}

	public String getName_match_row() {
		return name_match_row;
	}

	public String getNew_dp_count() {
		return new_dp_count;
	}

	public String getNew_dp_count_time() {
		return new_dp_count_time;
	}

	public String getOpen_time() {
		return open_time;
	}

	public String getRoute() {
		return route;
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

	public String getShare_url() {
		return share_url;
	}

	public String getShop_count() {
		return shop_count;
	}

	public String getSms_content() {
		return sms_content;
	}

	public String getSort() {
		return sort;
	}

	public String getTags() {
		return tags;
	}

	public String getTags_match() {
		return tags_match;
	}

	public String getTags_match_row() {
		return tags_match_row;
	}

	public String getTotal_point() {
		return total_point;
	}

	public String getTuan_count() {
		return tuan_count;
	}

	public String getTuan_youhui_cache() {
		return tuan_youhui_cache;
	}

	public String getUrl() {
		return url;
	}

	/**
	 * youhui_count is text here, while MerchantTwo keeps its youhui_count as an int, so values
	 * moved between the two must be converted.
	 */
	public String getYouhui_count() {
		return youhui_count;
	}

	/**
	 * Returns false until setIsflod(true) is called, including on objects built from a parcel.
	 */
	public boolean isIsflod() {
		return isflod;
	}

	public void setApi_address(String api_address) {
		this.api_address = api_address;
	}

	public void setBad_dp_count(String bad_dp_count) {
		this.bad_dp_count = bad_dp_count;
	}

	public void setBiz_license(String biz_license) {
		this.biz_license = biz_license;
	}

	public void setBiz_other_license(String biz_other_license) {
		this.biz_other_license = biz_other_license;
	}

	public void setBrief(String brief) {
		this.brief = brief;
	}

	public void setCommon_dp_count(String common_dp_count) {
		this.common_dp_count = common_dp_count;
	}

	public void setCommon_rate(String common_rate) {
		this.common_rate = common_rate;
	}

	public void setDaijin_count(String daijin_count) {
		this.daijin_count = daijin_count;
	}

	public void setDeal_cate_id(String deal_cate_id) {
		this.deal_cate_id = deal_cate_id;
	}

	public void setDeal_cate_match(String deal_cate_match) {
		this.deal_cate_match = deal_cate_match;
	}

	public void setDistance(String distance) {
		this.distance = distance;
	}

	public void setDp_count(String dp_count) {
		this.dp_count = dp_count;
	}

	public void setDp_count_1(String dp_count_1) {
		this.dp_count_1 = dp_count_1;
	}

	public void setDp_count_2(String dp_count_2) {
		this.dp_count_2 = dp_count_2;
	}

	public void setDp_count_3(String dp_count_3) {
		this.dp_count_3 = dp_count_3;
	}

	public void setDp_count_4(String dp_count_4) {
		this.dp_count_4 = dp_count_4;
	}

	public void setDp_count_5(String dp_count_5) {
		this.dp_count_5 = dp_count_5;
	}

	public void setDp_group_point(String dp_group_point) {
		this.dp_group_point = dp_group_point;
	}

	public void setEvent_count(String event_count) {
		this.event_count = event_count;
	}

	public void setGood_rate(String good_rate) {
		this.good_rate = good_rate;
	}

	public void setGood_rate_precent(String good_rate_precent) {
		this.good_rate_precent = good_rate_precent;
	}

	/**
	 * Keeps the caller's list reference as is; a null argument clears the groups, and later
	 * getGroups calls return null.
	 */
	public void setGroups(ArrayList<GroupBase> groups) {
		this.groups = groups;
	}

	public void setImage_count(String image_count) {
		this.image_count = image_count;
	}

	public void setIndex_img(String index_img) {
		this.index_img = index_img;
	}

	public void setIs_effect(String is_effect) {
		this.is_effect = is_effect;
	}

	public void setIs_main(String is_main) {
		this.is_main = is_main;
	}

	public void setIs_recommend(String is_recommend) {
		this.is_recommend = is_recommend;
	}

	public void setIs_verify(String is_verify) {
		this.is_verify = is_verify;
	}

	public void setIsflod(boolean isflod) {
		this.isflod = isflod;
	}

	public void setLocate_match(String locate_match) {
		this.locate_match = locate_match;
	}

	public void setLocate_match_row(String locate_match_row) {
		this.locate_match_row = locate_match_row;
	}

	public void setMobile_brief(String mobile_brief) {
		this.mobile_brief = mobile_brief;
	}

	public void setName_match(String name_match) {
		this.name_match = name_match;
	}

	public void setName_match_row(String name_match_row) {
		this.name_match_row = name_match_row;
	}

	public void setNew_dp_count(String new_dp_count) {
		this.new_dp_count = new_dp_count;
	}

	public void setNew_dp_count_time(String new_dp_count_time) {
		this.new_dp_count_time = new_dp_count_time;
	}

	public void setOpen_time(String open_time) {
		this.open_time = open_time;
	}

	public void setRoute(String route) {
		this.route = route;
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

	public void setShare_url(String share_url) {
		this.share_url = share_url;
	}

	public void setShop_count(String shop_count) {
		this.shop_count = shop_count;
	}

	public void setSms_content(String sms_content) {
		this.sms_content = sms_content;
	}

	public void setSort(String sort) {
		this.sort = sort;
	}

	public void setTags(String tags) {
		this.tags = tags;
	}

	public void setTags_match(String tags_match) {
		this.tags_match = tags_match;
	}

	public void setTags_match_row(String tags_match_row) {
		this.tags_match_row = tags_match_row;
	}

	public void setTotal_point(String total_point) {
		this.total_point = total_point;
	}

	public void setTuan_count(String tuan_count) {
		this.tuan_count = tuan_count;
	}

	public void setTuan_youhui_cache(String tuan_youhui_cache) {
		this.tuan_youhui_cache = tuan_youhui_cache;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void setYouhui_count(String youhui_count) {
		this.youhui_count = youhui_count;
	}

	
}
