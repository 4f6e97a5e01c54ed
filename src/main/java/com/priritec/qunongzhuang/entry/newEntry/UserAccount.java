/*
 * Holds an account record as plain getters and setters: four top-level values plus a nested user
 * record. The only accessor that computes anything is getMoney, which turns the stored money
 * string into a float rounded to at most two decimals. Every other accessor returns or stores its
 * field unchanged. Nothing is validated, so any object field may be null until it is set.
 */
package com.priritec.qunongzhuang.entry.newEntry;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.util.Locale;

public class UserAccount {
	private String act;
	
	private String act_2;
	
	private UserInfoEntity user_info;
	
	/**
	 * An int, so a status that was never set reads as 0 rather than null.
	 */
	private int user_login_status;

	public String getAct() {
		return act;
	}

	public String getAct_2() {
		return act_2;
	}

	public UserInfoEntity getUser_info() {
		return user_info;
	}

	public int getUser_login_status() {
		return user_login_status;
	}

	public void setAct(String act) {
		this.act = act;
	}

	public void setAct_2(String act_2) {
		this.act_2 = act_2;
	}

	public void setUser_info(UserInfoEntity user_info) {
		this.user_info = user_info;
	}

	public void setUser_login_status(int user_login_status) {
		this.user_login_status = user_login_status;
	}

	/**
	 * Static nested, so it can be created and filled without an outer UserAccount. Its fields are
	 * strings even where the values look numeric, such as score, total_score and money; level is
	 * the only int.
	 */
	public static class UserInfoEntity {

		private String id;

		private String avatar;

		private String user_name;

		private String mobile;

		private String qq_token;

		private String t_name;

		private String t_access_token;

		private String t_openid;

		private String t_openkey;

		private String wx_openid;

		private String sina_token;

		/**
		 * Unlike level_name and the scores, this is a primitive, so an unset level reads as 0.
		 */
		private int level;

		private String level_name;

		private String score;

		private String total_score;

		/**
		 * Kept as raw text: setMoney stores it untouched and only getMoney parses it, so a
		 * malformed value fails when it is read, not when it is set.
		 */
		private String money;

		private String sex;

		private String referer;

		private String sina_app_key;

		private String sina_app_secret;

		private String tencent_app_key;

		private String tencent_app_secret;

		private String is_syn_sina;

		private String is_syn_tencent;

		private String is_tmp;

		private String tencent_id;

		private String qqv2_id;

		private String msg_count;

		public String getAvatar() {
			return avatar;
		}

		public String getId() {
			return id;
		}

		public String getIs_syn_sina() {
			return is_syn_sina;
		}

		public String getIs_syn_tencent() {
			return is_syn_tencent;
		}

		public String getIs_tmp() {
			return is_tmp;
		}

		public int getLevel() {
			return level;
		}

		public String getLevel_name() {
			return level_name;
		}

		public String getMobile() {
			return mobile;
		}

		/**
		 * 余额，保留两位小数
		 */
		public float getMoney() {
			// Null and the empty string both count as no balance and return 0.0f without reaching
			// the parsers.
			if(money != null && !"".equals(money))
			{
				// Locale.US symbols pin the decimal separator to a dot. Under a locale that writes
				// a comma, format would produce text such as 3,14, which Float.parseFloat cannot
				// read back.
				DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
				// Parsed as double, rounded by the #.## pattern to at most two decimals, then
				// parsed again as float: 3.14159 becomes 3.14, and 5 stays 5 because # drops
				// trailing zeros. Text that is not a number makes parseDouble throw
				// NumberFormatException, and this method does not catch it.
				float outM = Float.parseFloat(df.format(Double.parseDouble(money)));
				return (float) outM;
			}
			else
			{
				return 0.0f;
			}
		}

		public String getMsg_count() {
			return msg_count;
		}

		public String getQq_token() {
			return qq_token;
		}

		public String getQqv2_id() {
			return qqv2_id;
		}

		public String getReferer() {
			return referer;
		}

		public String getScore() {
			return score;

		}

		public String getSex() {
			return sex;
		}

		public String getSina_app_key() {
			return sina_app_key;
		}

		public String getSina_app_secret() {
			return sina_app_secret;
		}

		public String getSina_token() {
			return sina_token;
		}

		public String getT_access_token() {
			return t_access_token;
		}

		public String getT_name() {
			return t_name;
		}

		public String getT_openid() {
			return t_openid;
		}

		public String getT_openkey() {
			return t_openkey;
		}

		public String getTencent_app_key() {
			return tencent_app_key;
		}

		public String getTencent_app_secret() {
			return tencent_app_secret;
		}

		public String getTencent_id() {
			return tencent_id;
		}

		public String getTotal_score() {
			return total_score;
		}

		public String getUser_name() {
			return user_name;
		}

		public String getWx_openid() {
			return wx_openid;
		}

		public void setAvatar(String avatar) {
			this.avatar = avatar;
		}

		public void setId(String id) {
			this.id = id;
		}

		public void setIs_syn_sina(String is_syn_sina) {
			this.is_syn_sina = is_syn_sina;
		}

		public void setIs_syn_tencent(String is_syn_tencent) {
			this.is_syn_tencent = is_syn_tencent;
		}

		public void setIs_tmp(String is_tmp) {
			this.is_tmp = is_tmp;
		}

		public void setLevel(int level) {
			this.level = level;
		}

		public void setLevel_name(String level_name) {
			this.level_name = level_name;
		}

		public void setMobile(String mobile) {
			this.mobile = mobile;
		}

		/**
		 * Stores the text as given; it is checked only when getMoney parses it.
		 */
		public void setMoney(String money) {
			this.money = money;
		}

		public void setMsg_count(String msg_count) {
			this.msg_count = msg_count;
		}

		public void setQq_token(String qq_token) {
			this.qq_token = qq_token;
		}

		public void setQqv2_id(String qqv2_id) {
			this.qqv2_id = qqv2_id;
		}

		public void setReferer(String referer) {
			this.referer = referer;
		}

		public void setScore(String score) {
			this.score = score;
		}

		public void setSex(String sex) {
			this.sex = sex;
		}

		public void setSina_app_key(String sina_app_key) {
			this.sina_app_key = sina_app_key;
		}

		public void setSina_app_secret(String sina_app_secret) {
			this.sina_app_secret = sina_app_secret;
		}

		public void setSina_token(String sina_token) {
			this.sina_token = sina_token;
		}

		public void setT_access_token(String t_access_token) {
			this.t_access_token = t_access_token;
		}

		public void setT_name(String t_name) {
			this.t_name = t_name;
		}

		public void setT_openid(String t_openid) {
			this.t_openid = t_openid;
		}

		public void setT_openkey(String t_openkey) {
			this.t_openkey = t_openkey;
		}

		public void setTencent_app_key(String tencent_app_key) {
			this.tencent_app_key = tencent_app_key;
		}

		public void setTencent_app_secret(String tencent_app_secret) {
			this.tencent_app_secret = tencent_app_secret;
		}

		public void setTencent_id(String tencent_id) {
			this.tencent_id = tencent_id;
		}

		public void setTotal_score(String total_score) {
			this.total_score = total_score;
		}

		public void setUser_name(String user_name) {
			this.user_name = user_name;
		}

		public void setWx_openid(String wx_openid) {
			this.wx_openid = wx_openid;
		}

	}
}
