/*
 * Runs the checkout form for one goods item. onCreate reads the goods bundle and, once the user is
 * logged in, starts LoadOrderDataTask on a worker thread. That task's CheckoutData is applied in
 * onOrderInfoLoaded, which fills the spec, payment, balance, phone and delivery sections.
 * Submitting starts in onRightButtonClick, which checks the selected count, phone number and
 * delivery address before handing off to a worker task; postCartData posts the form with
 * orderHandler as receiver, and handleSubmitResult opens the payment or result screen. Helper
 * classes reach this class's private state only through the static accessors at the end, each
 * taking the activity as its first argument.
 */
package com.priritec.qunongzhuang.pay;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.CountView;
import com.priritec.qunongzhuang.customer.EdittextWithClear;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.customer.VerifyCodeButton;
import com.priritec.qunongzhuang.customer.WithSubTitleTextView;
import com.priritec.qunongzhuang.entry.DeliveryEntry;
import com.priritec.qunongzhuang.entry.GrouponAttr;
import com.priritec.qunongzhuang.entry.GrouponDetailEntry;
import com.priritec.qunongzhuang.entry.PayWayEntry;
import com.priritec.qunongzhuang.entry.SubOrderResult;
import com.priritec.qunongzhuang.entry.UserInfo;
import com.priritec.qunongzhuang.entry.newEntry.DeliveryMethod;
import com.priritec.qunongzhuang.entry.newEntry.UserAccount;
import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;
import com.priritec.qunongzhuang.ui.LoginActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.ApiUrls;
import unnamed.CheckoutData;
import unnamed.DeliveryMethodAdapter;
import unnamed.HideProgressTask;
import unnamed.HttpUtils;
import unnamed.LoadOrderDataTask;
import unnamed.MessageDialogFragment;
import unnamed.MessageHandler;
import unnamed.BindPhoneTask;
import unnamed.OrderFormHandler;
import unnamed.CheckoutDataHandler;
import unnamed.VerifyCodeWatcher;
import unnamed.ShowProgressTask;
import unnamed.CompositeCountAdapter;
import unnamed.PayWayAdapter;
import unnamed.NetworkUtil;
import unnamed.TextSpanUtils;
import com.squareup.okhttp.FormEncodingBuilder;

public class OrderFormActivity extends BaseActionActivity {

    /**
     * Request codes for startActivityForResult, checked in onActivityResult: 0xa (10) for login
     * and 0xb (11) for picking an address.
     */
    private static final int REQUEST_LOGIN = 0xa;
    private static final int REQUEST_DELIVERY = 0xb;
    /**
     * Tag (0x12, i.e. 18) under which orderHandler receives the submit response; it differs from
     * the 0x10 and 0x11 tags used for the address lists.
     */
    private static final int REQUEST_SUBMIT = 0x12;

    /**
     * Extras from the launching intent. "id", "name", "c_price" and "has_delivery" are read from
     * it, and the whole bundle is forwarded to the login screen.
     */
    private Bundle goodsBundle;

    private GrouponDetailEntry grouponDetail;
    /**
     * Replaced by the list from CheckoutData in onOrderInfoLoaded before the payment adapter is
     * built on it.
     */
    private ArrayList<PayWayEntry.PaymentlistEntity> paymentMethods = new ArrayList<PayWayEntry.PaymentlistEntity>();

    HeightFixListView paymentList;


    private TextView addressView;
    private Button submitButton;
    private MessageDialogFragment progressDialog;
    private DeliveryEntry delivery;


    private float unitPrice;
    private CompositeCountAdapter specAdapter;
    /**
     * Account money from the loaded user info; the balance row is shown only when this is above
     * zero.
     */
    private float balance;
    /**
     * Last amount passed to setUsedBalance and shown in usedBalanceView; postCartData sends only
     * the checkbox state, not this amount.
     */
    private float usedBalance;

    /**
     * True when the bundle's "has_delivery" is 1. It decides whether the address UI is shown,
     * whether address fields are posted and whether submitting requires an address.
     */
    private boolean hasDelivery;
    private UserAccount userAccount;
    private PayWayAdapter paymentAdapter;
    private CheckBox balanceCheckBox;
    /**
     * Receives the submit response; its pending messages are cleared in onDestroy.
     */
    private MessageHandler orderHandler = new OrderFormHandler(this);

