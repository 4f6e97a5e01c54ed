/*
 * Carries the pay_order reply: a return code and login status to check, a page title, and the
 * Malipay block.
 */
package com.priritec.qunongzhuang.entry;

/**
 * Reply of pay_order: the Alipay order text and its signature.
 */
public class OrderKey {
	private int return_code;
	private int user_login_status;
	private String page_title;
	private Malipay malipay;

	public int getReturn_code() {
		return return_code;
	}

	public int getUser_login_status() {
		return user_login_status;
	}

	public String getPage_title() {
		return page_title;
	}

	public Malipay getMalipay() {
		return malipay;
	}

	/**
	 * Holds the order text and the signature as two plain strings, to be used as a pair.
	 */
	public static class Malipay {
		private String order_spec;
		private String sign;

		public String getOrder_spec() {
			return order_spec;
		}

		public String getSign() {
			return sign;
		}
	}
}
