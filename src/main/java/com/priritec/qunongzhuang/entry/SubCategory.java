/*
 * A category entry that xUtils DbUtils can store and that can be sent between Android components
 * as a Parcelable. writeToParcel and the Parcel constructor must handle the same fields in the
 * same order: cid, name, icon_img, url, pid. The _id key is left out of the parcel, so a copy
 * rebuilt from a parcel has _id 0.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

public class SubCategory implements Parcelable {
	/**
	 * This is the DbUtils key. It is separate from cid and is never written to the parcel.
	 */
	@Id
	private int _id;
	/**
	 * The field is named cid, but it maps to the column "id" and is read and written through getId
	 * and setId.
	 */
	@Column(column = "id")
	private int cid;
	@Column(column = "name")
	private String name;
	@Column(column = "icon_img")
	private String icon_img;
	@Column(column = "url")
	private String url;
	@Column(column = "pid")
	private int pid;

	/**
	 * Android finds this through the static CREATOR field to rebuild objects. newArray only
	 * allocates an array of nulls.
	 */
	public static final Parcelable.Creator<SubCategory> CREATOR = new Parcelable.Creator<SubCategory>() {

		@Override
		public SubCategory createFromParcel(Parcel source) {
			return new SubCategory(source);
		}

		@Override
		public SubCategory[] newArray(int size) {
			return new SubCategory[size];
		}
	};

	public SubCategory() {
	}

	/**
	 * Reads in the exact order writeToParcel writes. Reordering either method without the other
	 * would swap values between fields, or read a string where an int was written.
	 */
	public SubCategory(Parcel in) {
		cid = in.readInt();
		name = in.readString();
		icon_img = in.readString();
		url = in.readString();
		pid = in.readInt();
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	public String getIcon_img() {
		return icon_img;
	}

	/**
	 * Returns cid, not the database key _id.
	 */
	public int getId() {
		return cid;
	}

	public String getName() {
		return name;
	}

	public int getPid() {
		return pid;
	}

	public String getUrl() {
		return url;
	}

	public int get_id() {
		return _id;
	}

	public void setIcon_img(String icon_img) {
		this.icon_img = icon_img;
	}

	public void setId(int id) {
		this.cid = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPid(int pid) {
		this.pid = pid;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(cid);
		dest.writeString(name);
		dest.writeString(icon_img);
		dest.writeString(url);
		dest.writeInt(pid);
	}

}
