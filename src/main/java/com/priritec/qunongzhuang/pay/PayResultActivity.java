/*
 * Shows a payment's outcome. onCreate shows a loading dialog and starts a PayStatusPoller thread
 * for the order id passed in. The PayResultHandler built with this activity, and the poller, work
 * through the static accessors: query counter, order id text, handler, order detail and
 * showResult. showResult closes the dialog and fills the result text, goods rows and coupon rows.
 * The result code is set to 100 at creation, and PayOrderActivity reads that value to close itself
 * as well. Buttons and the back key leave for coupons, order detail or the main navigation screen.
 */
package com.priritec.qunongzhuang.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CouponList;
import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.entry.OrderGoods;
import com.priritec.qunongzhuang.entry.newEntry.SubCategoryNew;
import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;
import com.priritec.qunongzhuang.navigation.user.MyCouponActivity;
import com.priritec.qunongzhuang.temp.TempActivity;
import com.priritec.qunongzhuang.ui.NavigationActivity;
import com.priritec.qunongzhuang.util.Type;

import java.util.ArrayList;

import unnamed.DensityUtil;
import unnamed.MessageDialogFragment;
import com.umeng.analytics.MobclickAgent;
import unnamed.PayResultHandler;
import unnamed.PayStatusPoller;
import unnamed.TextSpanUtils;

