/*
 * A slimmer merchant record that extends MerchantBase with a dp_count string, an int coupon count,
 * a list of MerchantTwoGroupon entries and the isflod flag. Its Parcel constructor restores only
 * the base fields, so these four keep their defaults (null, 0, null, false) until set.
 */
package com.priritec.qunongzhuang.entry;

import android.os.Parcel;

import java.util.ArrayList;

/**
 * 
 *         商圈下的商户
 */
public class MerchantTwo extends MerchantBase {

	private String dp_count; 
	private int youhui_count;// 优惠券数量
	private ArrayList<MerchantTwoGroupon> tuanlist;
	
	private boolean isflod ;

	public MerchantTwo(Parcel in) {
		super(in);
	}

	public String getDp_count() {
		return dp_count;
	}

	public ArrayList<MerchantTwoGroupon> getTuanlist() {
		return tuanlist;
	}

	public int getYouhui_count() {
		return youhui_count;
	}

	public boolean isIsflod() {
		return isflod;
	}

	public void setDp_count(String dp_count) {
		this.dp_count = dp_count;
	}

	public void setIsflod(boolean isflod) {
		this.isflod = isflod;
	}

	public void setTuanlist(ArrayList<MerchantTwoGroupon> tuanlist) {
		this.tuanlist = tuanlist;
	}

	public void setYouhui_count(int youhui_count) {
		this.youhui_count = youhui_count;
	}

}
