/*
 * Runs the order payment screen. onCreate starts an OrderDetailRequest thread for the order id,
 * and onViewsReady shows a loading dialog and attaches the goods adapter. The PayOrderHandler
 * built with this activity, the request runnables and PayOrderGoodsAdapter reach private state and
 * the private steps (refreshOrderView, startPayment, navigateToResult) only through the static
 * call and get methods. Confirming payment checks that the order's payment method is the one
 * handled here. It then starts a PayOrderRequest thread. A "success" result opens
 * PayResultActivity, and that screen's result code 100 closes this one too.
 */
package com.priritec.qunongzhuang.pay;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.customer.TitleView;
import com.priritec.qunongzhuang.entry.DeliveryAddressEntry;
import com.priritec.qunongzhuang.entry.FeeInfoEntry;
import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.entry.OrderGoods;
import com.priritec.qunongzhuang.entry.OrderKey;
import com.priritec.qunongzhuang.entry.PayWayEntry;

import java.util.ArrayList;

import unnamed.AlipayPayRunnable;
import unnamed.MessageDialogFragment;
import unnamed.NetworkUtil;
import unnamed.OrderDetailRequest;
import unnamed.PayOrderGoodsAdapter;
import unnamed.PayOrderAdapter;
import unnamed.PayOrderHandler;
import unnamed.PayOrderRequest;
import unnamed.TextSpanUtils;

/**
 * 订单支付页面
 */
public class PayOrderActivity extends BaseActionActivity implements AdapterView.OnItemClickListener{

    public static final int REQUEST_ORDER_DETAIL = 60;
    public static final int REQUEST_PAYMENT = 61;
    public static final int REQUEST_RESULT = 62;

    /** views */
    private HeightFixListView goodsListView;
    /**
     * Goods rows adapter; it is created in onViewsReady, so it is null before that callback runs.
     */
    private PayOrderGoodsAdapter goodsAdapter;
    TextView deliveryAddressView;
    private PayOrderAdapter goodsSelector;
    private HeightFixListView extraListView;

    /** dialog */
    private MessageDialogFragment loadingDialog;

    /** data */
    private int orderId;
    /**
     * Goods of this order; refreshOrderView appends to it, so each extra call adds the order's
     * goods again.
     */
    private ArrayList<OrderGoods> goodsList = new ArrayList<OrderGoods>();    // 本单商品列表
    /**
     * Stays null until setOrderDetail stores the fetched detail; most methods below read it
     * without a null check.
     */
    private OrderDetailEntry orderDetail;

    /** handler */
    private Handler handler = new PayOrderHandler(this);

    /**
     * Static accessors like this one let code outside the class read or set the private fields and
     * call the private methods by passing the activity in.
     */
    public static MessageDialogFragment getLoadingDialog(PayOrderActivity activity) {
        return activity.loadingDialog;
    }

    public static OrderDetailEntry setOrderDetail(PayOrderActivity activity, OrderDetailEntry orderDetail) {
        activity.orderDetail = orderDetail;
        return orderDetail;
    }

    /**
     * Builds the signed payment string and hands it to an AlipayPayRunnable on a new background
     * thread, so the UI thread is not blocked.
     */
    private void startPayment(OrderKey order) {
        String info = buildPayInfo(order);
        AlipayPayRunnable runnable = new AlipayPayRunnable(this, info);
        new Thread(runnable).start();
    }

    public static void callStartPayment(PayOrderActivity activity, OrderKey order) {
        activity.startPayment(order);
    }

