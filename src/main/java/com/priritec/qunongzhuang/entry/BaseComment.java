/*
 * Base holder for a comment's fields: a score, title, formatted time text, body text, image list
 * and a percentage. Each field is stored and returned as given by its getter and setter, and no
 * link is kept between point and point_percent.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * 所有评论的基类
 * */
public class BaseComment {
	private int point;//前面的分数
	private String title;//操作标题
	private String create_time_format;//格式化的时间
	private String content;//评论内容   
	private ArrayList<String> images;//图片
	/**
	 * A float here while point is an int; nothing in this class computes one from the other, so
	 * callers must set both.
	 */
	private float point_percent;//百分比
	public String getContent() {
		return content;
	}
	public String getCreate_time_format() {
		return create_time_format;
	}
	public ArrayList<String> getImages() {
		return images;
	}
	public int getPoint() {
		return point;
	}
	public float getPoint_percent() {
		return point_percent;
	}
	public String getTitle() {
		return title;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public void setCreate_time_format(String create_time_format) {
		this.create_time_format = create_time_format;
	}
	public void setImages(ArrayList<String> images) {
		this.images = images;
	}
	public void setPoint(int point) {
		this.point = point;
	}
	public void setPoint_percent(float point_percent) {
		this.point_percent = point_percent;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	
}
