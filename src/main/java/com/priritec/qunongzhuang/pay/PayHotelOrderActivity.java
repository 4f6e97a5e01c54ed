/*
 * Shows a hotel order's fee breakdown and starts its payment. onCreate reads the order id and runs
 * HotelOrderDetailRequest on a worker thread. Helper classes call back through the static
 * accessors, for example showFeesStatic to fill the fee rows and loadOrderDetail to check the
 * network and start HotelOrderPayRequest. startAlipay builds the signed order string and runs
 * AlipayTaskRunnable on its own thread, and navigateToResult opens the result screen and reports
 * code 100 up the chain.
 */
package com.priritec.qunongzhuang.pay;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.customer.TitleView;
import com.priritec.qunongzhuang.entry.OrderKey;
import com.priritec.qunongzhuang.entry.newEntry.HotelOrderDetail;

import java.util.List;

import unnamed.AlipayTaskRunnable;
import unnamed.HotelOrderDetailRequest;
import unnamed.HotelOrderGoodsAdapter;
import unnamed.HotelOrderPayRequest;
import unnamed.MessageDialogFragment;
import unnamed.MessageHandler;
import unnamed.NetworkUtil;
import unnamed.PayHotelOrderHandler;

public class PayHotelOrderActivity extends BaseActionActivity {
    /**
     * Public request code 0x3e, i.e. 62.
     */
    public static final int REQUEST_HOTEL_PAY = 0x3e;

    private static final int REQUEST_LOGIN = 10;
    private static final int REQUEST_COUPON_CREATE = 11;

    private String orderId;
    private MessageDialogFragment loadingDialog;
    private HotelOrderGoodsAdapter feeAdapter;


    /**
     * Its pending messages are cleared in onDestroy.
     */
    private MessageHandler handler = new PayHotelOrderHandler(this);

    /**
     * The pay string is built on the calling thread; only the payment task runs on the new thread.
     */
    private void startAlipay(OrderKey order_info) {
        String orderInfo = buildPayInfo(order_info);
        AlipayTaskRunnable alipayTask = new AlipayTaskRunnable(this, orderInfo);
        new Thread(alipayTask).start();
    }

    /**
     * Matches each fee item by its label text and fills the matching row. setFocusable(true) marks
     * a row as filled, and the payable entry reads those marks to build its formula. Only rows
     * filled earlier in the list count, so the payable entry must come after the others. Example:
     * goods total 100, freight 10, balance payment 20 and payable 90 give "100 + 10 - 20 = 90".
     */
    private void showFees(List<HotelOrderDetail.FeeinfoEntity> fees) {
        TitleView titleView = (TitleView) findViewById(R.id.order_user_contact);
        TitleView couponView = (TitleView) findViewById(R.id.user_coupon);
        TitleView totalView = (TitleView) findViewById(R.id.order_total_fee);
        TitleView expressView = (TitleView) findViewById(R.id.order_delivery_fee);
        TitleView payView = (TitleView) findViewById(R.id.order_payed_fee);


        for (HotelOrderDetail.FeeinfoEntity feeinfo : fees) {
            if (feeinfo.getItem().equals("商品总金额")) {
                titleView.setTitle("商品总额");
                titleView.setContent(feeinfo.getValue());
                titleView.setTitleViewSize(15);
                titleView.setContentSize(15);
            } else if (feeinfo.getItem().equals("余额支付")) {
                couponView.setVisibility(View.VISIBLE);
                couponView.setFocusable(true);
                couponView.setTitle("已付金额");
                couponView.setContent(feeinfo.getValue());
                couponView.setTitleViewSize(15);
                couponView.setContentSize(15);
            } else if (feeinfo.getItem().equals("已收金额")) {
                payView.setVisibility(View.VISIBLE);
                payView.setFocusable(true);
                payView.setTitle("已付金额");
                payView.setContent(feeinfo.getValue());
                payView.setTitleViewSize(15);
                payView.setContentSize(15);
            } else if (feeinfo.getItem().equals("运费")) {
                expressView.setVisibility(View.VISIBLE);
                expressView.setFocusable(true);
                expressView.setTitle(feeinfo.getItem());
                expressView.setContent(feeinfo.getValue());
                expressView.setTitleViewSize(15);
                expressView.setContentSize(15);
            } else if (feeinfo.getItem().equals("应付金额")) {
                totalView.setTitle("应付总额");
                totalView.setTitleViewSize(17);
                totalView.setContentSize(17);

                // When both paid rows were filled, the balance row wins: the received row is
                // hidden and only the balance amount is subtracted.
                if (couponView.isFocusable()) {
                    payView.setVisibility(View.GONE);

                    if (expressView.isFocusable()) {
                        totalView.setContent(titleView.getContentView().getText()
                                + " + "
                                + expressView.getContentView().getText()
                                + " - "
                                + couponView.getContentView().getText()
                                + " = "
                                + feeinfo.getValue());
                    } else if (!expressView.isFocusable()) {
                        totalView.setContent(titleView.getContentView().getText()
                                        + " - "
                                        + couponView.getContentView().getText()
                                        + " = " + feeinfo.getValue()
                        );
                    }


                } else if (payView.isFocusable()) {
                    // Only the received row was filled, so its amount is subtracted and the
                    // balance row is hidden.
                    couponView.setVisibility(View.GONE);

                    if (expressView.isFocusable()) {
                        totalView.setContent(titleView.getContentView().getText()
                                + " + "
                                + expressView.getContentView().getText()
                                + " - "
                                + payView.getContentView().getText()
                                + " = "
                                + feeinfo.getValue());
                    } else if (!expressView.isFocusable()) {
                        totalView.setContent(titleView.getContentView().getText()
                                        + " - "
                                        + payView.getContentView().getText()
                                        + " = " + feeinfo.getValue()
                        );
                    }


                } else {
                    // With no paid row, freight gives "total + freight = payable", and otherwise
                    // only the payable value is shown.
                    if (expressView.isFocusable()) {
                        totalView.setContent(titleView.getContentView().getText() + " + " + expressView.getContentView().getText()
                                + " = " + feeinfo.getValue());
                    } else {
                        totalView.setContent(feeinfo.getValue());
                    }
                }

            }
        }
    }