    /**
     * Fills the fee rows from the server's fee list by matching each item's label. A row's
     * focusable flag marks it as filled, and the payable-total branch reads those flags. So only
     * fee items that come before "应付金额" in the list affect the total formula.
     */
    private void showFees(ArrayList<FeeInfoEntry> fees){
        TitleView goodsFee = (TitleView) findViewById(R.id.goodsFee);
        TitleView deductFee = (TitleView) findViewById(R.id.deductFee);
        TitleView orderTotalFee = (TitleView) findViewById(R.id.orderTotalFee);
        TitleView expressFee = (TitleView) findViewById(R.id.expressFee);
        TitleView chargeFee = (TitleView) findViewById(R.id.chargeFee);

        for(FeeInfoEntry feeInfo: fees){
            // 商品总额
            if(feeInfo.getItem().equals("商品总金额")){
                goodsFee.setTitle("商品总额");
                goodsFee.setContent(feeInfo.getValue());
                goodsFee.setTitleViewSize(15);
                goodsFee.setContentSize(15);
            }
            // 已付金额
            else if(feeInfo.getItem().equals("余额支付")){
                // Focusable is set together with visibility; it is the flag the total branch
                // checks.
                deductFee.setVisibility(View.VISIBLE);
                deductFee.setFocusable(true);
                deductFee.setTitle("已付金额");
                deductFee.setContent(feeInfo.getValue());
                deductFee.setTitleViewSize(15);
                deductFee.setContentSize(15);

            }
            // 已付金额
            else if(feeInfo.getItem().equals("已收金额")){
                chargeFee.setVisibility(View.VISIBLE);
                chargeFee.setFocusable(true);
                chargeFee.setTitle("已付金额");
                chargeFee.setContent(feeInfo.getValue());
                chargeFee.setTitleViewSize(15);
                chargeFee.setContentSize(15);
            }
            // 运费
            else if(feeInfo.getItem().equals("运费")){
                expressFee.setVisibility(View.VISIBLE);
                expressFee.setFocusable(true);
                expressFee.setTitle(feeInfo.getItem());
                expressFee.setContent(feeInfo.getValue());
                expressFee.setTitleViewSize(15);
                expressFee.setContentSize(15);
            }
            // 应付金额
            else if(feeInfo.getItem().equals("应付金额")){
                // The total text is a formula built from the rows already shown; the final figure
                // is always the server's value, not computed here.
                orderTotalFee.setTitle("应付总额");
                orderTotalFee.setTitleViewSize(17);
                orderTotalFee.setContentSize(17);
                // 余额支付优先
                if(deductFee.isFocusable()){
                    chargeFee.setVisibility(View.GONE);
                    // 有运费
                    if(expressFee.isFocusable()){
                        // Example: goods 100, freight 10, balance 20 and server total 90 give the
                        // text "100 + 10 - 20 = 90".
                        orderTotalFee.setContent(goodsFee.getContentView().getText() + " + "
                                + expressFee.getContentView().getText() + " - "
                                + deductFee.getContentView().getText() + " = "
                                + feeInfo.getValue());
                    }
                    // 无运费
                    else if(!expressFee.isFocusable()){
                        orderTotalFee.setContent(goodsFee.getContentView().getText() + " - "
                                + deductFee.getContentView().getText() + " = "
                                + feeInfo.getValue());
                    }
                }
                // 已收金额
                else if(chargeFee.isFocusable()){
                    deductFee.setVisibility(View.GONE);
                    if(expressFee.isFocusable()){
                        orderTotalFee.setContent(goodsFee.getContentView().getText() + " + "
                                + expressFee.getContentView().getText() + " - "
                                + chargeFee.getContentView().getText() + " = "
                                + feeInfo.getValue());
                    }
                    else if(!expressFee.isFocusable()){
                        orderTotalFee.setContent(goodsFee.getContentView().getText() + " - "
                                + chargeFee.getContentView().getText() + " = "
                                + feeInfo.getValue());
                    }
                }
                else{
                    if(expressFee.isFocusable()){
                        orderTotalFee.setContent(goodsFee.getContentView().getText() + " + "
                                + expressFee.getContentView().getText() + " = "
                                + feeInfo.getValue());
                    }
                    else{
                        // With no deduction and no freight, only the bare total is shown.
                        orderTotalFee.setContent(feeInfo.getValue());
                    }
                }
            }
        }
    }