    private static final int REQUEST_DELIVERY_ADDRESS = 14;
    private List<DeliveryMethod> deliveryMethods;
    private DeliveryMethodAdapter deliveryAdapter;
    private TextView mobileView;
    private CheckoutDataHandler addressHandler;
    private EdittextWithClear phoneEdit;
    private EdittextWithClear verifyCodeEdit;
    private EditText remarkEdit;
    /**
     * Phone number from the loaded account or from setMobile. When empty, the phone entry fields
     * are shown and submitting runs BindPhoneTask instead of the order tasks.
     */
    private String mobile;
    private VerifyCodeButton verifyCodeButton;
    private TextView usedBalanceView;
    private View progressLayout;

    private TextView subtitleView;
    private WithSubTitleTextView subTitleView;
    private CountView countView;


    /**
     * A pay_status of 1 takes the already-paid branch: a toast, PayResultActivity, and result code
     * 100 for this screen's caller. Any other status opens PayOrderActivity. Both launches use
     * request code 1 and pass the order id and goods id, so a 100 coming back from either one
     * closes this screen in onActivityResult.
     */
    private void handleSubmitResult(SubOrderResult result) {
        if (result.getPay_status() != 1) {
            Intent intent = new Intent(this, PayOrderActivity.class);
            intent.putExtra("order_id", result.getOrder_id());
            intent.putExtra("goods", goodsBundle.getInt("id"));
            startActivityForResult(intent, 0x1);
        } else {
            showToast(R.string.already_pay_success);
            Intent intent = new Intent(this, PayResultActivity.class);
            intent.putExtra("order_id", result.getOrder_id());
            intent.putExtra("goods", goodsBundle.getInt("id"));
            startActivityForResult(intent, 0x1);
            setResult(100);
        }
    }

    /**
     * Writes the credentials to the static QNZApplication fields and to the "user" preferences;
     * commit writes synchronously on the calling thread.
     */
    private void saveLogin(String loginName, String password, UserInfo userInfo) {
        QNZApplication.loginName = loginName;
        QNZApplication.password = password;
        QNZApplication.userName = userInfo.getUser_name();
        QNZApplication.isLoggedIn = true;
        SharedPreferences preferences = getSharedPreferences("user", MODE_APPEND);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putString("login_name", loginName);
        edit.putString("pwd", password);
        edit.putString("header", userInfo.getUser_avatar());
        edit.putString("username", userInfo.getUser_name());
        edit.commit();
    }

    /**
     * goods is the item id as a decimal string. Callers show the loading UI first;
     * onOrderInfoLoaded later hides it.
     */
    private void submitOrderAsync(String goods, boolean hasDelivery) {
        new Thread(new LoadOrderDataTask(this, goods, hasDelivery)).start();
    }

    /**
     * Only switches between GONE and VISIBLE; a list that is INVISIBLE is left as it is in both
     * branches.
     */
    private void setPaymentListVisible(boolean visible) {
        if (visible) {
            if (paymentList.getVisibility() == View.GONE) {
                paymentList.setVisibility(View.VISIBLE);
            }
        } else {
            if (paymentList.getVisibility() == View.VISIBLE) {
                paymentList.setVisibility(View.GONE);
            }
        }

    }

    /**
     * Builds the "app_done_cart" form. With hasDelivery, delivery and deliveryAdapter must both be
     * set, because the four region levels, address detail, phone, postcode, consignee and selected
     * delivery method are read from them; the remark is added only when non-empty. The common
     * fields follow: send_mobile, balance as "1" when the checkbox is checked or "2" otherwise,
     * the chosen payment id and the JSON cart string.
     */
    private void postCartData(boolean hasDelivery) {
        FormEncodingBuilder requestParams = HttpUtils.buildBaseParams("app_done_cart", true);

        if (hasDelivery) {
            requestParams.add("region_lv1", delivery.getRegion_lv1());
            requestParams.add("region_lv2", delivery.getRegion_lv2());
            requestParams.add("region_lv3", delivery.getRegion_lv3());
            requestParams.add("region_lv4", delivery.getRegion_lv4());

            requestParams.add("delivery_detail", delivery.getDelivery_detail());
            requestParams.add("phone", delivery.getPhone());
            requestParams.add("postcode", delivery.getPostcode());
            requestParams.add("consignee", delivery.getConsignee());

            requestParams.add("delivery_id", deliveryAdapter.getSelectedId());

            if (!TextUtils.isEmpty(remarkEdit.getText())) {
                requestParams.add("content", remarkEdit.getText().toString());
            }
        }


        // buildCartData reads specAdapter and grouponDetail, so the order info must already be
        // loaded.
        String data = buildCartData();

        requestParams.add("send_mobile", mobile);
        requestParams.add("balance", balanceCheckBox.isChecked() ? "1" : "2");
        requestParams.add("payment_id", paymentAdapter.getSelectedId());
        requestParams.add("cartdata", data);
        HttpUtils.postRequest(requestParams.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", orderHandler,
                REQUEST_SUBMIT);
    }

