/*
 * Maps a category row to fields through xUtils annotations: _id is the local key, while id, name,
 * icon_img, url and pid are columns. Apart from _id, only subCategories has a setter, so the other
 * values come from the table.
 */
package com.priritec.qunongzhuang.entry;

import com.lidroid.xutils.db.annotation.Column;
import com.lidroid.xutils.db.annotation.Id;

import java.util.ArrayList;

/**
 * Category row of the old category table; pid 0 marks a root. subCategories is filled in code and
 * not stored.
 */
public class Category {
	/**
	 * Local row key, separate from id, which is a plain column of its own.
	 */
	@Id
	private int _id;
	@Column(column = "id")
	private int id;
	@Column(column = "name")
	private String name;
	@Column(column = "icon_img")
	private String icon_img;
	@Column(column = "url")
	private String url;
	@Column(column = "pid")
	private int pid;

	private ArrayList<SubCategory> subCategories;

	public int get_id() {
		return _id;
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public String getIcon_img() {
		return icon_img;
	}

	public String getUrl() {
		return url;
	}

	public int getPid() {
		return pid;
	}

	public ArrayList<SubCategory> getSubCategories() {
		return subCategories;
	}

	public void set_id(int _id) {
		this._id = _id;
	}

	/**
	 * The list is held as passed, so later changes by the caller show up here.
	 */
	public void setSubCategories(ArrayList<SubCategory> subCategories) {
		this.subCategories = subCategories;
	}
}
