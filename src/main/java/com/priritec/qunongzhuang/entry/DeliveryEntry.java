/*
 * Represents a saved delivery address: ids and an is_default flag alongside the address fields,
 * Parcelable so it can pass between Android components. writeToParcel and the Parcel constructor
 * move eleven values in one fixed order, and CREATOR uses that constructor to rebuild instances.
 * address_id is not part of that stream.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 配送地址
 */
public class DeliveryEntry implements Parcelable {
	private int id;
	/**
	 * Not parceled, so a copy rebuilt from a Parcel always reports 0 here.
	 */
	private int address_id;
	private String consignee;
	private String delivery;
	private String region_lv1;
	private String region_lv2;
	private String region_lv3;
	private String region_lv4;
	private String delivery_detail;
	private String phone;
	private String postcode;
	/**
	 * Travels through the Parcel as an int with writeInt/readInt, as the last value in the stream.
	 */
	private int is_default;

	public DeliveryEntry() {

	}

	/**
	 * Reads in the same order that writeToParcel writes: the int id, the nine strings from
	 * consignee to postcode, then the int is_default. A change on one side needs the same change
	 * at the same position on the other, or later values land in the wrong fields.
	 */
	public DeliveryEntry(Parcel in) {
		id = in.readInt();
		consignee = in.readString();
		delivery = in.readString();
		region_lv1 = in.readString();
		region_lv2 = in.readString();
		region_lv3 = in.readString();
		region_lv4 = in.readString();
		delivery_detail = in.readString();
		phone = in.readString();
		postcode = in.readString();
		is_default = in.readInt();
	}

	public int getAddress_id() {
		return address_id;
	}

	public String getConsignee() {
		return consignee;
	}

	public String getDelivery() {
		return delivery;
	}

	public String getDelivery_detail() {
		return delivery_detail;
	}

	public int getId() {
		return id;
	}

	public int getIs_default() {
		return is_default;
	}

	public String getPhone() {
		return phone;
	}

	public String getPostcode() {
		return postcode;
	}

	public String getRegion_lv1() {
		return region_lv1;
	}

	public String getRegion_lv2() {
		return region_lv2;
	}

	public String getRegion_lv3() {
		return region_lv3;
	}

	public String getRegion_lv4() {
		return region_lv4;
	}

	public void setAddress_id(int address_id) {
		this.address_id = address_id;
	}

	public void setConsignee(String consignee) {
		this.consignee = consignee;
	}

	public void setDelivery(String delivery) {
		this.delivery = delivery;
	}

	public void setDelivery_detail(String delivery_detail) {
		this.delivery_detail = delivery_detail;
	}

	public void setId(int id) {
		this.id = id;
	}

	public void setIs_default(int is_default) {
		this.is_default = is_default;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public void setPostcode(String postcode) {
		this.postcode = postcode;
	}

	public void setRegion_lv1(String region_lv1) {
		this.region_lv1 = region_lv1;
	}

	public void setRegion_lv2(String region_lv2) {
		this.region_lv2 = region_lv2;
	}

	public void setRegion_lv3(String region_lv3) {
		this.region_lv3 = region_lv3;
	}

	public void setRegion_lv4(String region_lv4) {
		this.region_lv4 = region_lv4;
	}

	@Override
	public int describeContents() {
		// Returns 0 because no file descriptors are written.
		return 0;
	}

	/**
	 * Ignores flags; address_id is the one field this method does not write.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(id);
		dest.writeString(consignee);
		dest.writeString(delivery);
		dest.writeString(region_lv1);
		dest.writeString(region_lv2);
		dest.writeString(region_lv3);
		dest.writeString(region_lv4);
		dest.writeString(delivery_detail);
		dest.writeString(phone);
		dest.writeString(postcode);
		dest.writeInt(is_default);
	}

	/**
	 * Android finds this field by the name CREATOR to unparcel DeliveryEntry. createFromParcel
	 * delegates to the Parcel constructor, and newArray returns an array of nulls.
	 */
	public static final Parcelable.Creator<DeliveryEntry> CREATOR = new Creator<DeliveryEntry>() {
		@Override
		public DeliveryEntry createFromParcel(Parcel source) {
			return new DeliveryEntry(source);
		}

		@Override
		public DeliveryEntry[] newArray(int size) {
			return new DeliveryEntry[size];
		}
	};
}