    /**
     * Fills the item header and creates specAdapter. It runs only when CheckoutData carried a
     * groupon detail; otherwise specAdapter stays null.
     */
    private void observeGlobalLayout() {
        TextView titleView = (TextView) findViewById(R.id.item_name);
        TextView priceView = (TextView) findViewById(R.id.item_price);
        titleView.setText(goodsBundle.getString("name"));
        priceView.setText(unitPrice + getString(R.string.unit_price_format));
        HeightFixListView specList = (HeightFixListView) findViewById(R.id.order_spec_list);
        specAdapter = new CompositeCountAdapter(this);
        specList.setAdapter(specAdapter);
    }

    /**
     * The adapter also serves as the item click listener, so it tracks the selection that
     * getSelectedId later returns.
     */
    private void initPaymentList() {
        paymentList = (HeightFixListView) findViewById(R.id.payment_list);
        paymentAdapter = new PayWayAdapter(paymentMethods);
        paymentList.setAdapter(paymentAdapter);
        paymentList.setOnItemClickListener(paymentAdapter);
    }

    private void initDeliveryList() {
        HeightFixListView deliveryMethodListView = (HeightFixListView) findViewById(R.id.delivery_method_list);
        deliveryAdapter = new DeliveryMethodAdapter(deliveryMethods);
        deliveryMethodListView.setAdapter(deliveryAdapter);
        deliveryMethodListView.setOnItemClickListener(deliveryAdapter);
    }

    /**
     * A known mobile is shown masked in place of the entry fields. With no mobile, the verify-code
     * controls appear only for users who aren't logged in. The balance row shows only for a
     * positive balance, and it then becomes clickable so a tap toggles the checkbox through
     * onClick.
     */
    private void refreshAddressViews() {
        if (!TextUtils.isEmpty(mobile)) {
            findViewById(R.id.phone_entry).setVisibility(View.GONE);
            findViewById(R.id.phone_display).setVisibility(View.VISIBLE);
            mobileView.setText(TextSpanUtils.maskPhoneNumber(mobile));
        } else {
            findViewById(R.id.phone_entry).setVisibility(View.VISIBLE);
            if (isLoggedIn()) {
                verifyCodeButton.setVisibility(View.GONE);
                verifyCodeEdit.setVisibility(View.GONE);
            } else {
                verifyCodeButton.setVisibility(View.VISIBLE);
                verifyCodeEdit.setVisibility(View.VISIBLE);

            }

            findViewById(R.id.phone_display).setVisibility(View.GONE);
        }

        if (balance > 0) {
            findViewById(R.id.balance_area).setVisibility(View.VISIBLE);
            findViewById(R.id.balance_area).setOnClickListener(this);
            balanceCheckBox.setText(balance + getString(R.string.unit_price_format));
        } else {
            findViewById(R.id.balance_area).setVisibility(View.GONE);
        }
    }

    private void showMobileEntry() {
        findViewById(R.id.phone_entry).setVisibility(View.VISIBLE);
        findViewById(R.id.phone_display).setVisibility(View.GONE);
    }

    /**
     * initDeliveryList builds its adapter from deliveryMethods, so that field must be assigned
     * first, as onOrderInfoLoaded does.
     */
    private void showDeliveryUi() {
        findViewById(R.id.order_delivery_area).setVisibility(View.VISIBLE);
        findViewById(R.id.order_delivery_method_area).setVisibility(View.VISIBLE);

        updateAddressText();

        initDeliveryList();
    }

    /**
     * Only the address area is hidden; the delivery-method area keeps whatever visibility the
     * layout gives it.
     */
    private void hideDeliveryUi() {
        findViewById(R.id.order_delivery_area).setVisibility(View.GONE);
    }

    private void hideLoading() {
        progressDialog.dismiss();
        progressLayout.setVisibility(View.GONE);
    }

