/*
 * Carries the core merchant attributes shared by Merchant and MerchantTwo and moves them between
 * Android components as a Parcelable. writeToParcel and the Parcel constructor handle the same
 * fourteen fields in the same order, and CREATOR builds instances through that constructor; the
 * remaining fields travel only through setters. Two getters derive their result: getPreview turns
 * a leading-dot relative path into a full address, and getStarC substitutes "0" for a missing
 * value.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import unnamed.ApiUrls;

/**
 * 商户 基本属性
 */
public class MerchantBase implements Parcelable {

	// 商户ID
	private String id;
	private String name;// 商户名
	private String address;// 商户地址
	private String tel;// 电话

	private String icon;

	private String contact;// optional
	private String xpoint;
	private String ypoint;

	private String city_id;// optional

	private String supplier_id;// optional

	
	private String avg_point;

	private float ref_avg_price;
	private int comment_count; // 晒单评论数量
	private String preview;

	private String l_cate_type;
	private String logo;
	private String ts_name; // 类型的中文
	private String cate_name; // 类型简写
	private String deal_cate_match_row;
	
	private String starC;
	
	/**
	 * Leaves every String field null and both comment_count and ref_avg_price at zero.
	 */
	public MerchantBase() {
	}

	/**
	 * Reads fields in exactly the order writeToParcel writes them. Parcel keeps no field names, so
	 * adding, removing or reordering a field on one side without the other shifts every later
	 * value. comment_count, logo, ts_name, cate_name, deal_cate_match_row, starC and good_dp_count
	 * are not read here and stay at their defaults.
	 */
	public MerchantBase(Parcel in) {
		id = in.readString();
		name = in.readString();
		address = in.readString();
		tel = in.readString();
		contact = in.readString();
		xpoint = in.readString();
		ypoint = in.readString();
		supplier_id = in.readString();
		city_id = in.readString();
		avg_point = in.readString();
		ref_avg_price = in.readFloat();
		preview = in.readString();
		l_cate_type = in.readString();
		icon = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getAddress() {
		return address;
	}

	public String getAvg_point() {
		return avg_point;
	}

	public String getCate_name() {
		return cate_name;
	}

	public String getCity_id() {
		return city_id;
	}

	public int getComment_count() {
		return comment_count;
	}

	public String getContact() {
		return contact;
	}

	public String getDeal_cate_match_row() {
		return deal_cate_match_row;
	}

	public String getGood_dp_count() {
		return good_dp_count;
	}

	public String getIcon() {
		return icon;
	}

	public String getId() {
		return id;
	}

	public String getL_cate_type() {
		return l_cate_type;
	}

	public String getLogo() {
		return logo;
	}

	public String getName() {
		return name;
	}

	/**
	 * A preview beginning with "." has that dot dropped and BASE_URL prepended, so "./img/a.jpg"
	 * becomes BASE_URL + "/img/a.jpg". Null, empty and other values come back unchanged, and the
	 * stored field is never modified.
	 */
	public String getPreview() {
		// relative paths starting with "." are resolved against the site root
		if(!TextUtils.isEmpty(preview)){
			if(preview.indexOf(".") == 0){
				return ApiUrls.BASE_URL + preview.substring(1);
			}
		}
		
		return preview;
	}

	public float getRef_avg_price() {
		return ref_avg_price;
	}

	public String getStarC() {
		// Null and empty both map to "0", so callers get a non-null result; any other text, even
		// non-numeric, is returned as stored.
		if(TextUtils.isEmpty(starC))return "0";
		return starC;
	}

	public String getSupplier_id() {
		return supplier_id;
	}

	public String getTel() {
		return tel;
	}

	public String getTs_name() {
		return ts_name;
	}

	public String getXpoint() {
		return xpoint;
	}

	public String getYpoint() {
		return ypoint;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public void setAvg_point(String avg_point) {
		this.avg_point = avg_point;
	}

	public void setCate_name(String cate_name) {
		this.cate_name = cate_name;
	}

	public void setCity_id(String city_id) {
		this.city_id = city_id;
	}

	public void setComment_count(int comment_count) {
		this.comment_count = comment_count;
	}

	public void setContact(String contact) {
		this.contact = contact;
	}

	public void setDeal_cate_match_row(String deal_cate_match_row) {
		this.deal_cate_match_row = deal_cate_match_row;
	}

	public void setGood_dp_count(String good_dp_count) {
		this.good_dp_count = good_dp_count;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setL_cate_type(String l_cate_type) {
		this.l_cate_type = l_cate_type;
	}

	public void setLogo(String logo) {
		this.logo = logo;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPreview(String preview) {
		this.preview = preview;
	}

	public void setRef_avg_price(float ref_avg_price) {
		this.ref_avg_price = ref_avg_price;
	}

	public void setStarC(String starC) {
		this.starC = starC;
	}

	public void setSupplier_id(String supplier_id) {
		this.supplier_id = supplier_id;
	}

	public void setTel(String tel) {
		this.tel = tel;
	}

	public void setTs_name(String ts_name) {
		this.ts_name = ts_name;
	}

	public void setXpoint(String xpoint) {
		this.xpoint = xpoint;
	}

	public void setYpoint(String ypoint) {
		this.ypoint = ypoint;
	}

	@Override
	public void writeToParcel(Parcel dest, int flag) {
		dest.writeString(id);
		dest.writeString(name);
		dest.writeString(address);
		dest.writeString(tel);

		dest.writeString(contact);
		dest.writeString(xpoint);
		dest.writeString(ypoint);

		dest.writeString(supplier_id);

		dest.writeString(city_id);
		dest.writeString(avg_point);
		dest.writeFloat(ref_avg_price);
		dest.writeString(preview);
		dest.writeString(l_cate_type);
		dest.writeString(icon);

	}

	/**
	 * Builds plain MerchantBase objects through the Parcel constructor, and newArray returns an
	 * array of nulls of the requested size.
	 */
	public static final Parcelable.Creator<MerchantBase> CREATOR = new Parcelable.Creator<MerchantBase>() {
		@Override
		public MerchantBase createFromParcel(Parcel source) {
			return new MerchantBase(source);
		}

		@Override
		public MerchantBase[] newArray(int size) {
			return new MerchantBase[size];
		}
	};


	/**
	 * good_dp_count is declared last but is an ordinary field reached through getGood_dp_count and
	 * setGood_dp_count; it is not parceled.
	 */
	private String good_dp_count; // 团购好评数
}