public class PayResultActivity extends Activity implements View.OnClickListener,
        AdapterView.OnItemClickListener {

    // 支付结果
    private TextView resultView;
    private int goodsId;
    /** dialogs */
    private MessageDialogFragment loadingDialog;
    /** data */
    private String orderIdText;
    private OrderDetailEntry orderDetail;
    /**
     * Counts status queries; it starts at 0 and only nextQueryCount changes it.
     */
    private int queryCount;

    private Handler handler = new PayResultHandler(this);

    /**
     * Post-increment returns the value before counting: the first call returns 0 and leaves the
     * field at 1.
     */
    public static int nextQueryCount(PayResultActivity activity) {
        return activity.queryCount++;
    }

    public static OrderDetailEntry setOrderDetail(PayResultActivity activity, OrderDetailEntry orderDetail) {
        activity.orderDetail = orderDetail;
        return orderDetail;
    }

    public static OrderDetailEntry getOrderDetail(PayResultActivity activity) {
        return activity.orderDetail;
    }

    /**
     * Dismisses the loading dialog and fills the page from orderDetail. Each call adds goods and
     * coupon rows again rather than replacing them.
     */
    private void showResult() {
        loadingDialog.dismiss();

        // 支付结果
        if (orderDetail != null
                && orderDetail.getReturn_total_score() > 0) {
            String desc = getString(R.string.order_pay_result_points);
            String symbol = String.valueOf(orderDetail.getReturn_total_score());
            resultView.setText(TextSpanUtils.applyColorToPlaceholder(desc,
                    symbol, getResources().getColor(R.color.price)));
        } else {
            resultView.setText(getString(R.string.order_pay_result_normal));
        }

        // 订单信息
        LinearLayout goodsLay = (LinearLayout) findViewById(R.id.order_goods_list_layout);
        // Goods rows are built in code, one TextView per item: 14sp text, 10dp padding converted
        // to pixels and two lines each.
        if (orderDetail.getDeal_order_item() != null && orderDetail.getDeal_order_item().size() > 0) {
            ArrayList<OrderGoods> goodsList = orderDetail.getOrderGoods();
            for (int i = 0; i < goodsList.size(); i++) {
                TextView goodsView = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                goodsView.setLayoutParams(lp);
                goodsView.setTextSize(14);
                goodsView.setTextColor(getResources().getColor(R.color.text_color));
                int padding = DensityUtil.dip2px(this, 10);
                goodsView.setPadding(padding, padding, padding, padding);
                goodsView.setLines(2);
                goodsView.setText(getString(R.string.order_pay_result_goods_prefix)
                        + goodsList.get(i).getName());
                goodsLay.addView(goodsView);
            }
        } else {
            goodsLay.setVisibility(View.GONE);
        }

        // 优惠券信息
        LinearLayout voucherLay = (LinearLayout) findViewById(R.id.order_voucher_list_layout);
        if (orderDetail.getCouponlist() != null && orderDetail.getCouponlist().size() > 0) {
            findViewById(R.id.order_voucher_title).setVisibility(View.VISIBLE);
            ArrayList<CouponList> voucherList = orderDetail.getCouponlist();
            TextView voucherNum = (TextView) findViewById(R.id.order_voucher_number);
            // The header gets the coupon count appended, so 3 coupons add "共3张".
            voucherNum.setText(getString(R.string.order_pay_result_voucher_number) + "共" + voucherList.size() + "张");
            for (int i = 0; i < voucherList.size(); i++) {
                TextView goodsView = new TextView(this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                goodsView.setLayoutParams(lp);
                goodsView.setTextSize(14);
                goodsView.setTextColor(getResources().getColor(R.color.text_color));
                int padding = DensityUtil.dip2px(this, 10);
                goodsView.setPadding(padding, padding, padding, padding);
                // Coupon rows are single-line and show each coupon's password after a prefix.
                goodsView.setSingleLine();
                goodsView.setText(getString(R.string.order_pay_result_voucher_prefix)
                        + voucherList.get(i).getPassword());
                voucherLay.addView(goodsView);
            }
        } else {
            voucherLay.setVisibility(View.GONE);
        }
    }

    private void queryOrder() {
        Thread thread = new Thread(new PayStatusPoller(this));
        thread.start();
    }

    public static void callShowResult(PayResultActivity activity) {
        activity.showResult();
    }

    public static int getQueryCount(PayResultActivity activity) {
        return activity.queryCount;
    }

    public static void callQueryOrder(PayResultActivity activity) {
        activity.queryOrder();
    }

    public static String getOrderIdText(PayResultActivity activity) {
        return activity.orderIdText;
    }

    public static Handler getHandler(PayResultActivity activity) {
        return activity.handler;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The no-title window feature is requested before initViews sets the content view, because
        // Android rejects the request once content exists.
        this.requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);

        initViews();

        // The id is kept as text, so a missing extra becomes "0".
        orderIdText = "" + getIntent().getIntExtra("order_id", 0);
        goodsId = getIntent().getIntExtra("goods", 0);

        queryOrder();
        // Result 100 is what PayOrderActivity waits for to close itself when this screen finishes.
        this.setResult(100);
    }

    /**
     * Sets the layout, shows the back text and icon, hides the OK button, binds clicks and opens
     * the "querying" dialog.
     */
    protected void initViews() {
        setContentView(R.layout.pay_result);
        TextView tvTitle = (TextView) findViewById(R.id.tv_title);
        tvTitle.setText(getResources().getString(R.string.payresult));
        TextView tvBack = (TextView) findViewById(R.id.tv_back);
        tvBack.setVisibility(View.VISIBLE);
        tvBack.setOnClickListener(this);
        ImageView imgBack = (ImageView) findViewById(R.id.img_back);
        imgBack.setVisibility(View.VISIBLE);
        View tvOk = findViewById(R.id.tv_ok);
        tvOk.setVisibility(View.GONE);

        View watchOrder = findViewById(R.id.tv_orderdetial);
        watchOrder.setOnClickListener(this);
        // loading dialog
        loadingDialog = new MessageDialogFragment();
        loadingDialog.setMessage("订单查询中。。。");
        loadingDialog.show(getFragmentManager(), "load");
        resultView = (TextView) findViewById(R.id.tv_result);
    }

    public void watchMyTicket(View v) {
        Intent mIntent = new Intent(PayResultActivity.this, MyCouponActivity.class);
        startActivity(mIntent);
        finish();
    }

    /**
     * Opens the navigation screen on the service type with a category of id 0, then closes this
     * screen.
     */
    public void continueShopping(View v) {
        Intent mIntent = new Intent(PayResultActivity.this, NavigationActivity.class);
        mIntent.putExtra("type", Type.SERVICE.getType());
        mIntent.putExtra("category", new SubCategoryNew(0));
        startActivity(mIntent);
        finish();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_back:
                finish();
                break;
            // The order id is passed as a string, with the goods id under the key "goodsid".
            case R.id.tv_orderdetial:
                Intent mIntent = new Intent(this, GrouponOrderDetailActivity.class);
                mIntent.putExtra("order_id", orderIdText);
                mIntent.putExtra("goodsid", goodsId);
                startActivity(mIntent);
                finish();
                break;

            default:
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reports page resume and pause to the Umeng analytics agent, paired with onPause.
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        Intent mintent = new Intent(PayResultActivity.this, TempActivity.class);
        mintent.putExtra("id", "20");
        startActivity(mintent);
        finish();
    }

    /**
     * Back goes to the same service navigation screen as continueShopping. Every key, back or not,
     * returns true, so the key is consumed.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent mIntent = new Intent(PayResultActivity.this, NavigationActivity.class);
            mIntent.putExtra("type", Type.SERVICE.getType());
            mIntent.putExtra("category", new SubCategoryNew(0));
            startActivity(mIntent);
            finish();
            return true;
        } else {
            return true;
        }
    }
}
