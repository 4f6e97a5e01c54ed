/*
 * Models a city that is stored through xUtils' DbUtils (id, name, initial) and also holds
 * per-character pinyin data. getShortName turns that data into initial-letter choices for each
 * character, and compareTo sorts cities by their initial string.
 */
package com.priritec.qunongzhuang.entry;

import com.priritec.qunongzhuang.entry.newEntry.HanZi;
import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;
import java.util.List;

@Table
public class SingleCity implements Comparable<SingleCity> {
	@Id
	private String cityid;
	@Column(column = "cityname")
	private String cityname;
	@Column(column = "initial")
	private String initial;

	private List<HanZi> pinYinList;

	public String getCityid() {
		return cityid;
	}

	public String getCityname() {
		return cityname;
	}

	public String getInitial() {
		return initial;
	}

	public List<HanZi> getPinYinList() {
		return pinYinList;
	}

	// For each character, the distinct first letters of its pinyin readings
	public List<List<String>> getShortName() {
		List<List<String>> pinyins = new ArrayList<List<String>>();
		// Throws NullPointerException if setPinYinList was never called. Index i in the result
		// always matches character i in pinYinList.
		for (int i = 0; i < pinYinList.size(); i++) {
			String[] temp = pinYinList.get(i).getPinyin();
			pinyins.add(new ArrayList<String>());
			// For example, readings {"chong","zhong"} give ["c","z"], and {"zhong","zhu"} give
			// just ["z"], because contains drops repeated letters while keeping their first-seen
			// order.
			for (int j = 0; j < temp.length; j++) {
				String letter = temp[j].charAt(0) + "";
				if (!pinyins.get(i).contains(letter)) {
					pinyins.get(i).add(letter);
				}
			}
		}
		return pinyins;
	}

	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setCityname(String cityname) {
		this.cityname = cityname;
	}

	public void setInitial(String initial) {
		this.initial = initial;
	}

	public void setPinYinList(List<HanZi> pinYinList) {
		this.pinYinList = pinYinList;
	}

	@Override
	public int compareTo(SingleCity another) {
		// Compares with String.compareTo by UTF-16 values, so "B" sorts before "S" and upper case
		// sorts before lower case. A null initial on either side throws NullPointerException.
		return this.initial.compareTo(another.initial);
	}
}
