/*
 * Shows one hotel order's details. The order id arrives as the "order_id" intent extra, and
 * onCreate starts an OrderDetailTask on a background thread. showOrderDetail then fills the text
 * views from a HotelOrderDetail. onClick handles several taps: going back, showing or hiding the
 * guest names, opening PayHotelOrderActivity, and either the cancel-with-reason dialog or a refund
 * task, depending on pay status. Static accessors at the bottom give the handler, tasks and
 * callbacks access to this activity's private state, such as the loading dialog, the stored order
 * detail and the order id.
 */
package com.priritec.qunongzhuang.navigation.groupon.hotel;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseNotActionBarActivity;
import com.priritec.qunongzhuang.entry.newEntry.HotelOrderDetail;
import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;

import java.util.List;

import unnamed.MessageHandler;
import unnamed.LoadingDialog;
import unnamed.MessageDialogFragment;
import unnamed.ReportReasonDialogFragment;
import unnamed.OrderMessageHandler;
import unnamed.RefundBalanceTask;
import unnamed.CancelOrderTask;
import unnamed.OrderDetailTask;
import unnamed.HotelOrderCallback;
import unnamed.DisplayOptionsFactory;
import unnamed.PhoneUtils;

/**
 * 旅店订单详情
 */
public class HotelOrderMessengeActivity extends BaseNotActionBarActivity {

	/**
	 * Records whether the guest-name view is shown. The text toggle and the arrow icon both flip
	 * it, so the first tap shows the names and switches the icon to the close drawable.
	 */
	boolean expanded = false;
	private String orderId;
	private TextView snView;
	private TextView totalMoneyView;
	private LinearLayout goodsContainer;
	
	private TextView goodsNameView;
	private TextView goodsNumView;
	private TextView goodsPriceView;
	private TextView goodsTotalView;
	private TextView hotelNameView;
	private TextView phoneView;
	private TextView emailView;
	private TextView statusView;
	private TextView createTimeView;
	private Spinner spinner;
	private TextView payButton;
	private TextView refundButton;
	
	private static final int PENDING_STATE = 0;
	private static final int  DONE_STATE = 1;
	
	// 商品价格布局
	private TextView firstFeeView;
	private TextView thirdFeeView;
	private TextView secondFeeView;
	
	private HotelOrderDetail orderDetail;

	private TextView peopleNameView;
	private ImageView expandIcon;
	private TextView toggleView;
	private ImageView goodsImage;
	/**
	 * Rebuilt on each showOrderDetail call that receives a non-empty name list.
	 */
	private StringBuilder peopleNames;
	
	private LoadingDialog loadingDialog;
	private ReportReasonDialogFragment reasonDialog;
	
