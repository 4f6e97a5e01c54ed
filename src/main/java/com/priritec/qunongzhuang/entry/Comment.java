/*
 * Holds one group-buy or offer comment: title, raw and formatted creation times, body text, author
 * name, two image path lists and an int percentage. Accessors store and return values unchanged.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/*团购/优惠 评论实体
 * */
public class Comment {
		    private String title;
		    private String create_time;
		    private String create_time_format;//格式化后的时间
		    private String content;
		    private String user_name;
		    private ArrayList<String> images;//图片地址
		    private ArrayList<String> oimages;//图片地址
		    /**
		     * An int here, unlike the float point_percent in BaseComment, so fractional
		     * percentages cannot be held.
		     */
		    private int point_percent;//百分比
		public String getContent() {
			return content;
		}
		public String getCreate_time() {
			return create_time;
		}
		/**
		 * Named getFormat_time but returns create_time_format; setFormat_time writes the same
		 * field, and these two are the only accessors that reach the formatted time.
		 */
		public String getFormat_time() {
			return create_time_format;
		}
		public ArrayList<String> getImages() {
			return images;
		}
		public ArrayList<String> getOimages() {
			return oimages;
		}
		public int getPoint_percent() {
			return point_percent;
		}
		public String getTitle() {
			return title;
		}
		public String getUser_name() {
			return user_name;
		}
		public void setContent(String content) {
			this.content = content;
		}
		public void setCreate_time(String create_time) {
			this.create_time = create_time;
		}
		public void setFormat_time(String create_time_format) {
			this.create_time_format = create_time_format;
		}
		public void setImages(ArrayList<String> images) {
			this.images = images;
		}
		public void setOimages(ArrayList<String> oimages) {
			this.oimages = oimages;
		}
		public void setPoint_percent(int point_percent) {
			this.point_percent = point_percent;
		}
		public void setTitle(String title) {
			this.title = title;
		}
		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}
		
}
