/*
 * Holds one JSON response after Gson parses it. Top-level keys fill the outer fields by exact
 * field name, except message_list, which fills dp_list, and return, which fills returnX. Each
 * object inside message_list becomes a Dp_listEntity whose fields are matched the same way. No
 * method validates or converts anything: getters hand back what the parser stored and setters
 * overwrite it. So keys missing from the JSON leave null in reference fields and 0 in int and
 * float fields. Summary values are reached through the outer getters, and per-entry data by
 * walking getDp_list().
 */
package com.priritec.qunongzhuang.entry;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class CommentListEntry {

	/**
	 * Gson reads the JSON key message_list into this field, not a key named dp_list. Renaming the
	 * Java field is harmless, but changing the annotation value stops the list from loading and
	 * leaves it null.
	 */
	@SerializedName("message_list")
	private List<Dp_listEntity> dp_list;
	/**
	 * Unannotated fields are matched to JSON keys by their exact field name. Renaming star_5 to
	 * starFive, for example, would leave it null after parsing. String fields keep null when their
	 * key is absent.
	 */
	private String              type;
	private String              star_5;
	private String              message_count;
	/**
	 * For int and float fields, a missing key leaves 0, so a parsed 0 cannot be told apart from an
	 * absent one. A non-numeric JSON value for such a key makes the whole Gson parse fail rather
	 * than default to 0.
	 */
	private int                 allow_dp;
	private String              name;
	private String              act_2;
	private float               buy_dp_avg;
	private int                 id;
	/**
	 * return is a Java keyword and cannot name a field, so the annotation binds the JSON key
	 * return to returnX.
	 */
	@SerializedName("return")
	private int                 returnX;
	private String              page_title;
	private String              buy_dp_sum;
	private String              star_4;
	private String              act;
	private String              star_1;
	private String              star_2;
	private String              star_3;
	private String              city_name;
	private int                 buy_dp_width;
	/**
	 * Filled from the JSON key page using the Page type's own field mapping. It stays null when
	 * that key is absent, so callers check it before use.
	 */
	private Page                page;

	/**
	 * One element of dp_list, built by Gson from one JSON object in message_list with the same
	 * by-name and missing-key rules as the outer class. As a non-static inner class, an instance
	 * made in code needs an enclosing entry, for example entry.new Dp_listEntity().
	 */
	public class Dp_listEntity {

		private String user_name;
		private String user_id;
		private String id;
		private String from_data;
		private String deal_id;
		private String avg_price;
		private String supplier_id;
		private String supplier_location_id;
		private String message_id;
		private String event_id;
		private String dp_type;
		private String content;
		private String reply_content;
		private String is_index;
		/**
		 * point is kept as text while point_percent below is an int, so they follow different
		 * missing-key results. An absent point gives null and an absent point_percent gives 0.
		 */
		private String point;
		private int    point_percent;
		private String create_time;
		private String reply_time;
		private String status;
		private String title;
		private String tags_match;
		private String tags_match_row;
		private String is_best;
		private String create_time_format;
		private String reply_supplier_account_id;
		private String youhui_id;
		private String is_img;
		private String kb_tags;
		private String kb_user_id;
		private String kb_create_time;
		private String is_buy;
		private String rel_param;
		private String rel_app_index;
		private String rel_route;
		private String good_count;
		private String is_content;
		private String is_top;
		private String images_cache;
		private String reply_count;
		private String bad_count;
		/**
		 * images and oimages are built from JSON arrays as ArrayList instances. A missing key
		 * leaves null rather than an empty list, so iterating needs a null check first.
		 */
		private ArrayList<String> images;
		private ArrayList<String> oimages;

		public String getUser_name() {
			return user_name;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public String getUser_id() {
			return user_id;
		}

		public void setUser_id(String user_id) {
			this.user_id = user_id;
		}

		public String getId() {
			return id;
		}

		public void setId(String id) {
			this.id = id;
		}

		public String getFrom_data() {
			return from_data;
		}

		public void setFrom_data(String from_data) {
			this.from_data = from_data;
		}

		public String getDeal_id() {
			return deal_id;
		}

		public void setDeal_id(String deal_id) {
			this.deal_id = deal_id;
		}

		public String getAvg_price() {
			return avg_price;
		}

		public void setAvg_price(String avg_price) {
			this.avg_price = avg_price;
		}

		public String getSupplier_id() {
			return supplier_id;
		}

		public void setSupplier_id(String supplier_id) {
			this.supplier_id = supplier_id;
		}

		public String getSupplier_location_id() {
			return supplier_location_id;
		}

		public void setSupplier_location_id(String supplier_location_id) {
			this.supplier_location_id = supplier_location_id;
		}

		public String getMessage_id() {
			return message_id;
		}

		public void setMessage_id(String message_id) {
			this.message_id = message_id;
		}

		public String getEvent_id() {
			return event_id;
		}

		public void setEvent_id(String event_id) {
			this.event_id = event_id;
		}

		public String getDp_type() {
			return dp_type;
		}

		public void setDp_type(String dp_type) {
			this.dp_type = dp_type;
		}

		public String getContent() {
			return content;
		}

		public void setContent(String content) {
			this.content = content;
		}

		public String getReply_content() {
			return reply_content;
		}

		public void setReply_content(String reply_content) {
			this.reply_content = reply_content;
		}

		public String getIs_index() {
			return is_index;
		}

		public void setIs_index(String is_index) {
			this.is_index = is_index;
		}

		public String getPoint() {
			return point;
		}

		public void setPoint(String point) {
			this.point = point;
		}

		public int getPoint_percent() {
			return point_percent;
		}

		public void setPoint_percent(int point_percent) {
			this.point_percent = point_percent;
		}

		public String getCreate_time() {
			return create_time;
		}

		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}

		public String getReply_time() {
			return reply_time;
		}

		public void setReply_time(String reply_time) {
			this.reply_time = reply_time;
		}

		public String getStatus() {
			return status;
		}

		public void setStatus(String status) {
			this.status = status;
		}

		public String getTitle() {
			return title;
		}

		public void setTitle(String title) {
			this.title = title;
		}

		public String getTags_match() {
			return tags_match;
		}

		public void setTags_match(String tags_match) {
			this.tags_match = tags_match;
		}

		public String getTags_match_row() {
			return tags_match_row;
		}

		public void setTags_match_row(String tags_match_row) {
			this.tags_match_row = tags_match_row;
		}

		public String getIs_best() {
			return is_best;
		}

		public void setIs_best(String is_best) {
			this.is_best = is_best;
		}

		public String getCreate_time_format() {
			return create_time_format;
		}

		public void setCreate_time_format(String create_time_format) {
			this.create_time_format = create_time_format;
		}

		public String getReply_supplier_account_id() {
			return reply_supplier_account_id;
		}

		public void setReply_supplier_account_id(String reply_supplier_account_id) {
			this.reply_supplier_account_id = reply_supplier_account_id;
		}

		public String getYouhui_id() {
			return youhui_id;
		}

		public void setYouhui_id(String youhui_id) {
			this.youhui_id = youhui_id;
		}

		public String getIs_img() {
			return is_img;
		}

		public void setIs_img(String is_img) {
			this.is_img = is_img;
		}

		public String getKb_tags() {
			return kb_tags;
		}

		public void setKb_tags(String kb_tags) {
			this.kb_tags = kb_tags;
		}

		public String getKb_user_id() {
			return kb_user_id;
		}

		public void setKb_user_id(String kb_user_id) {
			this.kb_user_id = kb_user_id;
		}

		public String getKb_create_time() {
			return kb_create_time;
		}

		public void setKb_create_time(String kb_create_time) {
			this.kb_create_time = kb_create_time;
		}

		public String getIs_buy() {
			return is_buy;
		}

		public void setIs_buy(String is_buy) {
			this.is_buy = is_buy;
		}

		public String getRel_param() {
			return rel_param;
		}

		public void setRel_param(String rel_param) {
			this.rel_param = rel_param;
		}

		public String getRel_app_index() {
			return rel_app_index;
		}

		public void setRel_app_index(String rel_app_index) {
			this.rel_app_index = rel_app_index;
		}

		public String getRel_route() {
			return rel_route;
		}

		public void setRel_route(String rel_route) {
			this.rel_route = rel_route;
		}

		public String getGood_count() {
			return good_count;
		}

		public void setGood_count(String good_count) {
			this.good_count = good_count;
		}

		public String getIs_content() {
			return is_content;
		}

		public void setIs_content(String is_content) {
			this.is_content = is_content;
		}

		public String getIs_top() {
			return is_top;
		}

		public void setIs_top(String is_top) {
			this.is_top = is_top;
		}

		public String getImages_cache() {
			return images_cache;
		}

		public void setImages_cache(String images_cache) {
			this.images_cache = images_cache;
		}

		public String getReply_count() {
			return reply_count;
		}

		public void setReply_count(String reply_count) {
			this.reply_count = reply_count;
		}

		public String getBad_count() {
			return bad_count;
		}

		public void setBad_count(String bad_count) {
			this.bad_count = bad_count;
		}

		/**
		 * Returns the stored list itself, not a copy, so adding to or clearing the result changes
		 * this entry.
		 */
		public ArrayList<String> getImages() {
			return images;
		}

		/**
		 * Keeps the caller's list reference; later changes the caller makes to that list show
		 * through getImages.
		 */
		public void setImages(ArrayList<String> images) {
			this.images = images;
		}

		public ArrayList<String> getOimages() {
			return oimages;
		}

		public void setOimages(ArrayList<String> oimages) {
			this.oimages = oimages;
		}

	}

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public int getAllow_dp() {
		return allow_dp;
	}

	/**
	 * Returns the float parsed from buy_dp_avg, or 0.0 if the key was missing. A JSON value like
	 * 4.5 comes back as 4.5f.
	 */
	public float getBuy_dp_avg() {
		return buy_dp_avg;
	}

	public String getBuy_dp_sum() {
		return buy_dp_sum;
	}

	public int getBuy_dp_width() {
		return buy_dp_width;
	}

	public String getCity_name() {
		return city_name;
	}

	/**
	 * Returns the same list Gson built from message_list, not a copy. It is null if that key was
	 * missing and empty if it held an empty array.
	 */
	public List<Dp_listEntity> getDp_list() {
		return dp_list;
	}

	public int getId() {
		return id;
	}

	public String getMessage_count() {
		return message_count;
	}

	public String getName() {
		return name;
	}

	public Page getPage() {
		return page;
	}

	public String getPage_title() {
		return page_title;
	}

	/**
	 * Value read from the JSON key return, or 0 when that key was absent.
	 */
	public int getReturnX() {
		return returnX;
	}

	public String getStar_1() {
		return star_1;
	}

	public String getStar_2() {
		return star_2;
	}

	public String getStar_3() {
		return star_3;
	}

	public String getStar_4() {
		return star_4;
	}

	public String getStar_5() {
		return star_5;
	}

	public String getType() {
		return type;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}

	public void setAllow_dp(int allow_dp) {
		this.allow_dp = allow_dp;
	}

	public void setBuy_dp_avg(float buy_dp_avg) {
		this.buy_dp_avg = buy_dp_avg;
	}

	public void setBuy_dp_sum(String buy_dp_sum) {
		this.buy_dp_sum = buy_dp_sum;
	}

	public void setBuy_dp_width(int buy_dp_width) {
		this.buy_dp_width = buy_dp_width;
	}

	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}

	/**
	 * Replaces the whole list by reference; the previous list is no longer reachable from this
	 * entry.
	 */
	public void setDp_list(List<Dp_listEntity> dp_list) {
		this.dp_list = dp_list;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setMessage_count(String message_count) {
		this.message_count = message_count;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPage(Page page) {
		this.page = page;
	}

	public void setPage_title(String page_title) {
		this.page_title = page_title;
	}

	/**
	 * Sets the value that maps to the JSON key return; it has no effect beyond this field.
	 */
	public void setReturnX(int returnX) {
		this.returnX = returnX;
	}

	public void setStar_1(String star_1) {
		this.star_1 = star_1;
	}

	public void setStar_2(String star_2) {
		this.star_2 = star_2;
	}

	public void setStar_3(String star_3) {
		this.star_3 = star_3;
	}

	public void setStar_4(String star_4) {
		this.star_4 = star_4;
	}

	public void setStar_5(String star_5) {
		this.star_5 = star_5;
	}

	public void setType(String type) {
		this.type = type;
	}
}