    private void showLoading() {
        progressDialog.setMessage(getString(R.string.progress_dialog_page_loading));
        progressDialog.show(getFragmentManager(), "submit order");
        progressLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Shows two lines: the consignee, two spaces and the masked phone, then the region text joined
     * directly to the address detail. With no delivery, a prompt to add an address is shown
     * instead.
     */
    private void updateAddressText() {
        if (delivery != null) {
            addressView.setText(delivery.getConsignee() + "  " + TextSpanUtils.maskPhoneNumber(delivery.getPhone())
                    + "\n" + delivery.getDelivery() + delivery.getDelivery_detail());
        } else {
            addressView.setText("添加收货地址");
        }
    }

    /**
     * Both requests report to addressHandler, and the tags 0x10 for "user_addr_list" and 0x11 for
     * "app_delivery_list" tell the two responses apart.
     */
    private void requestAddressLists() {
        FormEncodingBuilder selfDeliveryParams = HttpUtils.buildBaseParams("user_addr_list", true);
        HttpUtils.postRequest(selfDeliveryParams.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                addressHandler, 0x10);

        FormEncodingBuilder deliveryParams = HttpUtils.buildBaseParams("app_delivery_list", true);
        HttpUtils.postRequest(deliveryParams.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                addressHandler, 0x11);
    }

    /**
     * The goods bundle travels with the login intent; the outcome returns to onActivityResult
     * under REQUEST_LOGIN.
     */
    private void goToLogin() {
        Intent intent = new Intent(this, LoginActivity.class);
        intent.putExtra("goods", goodsBundle);
        startActivityForResult(intent, REQUEST_LOGIN);
    }

    /**
     * Called right after the checkbox is toggled. It shows the stored usedBalance, which the
     * toggle itself does not change.
     */
    private void updateUsedBalanceView() {
        setPaymentListVisible(true);
        usedBalanceView.setText(usedBalance + getString(R.string.unit_price_format));
    }

    private boolean isLoggedIn() {
        return QNZApplication.isLoggedIn;
    }

    private boolean isPaymentAvailable() {
        // payment way "21" additionally needs the NetworkUtil check
        return "21".equals(paymentAdapter.getSelectedId())
                ? NetworkUtil.isNetworkAvailable(getApplicationContext())
                : true;
    }

    /**
     * Binds the views and listeners. progressDialog is created here, so showLoading, hideLoading
     * and onRightButtonClick depend on this having run.
     */
    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        submitButton = (Button) findViewById(R.id.submit_order);
        submitButton.setOnClickListener(this);

        usedBalanceView = (TextView) findViewById(R.id.used_balance);

        verifyCodeButton = (VerifyCodeButton) findViewById(R.id.verify_code_button);
        verifyCodeButton.setOnClickListener(this);
        progressDialog = new MessageDialogFragment();
        addressView = (TextView) findViewById(R.id.self_delivery_address);
        addressView.setOnClickListener(this);

        mobileView = (TextView) findViewById(R.id.phone);
        remarkEdit = (EditText) findViewById(R.id.order_remark_content);
        phoneEdit = (EdittextWithClear) findViewById(R.id.send_mobile);

        verifyCodeEdit = (EdittextWithClear) findViewById(R.id.verify_code);
        verifyCodeEdit.addTextChangedListener(new VerifyCodeWatcher(this));

        progressLayout = findViewById(R.id.progress_area);
        balanceCheckBox = (CheckBox) findViewById(R.id.used_balance_switcher);

    }

    private void loadUserInfoAsync() {
        new Thread(new BindPhoneTask(this)).start();
    }


