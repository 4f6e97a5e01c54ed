/*
 * Checks out a shopping cart: it parses the order JSON handed in through the intent, shows the
 * contact phone, delivery address, cart items, payment methods and total, and then posts the order
 * to the server. Background work runs in helper objects built with this activity: the delivery
 * loader, the phone and coupon tasks, the pay-button listener and the reply handler. Those helpers
 * read and change private state only through the static accessors at the end of the class.
 * Submitting goes from observeGlobalLayout to onRightButtonClick, which shows a dialog and starts
 * a task. submitOrder then posts the form, and the reply reaches requestCallback tagged
 * REQUEST_SUBMIT_ORDER.
 */
package com.priritec.qunongzhuang.pay;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.EdittextWithClear;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.entry.DeliveryEntry;
import com.priritec.qunongzhuang.entry.SubOrderResult;
import com.priritec.qunongzhuang.entry.newEntry.OrderInfoEntry;
import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

import java.text.DecimalFormat;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.DeliveryMethodAdapter;
import unnamed.MessageHandler;
import unnamed.MessageDialogFragment;
import unnamed.HttpUtils;
import unnamed.CartOrderHandler;
import unnamed.PayClickListener;
import unnamed.CartOrderDeliveryListLoader;
import unnamed.PhoneBindTask;
import unnamed.CouponCheckTask;
import unnamed.CartItemAdapter;
import unnamed.PayMethodAdapter;
import unnamed.TextSpanUtils;
import com.squareup.okhttp.FormEncodingBuilder;

public class CartOrderActivity extends BaseActionActivity {

    /**
     * Parsed from the "orderString" extra in onCreate; it supplies the user info, cart list,
     * payment list and total price.
     */
    private OrderInfoEntry orderInfo;
    /**
     * balance stays 0 when the user info has no money value and is only used to label the
     * checkbox; totalPrice is the figure refreshPriceView formats.
     */
    private float balance, totalPrice;
    /**
     * True only when is_delivery is 1; in that case observeGlobalLayout refuses to submit until
     * deliveryEntry is set.
     */
    private boolean isDeliveryRequired;
    /**
     * Assigned only through setDeliveryHelper; submitOrder reads its selected id when address
     * fields are sent.
     */
    private DeliveryMethodAdapter deliveryHelper;
    TextView totalPriceView;
    private TextView addressText;
    private CheckBox balanceCheckBox;
    private static final int STATUS_RELOAD_DELIVERY = 32;

    private static final int STATUS_RELOAD_PAYMENT = 33;
    HeightFixListView paymentList;
    private PayMethodAdapter paymentAdapter;
    private ProgressDialog progressDialog;
    private DeliveryEntry deliveryEntry;
    private EdittextWithClear mobileInput;
    private LinearLayout mobileLayout;
    private TextView mobileText;
    /**
     * Taken from the order's user info; setMobile lets helpers replace it before it is sent as
     * send_mobile.
     */
    private String mobile;
    /**
     * Created in onViewsReady and reused for every submit attempt.
     */
    private MessageDialogFragment submitDialog;
    /**
     * 获取收货地址
     */
    private static final int REQUEST_DELIVERY = 11;

    private static final int REQUEST_CONFIRM = 12;

    private static final int REQUEST_PAY_DONE = 13;

    /**
     * 订单结算
     */
    private static final int REQUEST_SUBMIT_ORDER = 14;

    public static final int REQUEST_PAY_CENTER = 38;

    public static final int REQUEST_ORDER_DONE = 39;

    /**
     * Passes phone, line break and address together to maskPhoneNumber and puts the consignee in
     * front; a null entry shows the add-address prompt instead.
     */
    private void updateAddressText(DeliveryEntry deliveryEntry) {
        if (deliveryEntry != null) {
            addressText.setText(deliveryEntry.getConsignee()
                    + TextSpanUtils.maskPhoneNumber(deliveryEntry.getPhone()
                    + "\n" + deliveryEntry.getDelivery() + deliveryEntry.getDelivery_detail()));
        } else {
            addressText.setText("添加收货地址");
        }
    }

