/*
 * Carries a user's home-page counters and avatar as strings and lets Android pass them between
 * components as a Parcel. writeToParcel writes the six fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order, so the two lists must
 * change together.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;
import android.os.Parcelable;

public class UserHome implements Parcelable {
    private String fans;
    private String photos;
    private String goods;
    private String follows;
    private String favs;
    private String user_avatar;

    /**
     * The only constructor, so an instance can be built only from a Parcel; the read order fans,
     * photos, goods, follows, favs, user_avatar must match writeToParcel exactly, or values land
     * in the wrong fields.
     */
    public UserHome(Parcel in) {
        fans = in.readString();
        photos = in.readString();
        goods = in.readString();
        follows = in.readString();
        favs = in.readString();
        user_avatar = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero reports that the parcel holds no file descriptors.
        return 0;
    }

    public String getFans() {
        return fans;
    }

    public String getFavs() {
        return favs;
    }

    public String getFollows() {
        return follows;
    }

    public String getGoods() {
        return goods;
    }

    public String getPhotos() {
        return photos;
    }

    public String getUser_avatar() {
        return user_avatar;
    }

    public void setFans(String fans) {
        this.fans = fans;
    }

    public void setFavs(String favs) {
        this.favs = favs;
    }

    public void setFollows(String follows) {
        this.follows = follows;
    }

    public void setGoods(String goods) {
        this.goods = goods;
    }

    public void setPhotos(String photos) {
        this.photos = photos;
    }

    public void setUser_avatar(String user_avatar) {
        this.user_avatar = user_avatar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(fans);
        dest.writeString(photos);
        dest.writeString(goods);
        dest.writeString(follows);
        dest.writeString(favs);
        dest.writeString(user_avatar);
    }

    /**
     * Android looks up this public static field by name to recreate instances; newArray supplies
     * typed arrays of the requested size.
     */
    public static final Parcelable.Creator<UserHome> CREATOR = new Parcelable.Creator<UserHome>() {

        @Override
        public UserHome createFromParcel(Parcel source) {
            return new UserHome(source);
        }

        @Override
        public UserHome[] newArray(int size) {
            return new UserHome[size];
        }
    };

}
