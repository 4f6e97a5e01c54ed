package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * Reply of online_payment_list: the payment methods, each with an id and a code.
 */
public class PayWayEntry {
	private ArrayList<PaymentlistEntity> paymentlist;

	public ArrayList<PaymentlistEntity> getPaymentlist() {
		return paymentlist;
	}

	public static class PaymentlistEntity {
		private String id;
		private String code;

		public String getId() {
			return id;
		}

		public String getCode() {
			return code;
		}
	}
}