    /**
     * Appends the trimmed sign in double quotes and a fixed RSA sign_type; e.g. spec "a=1" and
     * sign " s " give a=1&sign="s"&sign_type="RSA".
     */
    private String buildPayInfo(OrderKey order_info) {
        String orderInfo = order_info.getMalipay().getOrder_spec();
        String sign = "\"" + order_info.getMalipay().getSign().trim() + "\"";

        orderInfo += "&sign=" + sign + "&sign_type=\"RSA\"";
        Log.i(getClass().getSimpleName(), "info :　" + orderInfo);
        return orderInfo;
    }



    /**
     * Reuses the loading dialog with the hotel message. With no network, it dismisses the dialog
     * and shows the network dialog without fetching.
     */
    private void observeGlobalLayout() {
        loadingDialog.setMessage(getString(R.string.hotel_order_loading));
        loadingDialog.show(getFragmentManager(), "load");

        if (NetworkUtil.isNetworkAvailable(getApplicationContext())) {
            fetchPaymentInfo();
        }  else {
            loadingDialog.dismiss();
            NetworkUtil.showNetworkDialog(this);
        }
    }

    private void navigateToResult() {
        Intent intent = new Intent(this, PayResultActivity.class);
        // orderId must be a decimal integer string, or parseInt throws NumberFormatException.
        intent.putExtra("order_id", Integer.parseInt(orderId));
        intent.putExtra("pay_type", 1);
        startActivityForResult(intent, 0x1);
        // Result code 100 lets the screen that opened this one close as well.
        setResult(100);

    }

    private void fetchPaymentInfo() {
        new Thread(new HotelOrderPayRequest(this)).start();
    }

    private void loadOrderDetailAsync() {
        new Thread(new HotelOrderDetailRequest(this)).start();
    }

    /**
     * The loading dialog appears as soon as the views are ready, before any details arrive, and
     * other code paths dismiss it.
     */
    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        loadingDialog = new MessageDialogFragment();
        loadingDialog.setMessage("订单加载中...");
        loadingDialog.show(getFragmentManager(), "load");

        HeightFixListView feeList = (HeightFixListView) findViewById(R.id.order_goods);
        feeAdapter = new HotelOrderGoodsAdapter(this);
        feeList.setAdapter(feeAdapter);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a 100 from the result screen (request code 1) closes this screen, passing 100 on.
        if (resultCode == 100 && requestCode == 0x1) {
            setResult(100);
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_hotel_pay);
        super.onCreate(savedInstanceState);
        setTitle(R.string.hotel_pay_title);
        // The order id arrives as a string extra; it is parsed to an int only when the result
        // screen opens.
        orderId = getIntent().getStringExtra("order_id");

        loadOrderDetailAsync();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Static accessors give helper classes access to private members and methods of the activity
     * passed in.
     */
    public static String getOrderId(PayHotelOrderActivity a) { return a.orderId; }
    public static MessageHandler getHandler(PayHotelOrderActivity a) { return a.handler; }
    public static MessageDialogFragment getLoadingDialog(PayHotelOrderActivity a) { return a.loadingDialog; }
    public static HotelOrderGoodsAdapter getFeeAdapter(PayHotelOrderActivity a) { return a.feeAdapter; }
    public static void showFeesStatic(PayHotelOrderActivity a, List<HotelOrderDetail.FeeinfoEntity> fees) { a.showFees(fees); }
    public static void startAlipayStatic(PayHotelOrderActivity a, OrderKey key) { a.startAlipay(key); }
    public static void openPayResult(PayHotelOrderActivity a) { a.navigateToResult(); }
    public static void loadOrderDetail(PayHotelOrderActivity a) { a.observeGlobalLayout(); }
}
