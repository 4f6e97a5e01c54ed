/*
 * Holds the login reply and carries it between screens as a Parcelable. The parcel constructor
 * reads the fields in the same order writeToParcel writes them, two ints and then five strings, so
 * a new field must be added to both at the same place. Only name, avatar and uid have setters.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Login reply and the signed-in user passed back in the "user" extra.
 */
public class User implements Parcelable {
	private int user_login_status;
	private int status;
	private String info;
	private String user_name;
	private String user_pwd;
	private String user_avatar;
	private String uid;

	public User() {
	}

	/**
	 * Reads in writeToParcel's order; a field read out of step would shift every later one.
	 */
	protected User(Parcel in) {
		user_login_status = in.readInt();
		status = in.readInt();
		info = in.readString();
		user_name = in.readString();
		user_pwd = in.readString();
		user_avatar = in.readString();
		uid = in.readString();
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(user_login_status);
		dest.writeInt(status);
		dest.writeString(info);
		dest.writeString(user_name);
		dest.writeString(user_pwd);
		dest.writeString(user_avatar);
		dest.writeString(uid);
	}

	@Override
	public int describeContents() {
		// 0 means the parcel holds no file descriptors.
		return 0;
	}

	/**
	 * Rebuilds User objects and arrays from a parcel through the parcel constructor.
	 */
	public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {
		@Override
		public User createFromParcel(Parcel source) {
			return new User(source);
		}

		@Override
		public User[] newArray(int size) {
			return new User[size];
		}
	};

	public int getUser_login_status() {
		return user_login_status;
	}

	public int getStatus() {
		return status;
	}

	public String getInfo() {
		return info;
	}

	public String getUser_name() {
		return user_name;
	}

	public String getUser_pwd() {
		return user_pwd;
	}

	public String getUser_avatar() {
		return user_avatar;
	}

	public String getUid() {
		return uid;
	}

	public void setUser_name(String user_name) {
		this.user_name = user_name;
	}

	public void setUser_avatar(String user_avatar) {
		this.user_avatar = user_avatar;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}
}