	/**
	 * Bound to this activity at construction and handed to other classes through getHandler.
	 */
	private MessageHandler handler = new OrderMessageHandler(this);
	private TextView extraView;
	MessageDialogFragment messageDialog;
	private static final int REQUEST_CODE = 101;
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// A window feature must be requested before setContentView, so this call comes first.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_hotel_order);
//		显示标题
		TextView titleView = ((TextView)findViewById(R.id.standard_title));
		titleView.setText(getResources().getString(R.string.hotel_order_title));
		((TextView)findViewById(R.id.standard_left_title)).setOnClickListener(this);
		
//		加载订单
		orderId = getIntent().getStringExtra("order_id");
		// Must run before loadOrderDetail, because loadOrderDetail calls loadingDialog.show() and
		// loadingDialog is created in initViews.
		initViews();
		loadOrderDetail(this.orderId);
	}

	/**
	 * 加载订单,使用线程
	 * @param orderId 订单 id
	 */
	private void loadOrderDetail(final String orderId) {
		// This class never dismisses the dialog; other classes reach it through getLoadingDialog.
		loadingDialog.show();
	    // The task gets this activity and the id, so it can report back through the static
	    // accessors.
	    new Thread(new OrderDetailTask(this,orderId)).start();
	}
	 
	/**
	 * 填充数据
	 */
	private void showOrderDetail(HotelOrderDetail detail) {
		// A null detail leaves every view as the layout defined it.
		if (detail != null) {
			List<HotelOrderDetail.OrderGoods> orderGoods = detail.getOrderGoods();
			List<HotelOrderDetail.FeeinfoEntity> feeinfo=detail.getFeeinfo();
			
			Resources res=getBaseContext().getResources();
			
//			设置订单编号
			snView.setText(res.getString(R.string.hotel_order_sn)+detail.getSn());
			// Every goods item is written into the same single set of views, so with several items
			// the last item's values are the ones shown.
			if (orderGoods.size()>0) {//有订单内容
				for (int i = 0; i < orderGoods.size(); i++) {
					HotelOrderDetail.OrderGoods goods = orderGoods.get(i);
					totalMoneyView.setText(res.getString(R.string.hotel_total_money)+goods.getTotal_money_format());
					
					
//					设置图片
	        		if (!TextUtils.isEmpty(goods.getImage())) {
						ImageLoader.getInstance().displayImage(goods.getImage(), goodsImage, DisplayOptionsFactory.defaultDisplayOptions());
	        		}
//					设置商品名
					goodsNameView.setText(goods.getName());
					
//					设置商品数量
					goodsNumView.setText(res.getString(R.string.hotel_num_per_order)+goods.getNum()+res.getString(R.string.hotel_fang));
//					设置商品单价
					goodsPriceView.setText(res.getString(R.string.hotel_piece)+goods.getPrice_format());
					
//					设置商品总价
					goodsTotalView.setText(res.getString(R.string.hotel_per_total)+goods.getTotal_money_format());
				}
			}else {
				// On an empty list only count, unit price and subtotal get "0"; the name, image
				// and total-money views keep their layout content.
				goodsNumView.setText(res.getString(R.string.hotel_num_per_order)+"0");
				goodsPriceView.setText(res.getString(R.string.hotel_piece)+"0");
				goodsTotalView.setText(res.getString(R.string.hotel_per_total)+"0");
			}
			


//			设置商品费用明细
			if (feeinfo.size()>0) {//有费用明细
				// Entry 0 is always skipped. With 3 entries, index 1 fills the paid-from-account
				// line, index 2 fills the pay line, and the invoice line is hidden. With 4
				// entries, index 2 goes to the invoice line and index 3 to the pay line. Any other
				// size, such as 2 or 5, leaves the fee views unchanged.
				if(feeinfo.size()==3){
					secondFeeView.setVisibility(View.GONE);
					for (int i = 0; i < feeinfo.size(); i++) {
						if(i==0){
							continue;
						}else if(i==1){
							firstFeeView.setText(res.getString(R.string.hotel_pay_account)+feeinfo.get(i).getValue());
						}else if(i==2){
							thirdFeeView.setText(res.getString(R.string.hotel_pay)+feeinfo.get(i).getValue());
						}
					}
				}else if(feeinfo.size()==4){
					for (int i = 0; i < feeinfo.size(); i++) {
						if(i==0){
							continue;
						}else if(i==1){
							firstFeeView.setText(res.getString(R.string.hotel_pay_account)+feeinfo.get(i).getValue());
						}else if(i==2){
							secondFeeView.setText(res.getString(R.string.hotel_fapiao)+feeinfo.get(i).getValue());
						}else if(i==3){
							thirdFeeView.setText(res.getString(R.string.hotel_pay)+feeinfo.get(i).getValue());
						}
					}
				}
			}else {
				// With no fee entries, the invoice line shows only its label and the other two
				// show "0".
				secondFeeView.setText(res.getString(R.string.hotel_fapiao));
				firstFeeView.setText(res.getString(R.string.hotel_pay_account)+"0");
				thirdFeeView.setText(res.getString(R.string.hotel_pay)+"0");
				
			}
			
			
//			设置旅店名称
			hotelNameView.setText(res.getString(R.string.hotel_hotel)+detail.getHotel_name());
			
//			设置入住人姓名
			List<String> people_name = detail.getPeople_name();
			// Names are joined with commas, skipping empty ones, and the last comma is then
			// removed: ["A","","B"] gives "A,B," and then "A,B". If every name is empty, the
			// builder stays empty and the view is not touched.
			if (people_name != null && people_name.size() > 0) {
				peopleNames = new StringBuilder();
				for (int i = 0; i < people_name.size(); i++) {
					if (!TextUtils.isEmpty(people_name.get(i))) {
						peopleNames.append(people_name.get(i) + ",");
					}
				}
				if (peopleNames.length() > 0) {
					peopleNameView.setText(peopleNames.deleteCharAt(peopleNames.length()-1));
				}
			} else {
				peopleNameView.setText(res.getString(R.string.hotel_roger));
			}
			
//			设置电话号码
			phoneView.setText(res.getString(R.string.hotel_phone)+PhoneUtils.maskPhoneNumber(detail.getPobilephone()));
			
			//电子邮箱
			if (detail.getContactEmail() != null){
				// Only null hides the row; an empty string still shows the label.
				emailView.setText(res.getString(R.string.hotel_mail)+detail.getContactEmail());
			}else{
				emailView.setVisibility(View.GONE);
			}
			//订单状态
			if (detail.getStatus() != null ){
				statusView.setText(res.getString(R.string.hotel_order_status)+detail.getStatus());
			}else{
				statusView.setVisibility(View.GONE);
			}
			//订单时间
			if (detail.getCreate_time_format() != null){
				createTimeView.setText(res.getString(R.string.hotel_order_time)+detail.getCreate_time_format());
			}else{
				createTimeView.setVisibility(View.GONE);
			}
			
			
			Log.e("hotelorder", detail.getPay_status());
			// Pay status "2" hides all three fee lines and both buttons. Any other status keeps
			// them: "0" labels the second button as cancel, and every other value labels it as a
			// balance refund. onClick only acts on "0" and "1".
			if (detail.getPay_status().equals("2")) {
				
				secondFeeView.setVisibility(View.GONE);				
				firstFeeView.setVisibility(View.GONE);
				thirdFeeView.setVisibility(View.GONE);
				payButton.setVisibility(View.GONE);
				refundButton.setVisibility(View.GONE);		
			}else {			
		        if (detail.getPay_status().equals("0")) {
		        	refundButton.setText(getString(R.string.cancel_order));
				}else{
					refundButton.setText("返还余额");
				}
			}
			
			
		}
	}

	private void refundBalance(String orderId) {
		// RefundBalanceTask receives only the activity; the order id is available to it through
		// getOrderId.
		Thread thread = new Thread(new RefundBalanceTask(this));
		thread.start();
	}

	private void cancelOrder(final String orderId, String reason) {
		// Runs the cancel request off the main thread. The public static cancelOrder wrapper lets
		// other classes start it with a chosen reason.
		Thread thread = new Thread(new CancelOrderTask(this, orderId, reason));
		thread.start();
	}


	private void initViews() {
//		加载提示框
		loadingDialog=new LoadingDialog(this, getResources().getString(R.string.hotel_water));
		// 显示返回按钮
		((ImageView) findViewById(R.id.standard_left)).setVisibility(View.VISIBLE);
		((TextView) findViewById(R.id.standard_right_title)).setVisibility(View.GONE);
		
		
//		订单编号
		snView=(TextView)findViewById(R.id.tv_order_sn);
//		设置总价
		totalMoneyView=(TextView)findViewById(R.id.tv_order_total);
//		货物详情
		goodsContainer = (LinearLayout)findViewById(R.id.ll_order_goods_container);
		//货物详情伸展按钮
		expandIcon = (ImageView)findViewById(R.id.iv_order_goods_more);
		// With this off, the icon draws its own pressed state instead of copying its parent's. Its
		// clicks are routed to this activity's onClick.
		expandIcon.setDuplicateParentStateEnabled(false);
		expandIcon.setOnClickListener(this);
//		货物名
		goodsNameView=(TextView)findViewById(R.id.tv_order_goods_name);
//		货物数量
		goodsNumView=(TextView)findViewById(R.id.tv_order_goods_buynum);
		goodsImage = (ImageView)findViewById(R.id.iv_order_goods_img);
//		货物单价
		goodsPriceView=(TextView)findViewById(R.id.tv_order_goods_orgprice);
//		货物总价
		goodsTotalView=(TextView)findViewById(R.id.tv_order_total_money);
//		旅店名称
		hotelNameView=(TextView)findViewById(R.id.tv_order_goods_secondhand_per);
		
		toggleView = (TextView)findViewById(R.id.tv_order_goods_show);
		toggleView.setDuplicateParentStateEnabled(false);
		toggleView.setOnClickListener(this);
		
//		联系电话
		phoneView=(TextView)findViewById(R.id.tv_order_mobile);
//		电子邮箱
		emailView=(TextView)findViewById(R.id.tv_order_email);
//		费用明细
		firstFeeView=(TextView)findViewById(R.id.tv_order_statusName);
		thirdFeeView=(TextView)findViewById(R.id.tv_order_third);
		secondFeeView = (TextView)findViewById(R.id.tv_order_second);
		
		
		//订单状态
		statusView = (TextView)findViewById(R.id.tv_order_status);
		//下单时间
		createTimeView=(TextView)findViewById(R.id.tv_order_createTime);
		spinner = (Spinner)findViewById(R.id.spi_people_names_nor_gou);
		payButton = (TextView)findViewById(R.id.text_order_pay);
		payButton.setDuplicateParentStateEnabled(false);
		payButton.setOnClickListener(this);
		refundButton = (TextView)findViewById(R.id.text_order_retreat);
		refundButton.setDuplicateParentStateEnabled(false);
		refundButton.setOnClickListener(this);
		peopleNameView = (TextView)findViewById(R.id.tv_people_names_collapse);
		
	}
	
	
	@Override
	public void onClick(View v) {
		// The base class's handler runs first for every click, before the cases below.
		super.onClick(v);

		Intent intent = null;
		switch (v.getId()) {
		case R.id.standard_left_title:
			this.finish();
			break;
		// The text toggle and the arrow icon share one case, so both change the same expanded
		// state.
		case R.id.tv_order_goods_show:
		case R.id.iv_order_goods_more:
			if (!this.expanded) {
				this.expandIcon.setImageDrawable(getResources().getDrawable(R.drawable.night_tagcone_close_normal));
				this.peopleNameView.setVisibility(View.VISIBLE);
				this.expanded = true;
			} else {
				this.expandIcon.setImageDrawable(getResources().getDrawable(R.drawable.night_tagcone_open_normal));
				this.peopleNameView.setVisibility(View.GONE);
				this.expanded = false;
			}
			break;
		case R.id.text_order_pay://订单支付
			intent = new Intent(HotelOrderMessengeActivity.this,PayHotelOrderActivity.class);//打开订单付款界面
			// Uses the same "order_id" key this activity reads in onCreate.
			intent.putExtra("order_id", orderId);
			startActivity(intent);
			break;
		case R.id.text_order_retreat://订单撤销
			// Requires orderDetail to have been stored through setOrderDetail before this button
			// is tapped. Status "0" opens the reason dialog, whose listener receives this
			// activity; status "1" starts a refund; any other status does nothing.
			if (orderDetail.getPay_status().equals("0")) {
				reasonDialog = new ReportReasonDialogFragment();
				reasonDialog.show(getFragmentManager(), "OptionDeleteOrderDialog");
				reasonDialog.setListener(new HotelOrderCallback(HotelOrderMessengeActivity.this));					
			}
			if (orderDetail.getPay_status().equals("1")) {
				this.refundBalance(this.orderId);
				
			}
			break;
		default:
			
			break;
		}
	}

	/**
	 * These static accessors expose private members to other classes that hold a reference to the
	 * activity.
	 */
	public static MessageHandler getHandler(HotelOrderMessengeActivity activity) {
		return activity.handler;
	}

	public static void showOrderDetail(HotelOrderMessengeActivity activity, HotelOrderDetail detail) {
		activity.showOrderDetail(detail);
	}

	public static void cancelOrder(HotelOrderMessengeActivity activity, String orderId, String reason) {
		activity.cancelOrder(orderId, reason);
	}

	/**
	 * Stores the detail and returns the same object, so a caller can store and use it in one
	 * expression.
	 */
	public static HotelOrderDetail setOrderDetail(HotelOrderMessengeActivity activity, HotelOrderDetail orderDetail) {
		activity.orderDetail = orderDetail;
		return orderDetail;
	}

	public static LoadingDialog getLoadingDialog(HotelOrderMessengeActivity activity) {
		return activity.loadingDialog;
	}

	public static HotelOrderDetail getOrderDetail(HotelOrderMessengeActivity activity) {
		return activity.orderDetail;
	}

	public static String getOrderId(HotelOrderMessengeActivity activity) {
		return activity.orderId;
	}
}
