/*
 * Holds one page of vouchers: a status, the vouchers in reply order and the paging block.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * One page of the user's vouchers.
 */
public class VoucherEntry {
	private int status;
	private ArrayList<Voucher> list;
	private Page page;

	public int getStatus() {
		return status;
	}

	public ArrayList<Voucher> getList() {
		return list;
	}

	public Page getPage() {
		return page;
	}

	/**
	 * Money, name, password and end time are all kept as text, so sums or date checks parse them
	 * first.
	 */
	public static class Voucher {
		private String money;
		private String name;
		private String password;
		private String end_time;

		public String getMoney() {
			return money;
		}

		public String getName() {
			return name;
		}

		public String getPassword() {
			return password;
		}

		public String getEnd_time() {
			return end_time;
		}
	}
}