    /**
     * Receives the submit-order reply, which submitOrder tags with REQUEST_SUBMIT_ORDER.
     */
    private MessageHandler requestCallback = new CartOrderHandler(this);

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(getClass().getSimpleName(), "resultCode:" + resultCode);
        // Result code 100 from any child closes this screen and passes 100 on; navigateAfterOrder
        // also sets 100 when the order is already paid. The requestCode switch below still runs
        // afterwards.
        switch (resultCode) {
            case 100:
                setResult(resultCode);
                finish();
                break;
        }
        switch (requestCode) {
            case REQUEST_DELIVERY:
                // The intent data is only read on RESULT_OK; the returned "delivery" parcelable
                // replaces the entry that submitOrder sends.
                if (resultCode == RESULT_OK) {
                    deliveryEntry = data.getParcelableExtra("delivery");
                    updateAddressText(deliveryEntry);
                }
                break;

            default:
                break;
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.order_detail_confirm_userinfo_layout:
                // Opens the address list with model 1; the choice comes back through
                // REQUEST_DELIVERY.
                Intent intent = new Intent(this, DeliveryListActivity.class);
                intent.putExtra("model", 1);
                startActivityForResult(intent, REQUEST_DELIVERY);
                break;
            case R.id.order_detail_confirm_balance_layout:
                // Tapping anywhere on the row toggles the checkbox, then the price line is
                // redrawn.
                balanceCheckBox.setChecked(!balanceCheckBox.isChecked());
                refreshPriceView();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is set before super.onCreate, so the base class setup already sees these
        // views. addressText, which updateAddressText uses below, is only assigned in
        // onViewsReady.
        setContentView(R.layout.activity_order_confirm);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText(R.string.title_order_confirm);
        String orderString = getIntent().getStringExtra("orderString");
        Gson gson = new Gson();
        try {
            orderInfo = gson.fromJson(orderString, OrderInfoEntry.class);
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
            finish();
        }
        mobile = orderInfo.getUser_info().getMobile();
        mobileLayout = (LinearLayout) findViewById(R.id.order_detail_confirm_mobile_layout);
        mobileInput = (EdittextWithClear) findViewById(R.id.order_detail_confirm_mobile_input);
        mobileText = (TextView) findViewById(R.id.order_detail_confirm_mobile);
        // A null or empty number shows the input field; otherwise the masked number is shown as
        // text.
        if (TextUtils.isEmpty(mobile)) {
            mobileInput.setVisibility(View.VISIBLE);
        } else {
            mobileLayout.setVisibility(View.VISIBLE);
            mobileText.setText(TextSpanUtils.maskPhoneNumber(mobile));
        }
        // The progress dialog only exists on this branch, so getProgressDialog returns null for
        // orders without delivery.
        if (orderInfo.getIs_delivery() == 1) {
            isDeliveryRequired = true;
            findViewById(R.id.order_detail_confirm_address_layout).setVisibility(View.VISIBLE);
            deliveryEntry = orderInfo.getConsignee_id();
            updateAddressText(orderInfo.getConsignee_id());
            progressDialog = new ProgressDialog(this);
            progressDialog.setMessage(getString(R.string.process_loading_delivery));
            startLoadingDelivery();
        } else {
            isDeliveryRequired = false;
            findViewById(R.id.order_detail_confirm_address_layout).setVisibility(View.GONE);
        }
        // 2. cart list
        RecyclerView mRecyclerView = (RecyclerView) findViewById(R.id.order_detail_confirm_product_list);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, 1));
        CartItemAdapter mAdapter = new CartItemAdapter(this);
        mAdapter.setData(orderInfo.getCart_list());
        mRecyclerView.setAdapter(mAdapter);
        // 3. payment methods
        setupPaymentList(orderInfo.getIcon_paylist());
        // 4. use balance
        if (orderInfo.getUser_info().getMoney() != null) {
            // Float.parseFloat throws NumberFormatException on a non-numeric value; a null value
            // leaves balance at 0.
            balance = Float.parseFloat(orderInfo.getUser_info().getMoney());
        }
        // 5. pay button
        totalPrice = Float.parseFloat(orderInfo.getTotal_price());
        totalPriceView = (TextView) findViewById(R.id.order_detail_confirm_total_price);
        ((RippleView) findViewById(R.id.btn_pay_order))
                .setOnRippleCompleteListener(new PayClickListener(this));
        balanceCheckBox = (CheckBox) findViewById(R.id.order_detail_confirm_checkbox_balance);
        // Float concatenation prints the raw value; for example 12.5 shows as "12.5元" with no
        // fixed decimals.
        balanceCheckBox.setText(balance + "元");
        findViewById(R.id.order_detail_confirm_balance_layout).setOnClickListener(this);
        refreshPriceView();
    }

    /**
     * The adapter is also the item click listener, so taps update the selection that submitOrder
     * reads through getSelectedId.
     */
    private void setupPaymentList(List<OrderInfoEntry.IconPaylistEntity> icon_paylist) {
        paymentList = (HeightFixListView) findViewById(R.id.list_payment); // payment methods
        paymentAdapter = new PayMethodAdapter(this, icon_paylist);
        paymentList.setAdapter(paymentAdapter);
        paymentList.setOnItemClickListener(paymentAdapter);
    }

    private void refreshPriceView() {
        // "#0.00" always keeps two decimals and a leading zero: 5 becomes "5.00" and 0.5 becomes
        // "0.50".
        String formatTotal = new DecimalFormat("#0.00").format(totalPrice);
        paymentList.setVisibility(View.VISIBLE);
        totalPriceView.setText(getString(R.string.price_total) + formatTotal);
    }

    private void startLoadingDelivery() {
        // The dialog is shown on the UI thread before the loader thread starts; helpers reach it
        // through getProgressDialog.
        progressDialog.show();
        new Thread(new CartOrderDeliveryListLoader(this)).start();
    }

    private void loadUserBalance() {
        // Only reached through triggerLoadUserBalance.
        new Thread(new PhoneBindTask(this)).start();
    }

    /**
     * Builds the JSON by hand: deal 5 × 2 and deal 7 × 1 give
     * [{"goods_id":5,"num":2},{"goods_id":7,"num":1}]. With an empty cart the deletion removes the
     * "[" and the result is just "]".
     */
    private String buildCartData() {
        StringBuilder cartData = new StringBuilder();
        cartData.append("[");
        for (OrderInfoEntry.CartListEntity entity : orderInfo.getCart_list()) {
            cartData.append("{\"goods_id\":");
            cartData.append(entity.getDeal_id());
            cartData.append(",\"num\":");
            cartData.append(entity.getNumber());
            cartData.append("},");
        }
        cartData.deleteCharAt(cartData.length() - 1); // 去掉最后一个分隔符
        cartData.append("]");
        return cartData.toString();
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        // The message set here is replaced by the submitting text when onRightButtonClick shows
        // the dialog.
        submitDialog = new MessageDialogFragment();
        submitDialog.setMessage(getString(R.string.dialog_authenticating));
        // The address row itself is the TextView, so tapping the text opens the address list.
        addressText = (TextView) findViewById(R.id.order_detail_confirm_userinfo_layout);
        addressText.setOnClickListener(this);
    }

    /**
     * Reached through triggerCheckAndSubmit. It swaps the phone input for the text view showing
     * the full number, then blocks submission while a required address is missing.
     */
    private void observeGlobalLayout() {
        mobileInput.setVisibility(View.GONE);
        mobileLayout.setVisibility(View.VISIBLE);
        mobileText.setText(mobile);
        if (isDeliveryRequired && deliveryEntry == null) {
            Toast.makeText(getApplicationContext(), "请添加收货地址！",
                    Toast.LENGTH_LONG).show();
        } else {
            onRightButtonClick();
        }
    }

    @Override
    public void onRightButtonClick() {
        // The visibility check keeps the dialog from being shown twice; the coupon task starts on
        // every call either way.
        if (!submitDialog.isVisible()) {
            submitDialog.setMessage(getString(R.string.dialog_submitting_order));
            submitDialog.show(getFragmentManager().beginTransaction(), "submit order");
        }
        new Thread(new CouponCheckTask(this)).start();
    }

    /**
     * When the flag is true, deliveryEntry and deliveryHelper must both be non-null, because their
     * fields are added without checks. "balance" is sent as 1 when the checkbox is ticked and 2
     * when it is not.
     */
    private void submitOrder(boolean isLockSuccessful) {
        FormEncodingBuilder params = HttpUtils.buildBaseParams("app_done_cart", true);
        if (isLockSuccessful) {
            params.add("region_lv1", deliveryEntry.getRegion_lv1());
            params.add("region_lv2", deliveryEntry.getRegion_lv2());
            params.add("region_lv3", deliveryEntry.getRegion_lv3());
            params.add("region_lv4", deliveryEntry.getRegion_lv4());
            params.add("delivery_detail", deliveryEntry.getDelivery_detail());
            params.add("phone", deliveryEntry.getPhone());
            params.add("postcode", deliveryEntry.getPostcode());
            params.add("consignee", deliveryEntry.getConsignee());
            params.add("delivery_id", deliveryHelper.getSelectedId());
        }
        String postData = buildCartData();
        params.add("send_mobile", mobile);
        params.add("balance", balanceCheckBox.isChecked() ? "1" : "2");
        params.add("payment_id", paymentAdapter.getSelectedId());
        params.add("cartdata", postData);
        // The reply is dispatched to requestCallback with REQUEST_SUBMIT_ORDER, which leads to
        // handleOrderResult.
        HttpUtils.postRequest(params.build(),
                ApiUrls.BASE_URL + "/sjmapi_app/index.php", requestCallback,
                REQUEST_SUBMIT_ORDER);
    }

    /**
     * 最终结算
     */
    private void navigateAfterOrder(SubOrderResult result) {
        // For a paid order (pay_status 1), setResult(100) replaces this RESULT_OK. Both branches
        // start their child with request code 1, and a child returning 100 makes onActivityResult
        // close this screen.
        setResult(RESULT_OK);
        if (result.getPay_status() != 1) {
            // 未支付：进入支付页面
            Intent intent = new Intent(this, PayOrderActivity.class);
            intent.putExtra("order_id", result.getOrder_id());
            startActivityForResult(intent, 1);
        } else {
            // 已支付：显示支付结果
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("order_id", result.getOrder_id());
            startActivityForResult(intent, 1);
            setResult(100);
        }
    }

    /**
     * Static accessors that give the helper classes read and write access to private fields and
     * private steps of the checkout flow.
     */
    public static MessageHandler getRequestCallback(CartOrderActivity a) { return a.requestCallback; }
    public static String getMobile2(CartOrderActivity a) { return a.mobile; }
    public static void setMobile(CartOrderActivity a, String v) { a.mobile = v; }
    public static EdittextWithClear getMobileInput(CartOrderActivity a) { return a.mobileInput; }
    public static ProgressDialog getProgressDialog(CartOrderActivity a) { return a.progressDialog; }
    public static MessageDialogFragment getSubmitDialog(CartOrderActivity a) { return a.submitDialog; }
    public static DeliveryMethodAdapter getDeliveryHelper(CartOrderActivity a) { return a.deliveryHelper; }
    public static void setDeliveryHelper(CartOrderActivity a, DeliveryMethodAdapter v) { a.deliveryHelper = v; }
    public static DeliveryEntry getDeliveryEntry(CartOrderActivity a) { return a.deliveryEntry; }
    public static boolean isDeliveryRequired(CartOrderActivity a) { return a.isDeliveryRequired; }
    public static void triggerStartLoadingDelivery(CartOrderActivity a) { a.startLoadingDelivery(); }
    public static void triggerCheckAndSubmit(CartOrderActivity a) { a.observeGlobalLayout(); }
    public static void triggerLoadUserBalance(CartOrderActivity a) { a.loadUserBalance(); }
    public static void submitOrderFor(CartOrderActivity a, boolean withDelivery) { a.submitOrder(withDelivery); }
    public static void handleOrderResult(CartOrderActivity a, SubOrderResult r) { a.navigateAfterOrder(r); }
}
