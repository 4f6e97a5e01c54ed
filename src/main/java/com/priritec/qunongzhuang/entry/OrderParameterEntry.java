/*
 * Carries the options an order needs: the delivery, delivery-time, invoice and payment lists, the
 * int flags that go with them, and the ids of the chosen delivery time and payment. Only getters
 * and setters are present, so no flag is ever checked against its list.
 */
package com.priritec.qunongzhuang.entry;

import java.util.ArrayList;

/**
 * 订单中的所需参数
 */
public class OrderParameterEntry {
	private ArrayList<Delivery> delivery_list ;
	/**
	 * Elements are typed as Object, so nothing here fixes their shape. A caller must cast or
	 * inspect each element before using it.
	 */
	private ArrayList<Object> delivery_time_list ;
	/**
	 * This and the other has_* fields are plain ints that default to 0. No code here ties a flag
	 * to whether its matching list is empty or null.
	 */
	private int has_delivery ;
	private int has_delivery_time ;
	private int has_ecv ;
	private int has_invoice ;
	private int has_moblie ;
	/**
	 * Typed as Object for the same reason as delivery_time_list, so its elements carry no fixed
	 * structure.
	 */
	private ArrayList<Object> invoice_list ;
	/**
	 * Reuses the payment element type nested in PayWayEntry, so changing that type changes what
	 * this list can hold.
	 */
	private ArrayList<PayWayEntry.PaymentlistEntity> payment_list ;
	/**
	 * Held as a String, so no code here checks it against the ids in delivery_time_list.
	 */
	private String select_delivery_time_id ;
	/**
	 * Also a String, and no code here checks that payment_list contains an entry with this id.
	 */
	private String select_payment_id ;
	public ArrayList<Delivery> getDelivery_list(){
		return this.delivery_list;
	}
	public ArrayList<Object> getDelivery_time_list(){
		return this.delivery_time_list;
	}
	public int getHas_delivery(){
		return this.has_delivery;
	}
	public int getHas_delivery_time(){
		return this.has_delivery_time;
	}
	public int getHas_ecv(){
		return this.has_ecv;
	}
	public int getHas_invoice(){
		return this.has_invoice;
	}
	public int getHas_moblie(){
		return this.has_moblie;
	}
	public ArrayList<Object> getInvoice_list(){
		return this.invoice_list;
	}
	public ArrayList<PayWayEntry.PaymentlistEntity> getPayment_list(){
		return this.payment_list;
	}
	public String getSelect_delivery_time_id(){
		return this.select_delivery_time_id;
	}
	public String getSelect_payment_id(){
		return this.select_payment_id;
	}
	public void setDelivery_list(ArrayList<Delivery> delivery_list){
		this.delivery_list = delivery_list;
	}
	public void setDelivery_time_list(ArrayList<Object> delivery_time_list){
		this.delivery_time_list = delivery_time_list;
	}
	public void setHas_delivery(int has_delivery){
		this.has_delivery = has_delivery;
	}
	public void setHas_delivery_time(int has_delivery_time){
		this.has_delivery_time = has_delivery_time;
	}
	public void setHas_ecv(int has_ecv){
		this.has_ecv = has_ecv;
	}
	public void setHas_invoice(int has_invoice){
		this.has_invoice = has_invoice;
	}
	public void setHas_moblie(int has_moblie){
		this.has_moblie = has_moblie;
	}
	public void setInvoice_list(ArrayList<Object> invoice_list){
		this.invoice_list = invoice_list;
	}
	public void setPayment_list(ArrayList<PayWayEntry.PaymentlistEntity> payment_list){
		this.payment_list = payment_list;
	}
	public void setSelect_delivery_time_id(String select_delivery_time_id){
		this.select_delivery_time_id = select_delivery_time_id;
	}
	public void setSelect_payment_id(String select_payment_id){
		this.select_payment_id = select_payment_id;
	}
}