    /**
     * Builds the JSON array sent as "cartdata". In composite mode the flat count list is a grid
     * whose inner index runs over attr_2. With 3 attr_2 entries, slot 4 maps to attr_1 index 1 and
     * attr_2 index 1. Only slots with a positive count become objects, each holding goods_id, num
     * and the attr ids that exist.
     */
    private String buildCartData() {
        StringBuilder builder = new StringBuilder();
        builder.append("[");
        ArrayList<Integer> countValues = specAdapter.getSelectedCounts();
        boolean hasSize = specAdapter.hasAttr1();
        boolean hasColor = specAdapter.hasAttr2();

        if (CompositeCountAdapter.isCompositeModeOf(specAdapter)) {
            grouponDetail.getAttr().getCompositeattraibutes();
            ArrayList<GrouponAttr.Attr> attr_1_List = grouponDetail.getAttr().getAttr_1();
            ArrayList<GrouponAttr.Attr> attr_2_List = grouponDetail.getAttr().getAttr_2();
            for (int i = 0; i < countValues.size(); i++) {
                if (countValues.get(i) > 0) {
                    // Without attr_2 the divisor is 1, so attr_1_index equals i and attr_2_index
                    // is 0.
                    int attr_1_index = i / (hasColor ? attr_2_List.size() : 1);
                    int attr_2_index = i % (hasColor ? attr_2_List.size() : 1);
                    builder.append("{").append("\"goods_id\":").append(grouponDetail.getGoods_id()).append(",")
                            .append("\"num\":").append(countValues.get(i));

                    if (hasSize) {
                        builder.append(",").append("\"attr_value_a\":")
                                .append(hasSize ? attr_1_List.get(attr_1_index).getAttr_id() : "0");
                    }
                    if (hasColor) {
                        builder.append(",").append("\"attr_value_b\":")
                                .append(hasColor ? attr_2_List.get(attr_2_index).getAttr_id() : "0");

                    }
                    // Every object is followed by a comma, and the comma after the last object is
                    // removed after the loop.
                    builder.append("}").append(",");

                }
            }
            if (builder.length() > 0) {
                builder.deleteCharAt(builder.length() - 1);
            }
            builder.append("]");
        } else {
            // 普通活动
            builder.append("{").append("\"goods_id\":").append(grouponDetail.getGoods_id()).append(",")
                    .append("\"num\":").append(countValues.get(0)).append("}]");

        }

        return builder.toString();
    }

    /**
     * Stores the amount, reveals the payment list and shows the amount followed by the unit
     * suffix.
     */
    public void setUsedBalance(float balance) {
        usedBalance = balance;
        setPaymentListVisible(true);
        usedBalanceView.setText(balance + getString(R.string.unit_price_format));
    }

    /**
     * Re-enables submitting and closes the loading UI before filling the sections. delivery and
     * deliveryMethods are stored before showDeliveryUi runs, because it reads both.
     */
    public void onOrderInfoLoaded(CheckoutData checkoutData) {
        // 设置按钮可用
        setSubmitEnabled(true);
        hideLoading();

        this.grouponDetail = checkoutData.getGrouponDetail();
        if (grouponDetail != null) {
            observeGlobalLayout();
        }

        this.userAccount = checkoutData.getUserAccount();
        if (userAccount != null) {
            mobile = userAccount.getUser_info().getMobile();
            balance = userAccount.getUser_info().getMoney();
            refreshAddressViews();
        }


        // The payment adapter is rebuilt on every call, so a repeated load replaces the previous
        // list and its selection.
        this.paymentMethods = checkoutData.getPaymentMethods();
        initPaymentList();

        this.delivery = checkoutData.getDelivery();
        this.deliveryMethods = checkoutData.getDeliveryMethods();

        if (hasDelivery) {
            showDeliveryUi();
        } else {
            hideDeliveryUi();
        }
    }

    /**
     * The form's button and the action bar's right button both submit, so they are enabled and
     * disabled together.
     */
    public void setSubmitEnabled(boolean enabled) {
        submitButton.setEnabled(enabled);
        rightButton.setEnabled(enabled);
    }