    public static OrderDetailEntry getOrderDetail(PayOrderActivity activity) {
        return activity.orderDetail;
    }

    /**
     * Appends the sign and a fixed sign type to the order spec, each quoted. For example, spec a=1
     * and sign xyz give a=1&sign="xyz"&sign_type="RSA". Whitespace around the sign is trimmed
     * first.
     */
    private String buildPayInfo(OrderKey order) {
        String info = order.getMalipay().getOrder_spec() + "&sign=" + "\""
                + order.getMalipay().getSign().trim() + "\"" + "&sign_type="
                + "\"RSA\"";

        Log.i(getClass().getSimpleName(), "info :　" + info);
        return info;
    }

    public static void callRefreshOrderView(PayOrderActivity activity) {
        activity.refreshOrderView();
    }

    public static void callNavigateToResult(PayOrderActivity activity) {
        activity.navigateToResult();
    }

    public static Handler getHandler(PayOrderActivity activity) {
        return activity.handler;
    }

    public static int getOrderId(PayOrderActivity activity) {
        return activity.orderId;
    }

    public static ArrayList<OrderGoods> getGoodsList(PayOrderActivity activity) {
        return activity.goodsList;
    }

    /**
     * Renders the fetched order detail: the delivery block, the goods list and the fee rows.
     */
    private void refreshOrderView() {
        // 配送（自提）指引
        if (this.orderDetail == null || TextUtils.isEmpty(orderDetail.getDelivery_status())) {
            findViewById(R.id.ll_delivery).setVisibility(View.GONE);
        } else {
            findViewById(R.id.ll_delivery).setVisibility(View.VISIBLE);
            DeliveryAddressEntry deliveryAddr = orderDetail.getDeliveryAddr();

            deliveryAddressView = (TextView) findViewById(R.id.address);

            // If either the pickup point or its detail text is empty, the address, arrow and icon
            // are all hidden.
            if(TextUtils.isEmpty(deliveryAddr.getDelivery_detail()) ||
                    TextUtils.isEmpty(deliveryAddr.getDelivery())){      // 自提点无效
                deliveryAddressView.setVisibility(View.GONE);
                findViewById(R.id.arrow_next).setVisibility(View.GONE);
                findViewById(R.id.delivery_icon).setVisibility(View.GONE);
            }
            else{
                // The consignee is followed by phone, pickup point, a newline and the detail, with
                // that joined text passed through maskPhoneNumber.
                deliveryAddressView.setText(deliveryAddr.getConsignee()
                        + TextSpanUtils.maskPhoneNumber(
                                deliveryAddr.getPhone() + deliveryAddr.getDelivery()
                                        + "\n" + deliveryAddr.getDelivery_detail()));
            }

            if (!TextUtils.isEmpty(orderDetail.getContent())) {
                TextView contentView = (TextView) findViewById(R.id.content);
                contentView.setVisibility(View.VISIBLE);
                contentView.setText(orderDetail.getContent());
            }
        }

        // 本单商品
        if (orderDetail.getDeal_order_item() != null) {
            goodsList.addAll(orderDetail.getOrderGoods());
        }
        // The adapter is notified after the list changes so the rows redraw.
        goodsAdapter.notifyDataSetChanged();

        showFees(orderDetail.getFeeinfo());

        Log.i(getClass().getSimpleName(), "goods list size" + goodsAdapter.getCount());
    }

    /**
     * Opens the result screen with request code 1 and sets this screen's own result to 100 for its
     * caller.
     */
    private void navigateToResult() {
        Intent intent = new Intent(this, PayResultActivity.class);
        intent.putExtra("order_id", orderId);
        startActivityForResult(intent, 1);

        this.setResult(100);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();

        // The dialog is created here, and onRightButtonClick reuses the same instance, so that
        // method depends on this callback having run.
        loadingDialog = new MessageDialogFragment();
        loadingDialog.setMessage("订单加载中...");
        loadingDialog.show(getFragmentManager(), "load");

        // views
        goodsListView = (HeightFixListView) findViewById(R.id.goods_list);
        goodsAdapter = new PayOrderGoodsAdapter(this);
        goodsListView.setAdapter(goodsAdapter);
    }

