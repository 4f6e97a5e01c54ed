/*
 * Stores an area in the local database through xUtils annotations, with the text id as key and
 * pid, cityid and name as columns. subAreas has no column annotation.
 */
package com.priritec.qunongzhuang.entry;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;
import com.lidroid.xutils.db.annotation.Table;

import java.util.ArrayList;

/**
 * An area of a city, saved in the local database. subAreas is not stored.
 */
@Table
public class SingleArea {
	/**
	 * As the key, two areas with the same id map to one row.
	 */
	@Id
	private String id;
	@Column(column = "pid")
	private String pid;
	@Column(column = "cityid")
	private String cityid;
	@Column(column = "name")
	private String name;

	/**
	 * Starts as an empty list, so callers can add sub-areas without a null check.
	 */
	private ArrayList<SubArea> subAreas = new ArrayList<SubArea>();

	public String getId() {
		return id;
	}

	public String getPid() {
		return pid;
	}

	public String getName() {
		return name;
	}

	public ArrayList<SubArea> getSubAreas() {
		return subAreas;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setPid(String pid) {
		this.pid = pid;
	}

	/**
	 * cityid has a setter but no getter in this class.
	 */
	public void setCityid(String cityid) {
		this.cityid = cityid;
	}

	public void setName(String name) {
		this.name = name;
	}
}
