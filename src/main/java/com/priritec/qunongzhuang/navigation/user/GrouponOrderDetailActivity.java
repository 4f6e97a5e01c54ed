/*
 * Shows the detail of one group-buy order, fetched by LoadOrderTask on a new thread, and lets the
 * user pay, confirm receipt or go on to review an item. The loaded OrderDetailEntry, the goods
 * list and the selected index are shared state: helper classes reach them through the static
 * accessors and OrderDetailHandler. mergeGoodsInfo, findExpressName and bindOrderInfo all assume
 * orderDetail is already loaded. Pull-to-refresh reloads the whole order, and onTouch allows it
 * only while the scroll view sits at its top.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BasePtrActivity;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.entry.Delivery;
import com.priritec.qunongzhuang.entry.FeeInfoEntry;
import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.entry.OrderGoods;
import com.priritec.qunongzhuang.entry.newEntry.DealOrderItem;
import com.priritec.qunongzhuang.pay.PayOrderActivity;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.MessageHandler;
import unnamed.DealViewHolder;
import unnamed.CouponViewHolder;
import unnamed.MessageDialogFragment;
import unnamed.OrderDetailHandler;
import unnamed.EvaluatePositiveListener;
import unnamed.EvaluateNegativeListener;
import unnamed.LoadOrderTask;
import unnamed.ConfirmReceiptTask;
import unnamed.GrouponOrderGoodsAdapter;

public class GrouponOrderDetailActivity extends BasePtrActivity implements View.OnTouchListener{
    /**
     * REQUEST_EVALUATE and REQUEST_PAY are the only codes onActivityResult checks.
     */
    private static final int REQUEST_EVALUATE = 100;
    private static final int REQUEST_PAY = 101;
    private static final int REQUEST_CODE_CONFIRM = 104;
    private static final int REQUEST_CODE_REFUND = 105;
    private static final String LOADING_TAG = "loading";

    ScrollView scrollView;
    DealViewHolder headerView;
    CouponViewHolder footerView;
    LinearLayout buttonLayout;
    ArrayList<String> orderItemIds;
    public OrderDetailEntry orderDetail;
    MessageDialogFragment dialog;
    public LoadingView loadingView;
    HeightFixListView goodsListView;
    GrouponOrderGoodsAdapter goodsAdapter;
    public MessageDialogFragment loadingDialog;
    private MessageHandler handler = new OrderDetailHandler(this);
    private String orderId, detailId;
    private ArrayList<OrderGoods> goodsList = new ArrayList<>();
    /**
     * Index into goodsList of the item to review; set via setSelectedIndex before openEvaluatePage
     * reads it.
     */
    private int selectedIndex;

    /**
     * Static bridges to private state for classes that receive this activity.
     */
    public static ArrayList<OrderGoods> getGoodsList(GrouponOrderDetailActivity a) { return a.goodsList; }
    public static MessageHandler getHandler3(GrouponOrderDetailActivity a) { return a.handler; }
    public static String getOrderId(GrouponOrderDetailActivity a) { return a.orderId; }
    public static void setSelectedIndex(GrouponOrderDetailActivity a, int i) { a.selectedIndex = i; }
    public static void openEvaluate(GrouponOrderDetailActivity a) { a.openEvaluatePage(); }
    public static String getExpressName(GrouponOrderDetailActivity a, String id) { return a.findExpressName(id); }
    public static void showLoading(GrouponOrderDetailActivity a, String hint) { a.showLoadingDialog(hint); }

    /**
     * Works on the list passed in, which hides the field of the same name, and returns that same
     * list. Shipping data from getKd is keyed by its "id" value; for a duplicate id the later
     * entry wins. For example, an entry {id:"7", name:N, notice_sn:S} gives the goods with id 7
     * kd_com N and kd_sn S. Arrival flag and review id are then copied by position from
     * deal_order_item, so the list needs at least that many entries, in the same order.
     */
    public ArrayList<OrderGoods> mergeGoodsInfo(ArrayList<OrderGoods> goodsList) {
        List<HashMap<String,String>> list = orderDetail.getKd();
        HashMap<String, HashMap<String, String>> hashMap = new HashMap();

        if (list != null && list.size() > 0) {
            for (int x = 0; x < list.size(); x++) {
                hashMap.put(list.get(x).get("id"), list.get(x));
            }
        }

        if (hashMap != null) {

            for (OrderGoods g : goodsList) {
                // getId is turned into a string so it matches the string keys of the map.
                HashMap<String,String> hm = hashMap.get(""+g.getId());
                if(hm !=null){

                    g.setKd_com(hm.get("name"));
                    g.setKd_sn(hm.get("notice_sn"));
                }
            }

        }

        for (int x = 0; x < orderDetail.getDeal_order_item().size(); x++) {

            goodsList.get(x).setIs_arrival(((DealOrderItem) orderDetail.getDeal_order_item().get(x)).getIs_arrival());
            goodsList.get(x).setDp_id(((DealOrderItem) orderDetail.getDeal_order_item().get(x)).getDp_id());
        }

        return goodsList;

    }




    /**
     * One fragment is reused across calls under the "loading" tag; a null or empty hint falls back
     * to the loading string.
     */
    private void showLoadingDialog(String hint) {
        if (loadingDialog == null) {
            loadingDialog = new MessageDialogFragment();
        }
        if (TextUtils.isEmpty(hint)) {
            hint = getString(R.string.loading);
        }
        loadingDialog.setMessage( hint);
        loadingDialog.show(getFragmentManager(),LOADING_TAG );
    }

    /**
     * Two lookups. If express codes exist and kd_com is set, it returns the kd_name of the first
     * code whose order_item_id equals the argument, or null when none match. Otherwise it returns
     * the name of the first delivery entry, or null when the delivery list is null or empty.
     */
    private String findExpressName(String orderItemId) {
        if(orderDetail.getExpress_code() != null && orderDetail.getExpress_code().size()>0 && orderDetail.getKd_com()!=null) {
            for (OrderDetailEntry.ExpressCode coder : orderDetail.getExpress_code()) {
                if(coder.getOrder_item_id().equals(orderItemId))
                    return  coder.getKd_name();
            }
        }else{
            if(orderDetail.getDelivery_list()!=null && orderDetail.getDelivery_list().size()>0 ){
               return  ((Delivery) orderDetail.getDelivery_list().get(0)).getName();
            }else{
                return null;
            }
        }
        return  null;
    }

    /**
     * Both buttons get this activity, so the listeners can act on it, for example via
     * openEvaluate.
     */
    public void showEvaluateDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage("是否去评价");
        builder.setPositiveButton("我要评价", new EvaluatePositiveListener(this));
        builder.setNegativeButton("就不", new EvaluateNegativeListener(this));
        builder.show();
    }

    public void bindOrderInfo() {
        // A fully paid status hides the pay button. Any other status shows it, and a partly paid
        // status also shows the confirm-receipt button.
        if (orderDetail.getStatus().contains("全部付款"))
            findViewById(R.id.topay_btn).setVisibility(View.GONE);
        else {
            findViewById(R.id.topay_btn).setVisibility(View.VISIBLE);
            if (orderDetail.getStatus().contains("部份付款"))
                findViewById(R.id.suspend_btn).setVisibility(View.VISIBLE);
        }
        ((TextView) findViewById(R.id.order_num)).setText(getString(R.string.order_no) + orderDetail.getSn());
        ((TextView) findViewById(R.id.create_date)).setText(getString(R.string.order_create_date) + orderDetail.getCreate_time_format());
        ((TextView) findViewById(R.id.order_phone)).setText(getString(R.string.order_telephone) + orderDetail.getSend_mobile());
        ((TextView) findViewById(R.id.order_quantity)).setText(getString(R.string.order_num) + orderDetail.getNum());


        TextView priceView = ((TextView) findViewById(R.id.order_price));
        priceView.setText(getString(R.string.order_total_price) + orderDetail.getTotal_money() + "元");

        // Only the freight and amount-received fee items are kept, each followed by a comma. For
        // example, fees 运费 10 and 已收金额 5 build "运费：10,已使用余额:5,".
        StringBuilder sb = new StringBuilder();
        for (FeeInfoEntry entry : orderDetail.getFeeinfo()) {
            if (entry.getItem().equals("运费"))
                sb.append("运费：" + entry.getValue() + ",");
            if (entry.getItem().equals("已收金额"))
                sb.append("已使用余额:" + entry.getValue() + ",");
        }

        if(sb.length()>0) {
            // Drops the trailing comma before the list is appended in parentheses after the total.
            // Nothing is appended when no fee item matched.
            sb.deleteCharAt(sb.length() - 1);
            priceView.append("(" + sb.toString() + ")");
        }
        // The goods rows change together with the order, so the adapter is refreshed in the same
        // pass.
        goodsAdapter.notifyDataSetChanged();

    }

    public void loadOrderDetail() {
        new Thread(new LoadOrderTask(this)).start();
    }
    /**
     * The loading dialog stays up while ConfirmReceiptTask runs; this method never closes it.
     */
    private void confirmReceipt() {
        showLoadingDialog(getString(R.string.loading));
        new Thread(new ConfirmReceiptTask(this)).start();
    }

    private void openEvaluatePage() {
        Intent intent = new Intent(this, EvaluateActivity.class);
        // These extras are the id, image and name that EvaluateActivity reads; the goods id is
        // turned into a string.
        intent.putExtra("id", "" + goodsList.get(selectedIndex).getGoods_id());
        intent.putExtra("image", goodsList.get(selectedIndex).getImage());
        intent.putExtra("name", goodsList.get(selectedIndex).getName());
        startActivityForResult(intent, REQUEST_EVALUATE);
    }

    @Override
    protected void onViewsReady() {
        scrollView = (ScrollView)findViewById(R.id.sv);
        loadingView = (LoadingView) findViewById(R.id.loading_view);
        goodsListView = (HeightFixListView)findViewById(R.id.lv_order_item);
        loadingView.startLoading();

        // The activity is the click listener, and onClick below tells the two buttons apart by id.
        findViewById(R.id.topay_btn).setOnClickListener(this);
        findViewById(R.id.suspend_btn).setOnClickListener(this);
        dialog = new MessageDialogFragment();

        goodsAdapter = new GrouponOrderGoodsAdapter(this);
        goodsListView.setAdapter(goodsAdapter);
        super.onViewsReady();

        scrollView.setOnTouchListener(this);
    }

    @Override
    public boolean checkCanDoRefresh(PtrFrameLayout ptrLayout, View content, View header) {
        // Set by onTouch, so a pull only starts once the last touch move or release was at the
        // top.
        return refreshEnabled;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        super.onActivityResult(requestCode, resultCode, data);
        // A finished review closes this screen. A pay result code of 100 restarts the loading view
        // and reloads the order.
        if (requestCode == REQUEST_EVALUATE && resultCode == RESULT_OK)
            finish();
        if (requestCode == REQUEST_PAY && resultCode == 100) {
            loadingView.startLoading();
            loadOrderDetail();
        }
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.topay_btn:
                Intent intent = new Intent(this, PayOrderActivity.class);
                // The order id must be a decimal integer string; Integer.parseInt throws
                // otherwise.
                intent.putExtra("order_id", Integer.parseInt(orderDetail.getId()));
                startActivityForResult(intent, REQUEST_PAY);
                break;
            case R.id.suspend_btn:
                confirmReceipt();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order_detail);
        super.onCreate(savedInstanceState);
        titleView.setText("订单详情");

        Intent intent = getIntent();
        // Both extras are read as strings.
        orderId = intent.getStringExtra("order_id");
        detailId = intent.getStringExtra("id");
        loadOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears messages queued on the pull-to-refresh layout's handler as well as this
        // activity's own handler.
        if(ptrLayout.getHandler()!=null){
            ptrLayout.getHandler().removeCallbacksAndMessages(null);
        }
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onRefreshBegin(PtrFrameLayout frame) {
        loadOrderDetail();
    }

    // pull-to-refresh is only allowed while the scroll view is at its top
    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // ACTION_DOWN always disables refresh; only a later move or release at scrollY 0 enables
        // it again.
        switch (event.getAction()){
            case MotionEvent.ACTION_DOWN:
                refreshEnabled = false;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if(view.getScrollY() == 0){
                    refreshEnabled = true;
                }else{
                    refreshEnabled = false;
                }

                break;
        }
        // Returning false leaves the event unconsumed, so the scroll view still scrolls normally.
        return false;
    }
}