    @Override
    public void onRightButtonClick() {
        // Checks run in order: a positive total count, then a phone number, then a delivery
        // address when delivery is required.
        if (specAdapter.getTotalCount() > 0) {
            // The dialog is shown only when not already visible, so the same fragment isn't shown
            // twice.
            if (!progressDialog.isVisible()) {
                progressDialog.setMessage(getString(R.string.progress_dialog_order_submit));
                progressDialog.show(getFragmentManager().beginTransaction(), "submit order");
            }

            if (!TextUtils.isEmpty(mobile)) {
                if (hasDelivery) {
                    if (delivery != null) {
                        new Thread(new ShowProgressTask(this)).start();
                    } else {
                        Toast.makeText(getApplicationContext(), "请填写收货地址信息", Toast.LENGTH_SHORT).show();
                        progressDialog.dismiss();
                    }
                } else {
                    new Thread(new HideProgressTask(this)).start();
                }

            } else {
                // With no mobile, BindPhoneTask runs instead, and the dialog stays up.
                loadUserInfoAsync();
            }

        } else {
            progressDialog.dismiss();
            Toast.makeText(getApplicationContext(), "请输入正确的购买数量", Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.i(getClass().getSimpleName(), "resultCode:"+ resultCode);

        // A 100 from any child screen is passed up and closes this screen, but the checks below
        // still run.
        if (resultCode == 100) {
            setResult(resultCode);
            finish();
        }

        if (requestCode == REQUEST_LOGIN) {

            Log.i(getClass().getSimpleName(), "resultCode:"+ resultCode);
            // A cancelled or failed login closes the order form; success starts the same load that
            // onCreate starts for a logged-in user.
            if (resultCode == RESULT_OK) {
                showLoading();
                submitOrderAsync(goodsBundle.getInt("id") + "", hasDelivery);// 加载数据
            } else {
                finish();
            }
        }

        if (requestCode == REQUEST_DELIVERY && resultCode == RESULT_OK) {
            // The picked address arrives as the parcelable "delivery" extra and replaces the
            // current one.
            delivery = data.getParcelableExtra("delivery");
            updateAddressText();
        }

        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        switch (v.getId()) {
            case R.id.submit_order:

                onRightButtonClick();

                break;

            case R.id.self_delivery_address:
                Intent intent = new Intent(this, DeliveryListActivity.class);
                intent.putExtra("model", 1);
                startActivityForResult(intent, REQUEST_DELIVERY);
                break;


            case R.id.verify_code_button:

                // The countdown starts only when the phone field is non-empty; the field isn't
                // otherwise validated here.
                if (!TextUtils.isEmpty(phoneEdit.getText())) {
                    verifyCodeButton.startCountDown();
                } else {
                    Toast.makeText(getApplicationContext(), "手机号不能为空", Toast.LENGTH_SHORT).show();
                }


                break;

            // The balance row and the checkbox share this case, so tapping either one toggles the
            // checkbox once.
            case R.id.balance_area:
            case R.id.used_balance_switcher:
                balanceCheckBox.setChecked(!balanceCheckBox.isChecked());
                updateUsedBalanceView();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_item_buy);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText("提交订单");
        rightButton.setText("提交订单");
        // The bundle must contain "id", "c_price" and "has_delivery"; Bundle.getInt and getFloat
        // return 0 for a missing key, so a missing "has_delivery" means no delivery.
        goodsBundle = getIntent().getBundleExtra("goods");
        this.unitPrice = goodsBundle.getFloat("c_price");
        hasDelivery = goodsBundle.getInt("has_delivery") == 1;

        // addressHandler depends on hasDelivery, so it is created only after that flag is read.
        addressHandler = new CheckoutDataHandler(this, hasDelivery);

        // A logged-out user goes to login first; loading then starts only after RESULT_OK comes
        // back.
        if (isLoggedIn()) {
            showLoading();
            submitOrderAsync(goodsBundle.getInt("id") + "", hasDelivery);// 加载数据
        } else {
            goToLogin();
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every queued message and callback on both handlers, so responses that arrive
        // later aren't applied to a destroyed activity.
        addressHandler.removeCallbacksAndMessages(null);
        orderHandler.removeCallbacksAndMessages(null);
    }

    /**
     * Static accessors give helper classes access to private members and methods of the activity
     * passed in.
     */
    public static CheckoutDataHandler getAddressHandler(OrderFormActivity a) { return a.addressHandler; }
    public static void loadAddresses(OrderFormActivity a) { a.requestAddressLists(); }
    public static MessageDialogFragment getProgressDialog(OrderFormActivity a) { return a.progressDialog; }
    public static void setMobile(OrderFormActivity a, String v) { a.mobile = v; }
    public static String getMobile3(OrderFormActivity a) { return a.mobile; }
    public static EdittextWithClear getPhoneEdit(OrderFormActivity a) { return a.phoneEdit; }
    public static MessageHandler getOrderHandler(OrderFormActivity a) { return a.orderHandler; }
    public static void refreshViews(OrderFormActivity a) { a.refreshAddressViews(); }
    public static void onSubmitResult(OrderFormActivity a, SubOrderResult r) { a.handleSubmitResult(r); }
    public static void postCart(OrderFormActivity a, boolean withDelivery) { a.postCartData(withDelivery); }
    public static GrouponDetailEntry getGrouponDetail(OrderFormActivity a) { return a.grouponDetail; }
    public static float getUnitPrice(OrderFormActivity a) { return a.unitPrice; }
}