    @Override
    protected void onRightButtonClick() {
        super.onRightButtonClick();

        loadingDialog.setMessage("订单处理中，请稍等...");
        loadingDialog.show(getFragmentManager(), "load");

        Log.i(getClass().getSimpleName(), "payment_id" + orderDetail.getPayment_id());
        // Supported method: the payment request runs on a new thread if a network is available;
        // otherwise the dialog is closed and the network dialog is shown.
        if(observeGlobalLayout()){
            // request payment alipay
            if (NetworkUtil.isNetworkAvailable(getApplicationContext())){
                Thread thread = new Thread(new PayOrderRequest(this));
                thread.start();
            } else {
                loadingDialog.dismiss();
                NetworkUtil.showNetworkDialog(this);
            }
        }
        else if("0".equals(orderDetail.getPayment_id())){
            loadingDialog.dismiss();
            Toast.makeText(getApplicationContext(), "本订单暂时无法在手机上完成支付，请前往网站完成支付", Toast.LENGTH_SHORT).show();
        }
        else{
            loadingDialog.dismiss();
            Toast.makeText(getApplicationContext(), "支付方式不支持", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * View click handler that shares the title bar's confirm path.
     */
    public void confirmPay(View view) {
        onRightButtonClick();
    }

    /**
     * 判断该支付方式是否是PayOrderActivity支持
     */
    public boolean observeGlobalLayout(){
        // The first list entry whose id equals the order's payment id decides the result: true
        // only when its code is "Malipay". If no entry matches, the result is false.
        String  payment_id = orderDetail.getPayment_id();
        // 匹配当前订单支持支付方式列表中同ID的支付方式
        for (PayWayEntry.PaymentlistEntity item : orderDetail.getOrder_parm().getPayment_list()) {
            if (payment_id.equals(item.getId())){
                return "Malipay".equals(item.getCode());
            }
        }
        return false;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Code 1 with result 100 means PayResultActivity finished; that result is passed up and
        // this screen closes.
        if(requestCode == 1 && resultCode == 100){
            setResult(resultCode, data);
            finish();
        }
        else{
            // Any other result is read as a payment outcome from the "pay_result" extra. A missing
            // or unknown value leaves the toast text empty.
            String result = "";
            Bundle bundle = data.getExtras();
            String pay_result = bundle.getString("pay_result");

            if (pay_result != null) {
                if (pay_result.equalsIgnoreCase("success")) {
                    result = "支付成功！";
                    navigateToResult();
                } else if (pay_result.equalsIgnoreCase("fail")) {
                    result = "支付失败！";
                } else if (pay_result.equalsIgnoreCase("cancel")) {
                    result = "用户取消了支付";
                }
            }

            Toast.makeText(getApplicationContext(), result,         // 展示支付过程中状态
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        // The layout is set before super.onCreate, and the inherited titleView and rightButton are
        // used only after it returns.
        setContentView(R.layout.pay_order_layout);

        super.onCreate(savedInstanceState);

        titleView.setText("支付订单");
        rightButton.setText("确认支付");
        backEnabled = true;

        // data
        orderId = getIntent().getIntExtra("order_id", 0);

        // fetch order detail
        new Thread(new OrderDetailRequest(this)).start();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // With choices open, a row after the first closes them; otherwise the tapped position
        // becomes the selection.
        if ( (goodsSelector.choiceEnabled) &&(position > 0)) {
            goodsSelector.hideChoices();
        } else {
            goodsSelector.setSelectedIndex(position);
        }
    }
}
