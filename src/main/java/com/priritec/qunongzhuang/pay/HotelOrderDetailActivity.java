/*
 * Shows a hotel booking form built from intent extras, checks the guest and phone entries, and
 * hands the order to a background submitter. onCreate reads the stay details and starts a
 * HotelOrderRefresher thread. initViews binds every view and derives the total as average price ×
 * nights × guest count; nothing in this class calls it. Clicks go through onClick, which opens an
 * input dialog for one field, opens the guest-count picker, or takes the submit path that fills
 * selectedGuests and calls submitOrder. The static accessors at the end let the listener, runnable
 * and handler classes read and write this activity's private state.
 */
package com.priritec.qunongzhuang.pay;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RadioButton;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.UserAccount;

import unnamed.ApiUrls;
import unnamed.MessageHandler;
import unnamed.DeductToggleClickListener;
import unnamed.DeductVisibleToggleListener;
import unnamed.DialogConfirmListener;
import unnamed.BottomMenuDialog;
import unnamed.HttpUtils;
import unnamed.HotelOrderHandler;
import unnamed.HotelOrderRefresher;
import unnamed.HotelOrderSubmitter;
import unnamed.KeyboardShowListener;
import unnamed.MessageDialogFragment;
import unnamed.LeftMenuDialog;
import com.umeng.analytics.MobclickAgent;
import unnamed.QuantityChangeListener;

/**
 * Guest rows are numbered 1 to 9, and only the first guestCount of them are required and
 * clickable. Adding a row therefore needs matching changes in showGuestRows, in both parts of
 * onClick and in initViews, since each lists the rows by hand.
 */
public class HotelOrderDetailActivity extends Activity implements View.OnClickListener
{

    /*判断订单要买几个房间*/
    public int guestCount = 1;
    /*请求账户信息标识*/
    private static final int REQUEST_ACCOUNT = 100;
    private static final int REQUEST_PAY = 101;
    /*房间数量*/
    private static final int MAX_GUEST_COUNT = 10;
    /**
     * These public fields are filled from intent extras in onCreate. Because they are public,
     * classes outside this package, such as the runnables and the handler, can read them directly.
     */
    public String hotelId;  //酒店ID
    public String attrId; //属性ID
    public String beginTime;//开始住店时间
    public String endTime;//结束住店时间
    /**
     * Defaults to 0.1 when the extra is absent. It is multiplied by nightCount and guestCount for
     * the total, e.g. 120.0 × 2 nights × 3 rooms = 720.0.
     */
    public float averagePrice;//酒店价格
    /**
     * Defaults to 1 when the "number" extra is absent, so a missing extra still prices one night.
     */
    public int nightCount;//住店天数
    public String hotelName;//酒店类型
    private String hotelTitle;//酒店标题
    /**
     * Replaced with a fresh builder on every submit click. It holds the comma-joined names
     * followed by the non-empty ids, e.g. "A,B,X1,X2". If a name check fails, it stays empty. If
     * only the phone check fails, it keeps the full list, but no submit follows.
     */
    public StringBuilder selectedGuests;//订单里的房客信息
    /**
     * Starts at 0 and is set only through setBalance. initViews reads it once to choose the
     * balance-payment branch, so it must be set before initViews runs to have any effect there.
     */
    private float balance;//账户余额
    String remark;
    public TextView guest1NameView;
    public TextView guest1IdView;
    /**
     * Computed in initViews and writable through setTotalPrice. It is the value formatted into the
     * pay button text. The total label is built separately from the same product.
     */
    private float totalPrice;
    public TextView guest2NameView, guest2IdView;
    public TextView guest3NameView, guest3IdView;
    public TextView guest4NameView, guest4IdView;
    public TextView guest5NameView, guest5IdView;
    public TextView guest6NameView, guest6IdView;
    public TextView guest7NameView, guest7IdView;
    public TextView guest8NameView, guest8IdView;
    public TextView guest9NameView, guest9IdView;
    String orderSummary;
    /*判断使用哪种支付方式*/
    private boolean balanceChecked = false;
    private boolean submitting = false;
    /*要下单的房间数*/
    public TextView guestCountView;
    TextView hotelNameView;
    private TextView titleView;
    private UserAccount userAccount;
    public TextView phoneView;
    public TextView emailView;
    public TextView totalPriceView;
    private LinearLayout balanceLayout;
    private LinearLayout paymentMethodLayout;
    private TextView payButton;
    public Intent intent;
    private RadioButton balanceRadio;
    private RadioButton onlineRadio;
    LinearLayout detailContainer;
    /*房间数量数组*/
    String[] pickerValues;
    LinearLayout contentLayout;
    /**
     * Built with this activity when the instance is created, so it exists before onCreate.
     * requestUserAccount hands it to HttpUtils, and onStop clears its queue.
     */
    private MessageHandler handler = new HotelOrderHandler(this);
    /**
     * Created by the first submitOrder call and reused after that. Until then it is null, which
     * getLoadingDialog passes on as is.
     */
    private MessageDialogFragment loadingDialog;
    String label;
    Spinner spinner;

    /**
     * Posts the "app_uc_account" action, with the base parameters from buildBaseParams, to
     * BASE_URL + "/api/index.php". It passes handler and REQUEST_ACCOUNT (100) so the reply is
     * tagged with that code. Outside code reaches it through fetchUserAccount.
     */
    private void requestUserAccount()
    {
        String url = ApiUrls.BASE_URL + "/api/index.php";
        HttpUtils.postRequest(HttpUtils.buildBaseParams("app_uc_account", true).build(), url, handler, REQUEST_ACCOUNT);
    }

    /*根据订单要订几个房间展示页面内容*/
    private void showGuestRows(int guestCount)
    {
        // Count n shows detailContainer when n is at least 2, plus guest_layout2 through
        // guest_layout(n-1). For example, n = 5 shows layouts 2, 3 and 4 and hides 5 to 8. Every
        // case sets all eight views, so lowering the count hides rows that were shown before.
        switch (guestCount) {
            // One guest hides the whole container. This is the only case that does not call
            // requestLayout.
            case 1:
                // detailContainer and contentLayout are assigned only in initViews, so calling
                // this method earlier throws NullPointerException on this line or on
                // requestLayout.
                detailContainer.setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                break;
            case 2:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                // Asks contentLayout to measure and lay out again after the set of visible rows
                // changes size.
                contentLayout.requestLayout();
                break;
            case 3:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                contentLayout.requestLayout();
                break;
            case 4:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                contentLayout.requestLayout();
                break;
            case 5:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                contentLayout.requestLayout();
                break;
            case 6:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                contentLayout.requestLayout();
                break;
            case 7:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.GONE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                contentLayout.requestLayout();
                break;

            case 8:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.GONE);
                contentLayout.requestLayout();
                break;

            // Nine is the largest count with a case, and every layout is shown. Any n outside 1 to
            // 9, such as 10 or 0, matches no case and leaves the current visibility untouched.
            case 9:
                detailContainer.setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout2)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout3)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout4)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout5)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout6)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout7)).setVisibility(View.VISIBLE);
                ((LinearLayout) findViewById(R.id.guest_layout8)).setVisibility(View.VISIBLE);
                contentLayout.requestLayout();
                break;
        }
    }

    /*弹出框方式修改订单信息*/
    private void showInputDialog(TextView v)
    {
        // The EditText and confirm button are looked up inside the dialog's own view tree, not the
        // activity's, so both ids must exist in the dialog layout.
        LeftMenuDialog params = new LeftMenuDialog(this);
        final EditText inputView = (EditText) params.findViewById(R.id.et_input_dialog);
        final TextView confirmView = (TextView) params.findViewById(R.id.tv_input_dialog_confirm);
        // The target's trimmed hint becomes the input hint. The target view must therefore have a
        // hint, or getHint() returns null and toString() throws.
        inputView.setHint(v.getHint().toString().trim());
        params.setCancelable(true);
        // The back key dismisses the dialog, but touches outside it do not.
        params.setCanceledOnTouchOutside(false);
        // KeyboardShowListener receives the input field when the dialog appears.
        params.setOnShowListener(new KeyboardShowListener(this,inputView));
        params.show();

        // DialogConfirmListener receives the input, the target view and the dialog. Nothing in
        // this method writes text back into v itself.
        confirmView.setOnClickListener(new DialogConfirmListener(this, inputView, v, params));
    }

    public void showGuestCountPicker()
    {
        // The NumberPicker comes from the BottomMenuDialog's own layout.
        BottomMenuDialog displayedValues = new BottomMenuDialog(this);
        NumberPicker values = (NumberPicker) displayedValues.findViewById(R.id.number_picker);
        String[] pickerValues = new String[]{"1", "2", "3", "4", "5", "6", "7", "8", "9", "10"};
        values.setDisplayedValues(pickerValues);
        // The range is 1 to 9 (pickerValues.length - 1). With the minimum at 1, value v is
        // labelled pickerValues[v - 1], so the wheel shows "1" to "9" and each label equals its
        // value.
        values.setMinValue(1);
        values.setMaxValue(pickerValues.length - 1);
        int current = guestCount;
        // The picker opens on the current guestCount, so reopening it shows the last choice.
        values.setValue(current);
        displayedValues.setCancelable(true);
        displayedValues.setCanceledOnTouchOutside(true);
        displayedValues.show();
        // QuantityChangeListener receives this activity and is attached after the dialog is shown.
        // The setValue call above therefore happens before any listener is present.
        values.setOnValueChangedListener(new QuantityChangeListener(this));
    }

    /*提交订单的方法*/
    protected void submitOrder()
    {
        // A single MessageDialogFragment serves every submit. Each call resets its message and
        // shows it again under the tag "Loading".
        if (loadingDialog == null) {
            loadingDialog = new MessageDialogFragment();
        }
        loadingDialog.setMessage("正在提交订单，请稍等");
        loadingDialog.show(getFragmentManager(), "Loading");
        // Each call starts HotelOrderSubmitter on a new plain thread. Android requires any view
        // change from that thread to be posted back to the main thread, and getHandler exposes the
        // handler for that.
        new Thread(new HotelOrderSubmitter(this)).start();
    }

    /*当返回时获取刷新页面标识*/
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 1 is handled. When that child returns result 100, this screen passes
        // 100 to its own caller with setResult and finishes. Other request codes and results are
        // ignored. Here 100 is a result code, unrelated to REQUEST_ACCOUNT.
        switch (requestCode) {
            case 1:
                if (resultCode == 100) {
                    setResult(100);
                    finish();
                }
                break;
        }
    }

    @Override
    public void onClick(View v)
    {
        // The first switch handles the fixed controls, guest 1, phone and email. The guestCount
        // chain after it routes the fields of rows 2 to 9, so a row's fields respond only when its
        // number is at most guestCount.
        switch (v.getId()) {
            case R.id.tv_base_title_back:
                finish();
                break;
            // Submit checks the first guestCount names, builds selectedGuests, then checks the
            // phone. Any failed check shows a toast and returns before submitOrder, which also
            // skips the row-routing chain below.
            case R.id.verify_rstr:
                selectedGuests = new StringBuilder();
                // All nine rows are read whatever the count. Only the branch matching guestCount
                // looks at them, so text left in hidden rows above the count is ignored.
                String phone = phoneView.getText().toString().trim();
                String g1name = guest1NameView.getText().toString().trim();
                String g1id = guest1IdView.getText().toString().trim();
                String g2name = guest2NameView.getText().toString().trim();
                String g3name = guest3NameView.getText().toString().trim();
                String g4name = guest4NameView.getText().toString().trim();
                String g5name = guest5NameView.getText().toString().trim();
                String g6name = guest6NameView.getText().toString().trim();
                String g7name = guest7NameView.getText().toString().trim();
                String g8name = guest8NameView.getText().toString().trim();
                String g9name = guest9NameView.getText().toString().trim();
                String g2id = guest2IdView.getText().toString().trim();
                String g3id = guest3IdView.getText().toString().trim();
                String g4id = guest4IdView.getText().toString().trim();
                String g5id = guest5IdView.getText().toString().trim();
                String g6id = guest6IdView.getText().toString().trim();
                String g7id = guest7IdView.getText().toString().trim();
                String g8id = guest8IdView.getText().toString().trim();
                String g9id = guest9IdView.getText().toString().trim();
                /*判断订单中的住客信息，如果不完整提交订单时提示*/
                if (guestCount == 1) {
                    // With one guest only the name is required. Name "A" with id "X" gives "A,X",
                    // and an empty id leaves "A,".
                    if (TextUtils.isEmpty(g1name)) {
                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;
                    }
                    selectedGuests.append(g1name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id);
                    }
                } else if (guestCount == 2) {
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    // Every name gets a trailing comma. An id is added only when it is non-empty,
                    // with a comma after every id except the last row's. For names A and B: ids X
                    // and Y give "A,B,X,Y"; only X gives "A,B,X,"; only Y gives "A,B,Y". Skipped
                    // ids leave no empty slot, so later ids shift left.
                    selectedGuests.append(g1name).append(",").append(g2name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id);
                    }
                } else if (guestCount == 3) {
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name) || TextUtils.isEmpty(g3name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    // Three rows follow the same pattern. A, B, C with ids X, empty and Z give
                    // "A,B,C,X,Z".
                    selectedGuests.append(g1name).append(",").append(g2name).append(",").append(g3name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id).append(",");
                    }
                    if (!TextUtils.isEmpty(g3id)) {
                        selectedGuests.append(g3id);
                    }
                } else if (guestCount == 4) {
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name)
                            || TextUtils.isEmpty(g3name) || TextUtils.isEmpty(g4name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    // Four rows: the same names-then-ids layout, with the fourth id carrying no
                    // trailing comma.
                    selectedGuests.append(g1name).append(",").append(g2name).append(",").append(g3name).append(",")
                            .append(g4name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id).append(",");
                    }
                    if (!TextUtils.isEmpty(g3id)) {
                        selectedGuests.append(g3id).append(",");
                    }
                    if (!TextUtils.isEmpty(g4id)) {
                        selectedGuests.append(g4id);
                    }
                } else if (guestCount == 5) {
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name) || TextUtils.isEmpty(g3name)
                            || TextUtils.isEmpty(g4name) || TextUtils.isEmpty(g5name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    selectedGuests.append(g1name).append(",").append(g2name).append(",").append(g3name).append(",")
                            .append(g4name).append(",").append(g5name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id).append(",");
                    }
                    if (!TextUtils.isEmpty(g3id)) {
                        selectedGuests.append(g3id).append(",");
                    }
                    if (!TextUtils.isEmpty(g4id)) {
                        selectedGuests.append(g4id).append(",");
                    }
                    if (!TextUtils.isEmpty(g5id)) {
                        selectedGuests.append(g5id);
                    }
                } else if (guestCount == 6) {
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name) || TextUtils.isEmpty(g3name) || TextUtils.isEmpty(g4name)
                            || TextUtils.isEmpty(g5name) || TextUtils.isEmpty(g6name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    selectedGuests.append(g1name).append(",").append(g2name).append(",").append(g3name).append(",")
                            .append(g4name).append(",").append(g5name).append(",").append(g6name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id).append(",");
                    }
                    if (!TextUtils.isEmpty(g3id)) {
                        selectedGuests.append(g3id).append(",");
                    }
                    if (!TextUtils.isEmpty(g4id)) {
                        selectedGuests.append(g4id).append(",");
                    }
                    if (!TextUtils.isEmpty(g5id)) {
                        selectedGuests.append(g5id).append(",");
                    }
                    if (!TextUtils.isEmpty(g6id)) {
                        selectedGuests.append(g6id);
                    }
                } else if (guestCount == 7) {
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name) || TextUtils.isEmpty(g3name)
                            || TextUtils.isEmpty(g4name) || TextUtils.isEmpty(g5name)
                            || TextUtils.isEmpty(g6name) || TextUtils.isEmpty(g7name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    selectedGuests.append(g1name).append(",").append(g2name).append(",").append(g3name).append(",")
                            .append(g4name).append(",").append(g5name).append(",").append(g6name).append(",").append(g7name).append
                            (",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id).append(",");
                    }
                    if (!TextUtils.isEmpty(g3id)) {
                        selectedGuests.append(g3id).append(",");
                    }
                    if (!TextUtils.isEmpty(g4id)) {
                        selectedGuests.append(g4id).append(",");
                    }
                    if (!TextUtils.isEmpty(g5id)) {
                        selectedGuests.append(g5id).append(",");
                    }
                    if (!TextUtils.isEmpty(g6id)) {
                        selectedGuests.append(g6id).append(",");
                    }
                    if (!TextUtils.isEmpty(g7id)) {
                        selectedGuests.append(g7id);
                    }

                } else if (guestCount == 8) {
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name) || TextUtils.isEmpty(g3name)
                            || TextUtils.isEmpty(g4name) || TextUtils.isEmpty(g5name)
                            || TextUtils.isEmpty(g6name) || TextUtils.isEmpty(g7name) || TextUtils.isEmpty(g8name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    selectedGuests.append(g1name).append(",").append(g2name).append(",").append(g3name).append(",")
                            .append(g4name).append(",").append(g5name).append(",").append(g6name).append(",").append(g7name)
                            .append(",").append(g8name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id).append(",");
                    }
                    if (!TextUtils.isEmpty(g3id)) {
                        selectedGuests.append(g3id).append(",");
                    }
                    if (!TextUtils.isEmpty(g4id)) {
                        selectedGuests.append(g4id).append(",");
                    }
                    if (!TextUtils.isEmpty(g5id)) {
                        selectedGuests.append(g5id).append(",");
                    }
                    if (!TextUtils.isEmpty(g6id)) {
                        selectedGuests.append(g6id).append(",");
                    }
                    if (!TextUtils.isEmpty(g7id)) {
                        selectedGuests.append(g7id).append(",");
                    }
                    if (!TextUtils.isEmpty(g8id)) {
                        selectedGuests.append(g8id);
                    }

                } else if (guestCount == 9) {
                    // Nine rows is the largest count with a branch. A guestCount outside 1 to 9
                    // skips every branch, leaves selectedGuests empty and goes straight to the
                    // phone check.
                    if (TextUtils.isEmpty(g1name) || TextUtils.isEmpty(g2name) || TextUtils.isEmpty(g3name)
                            || TextUtils.isEmpty(g4name) || TextUtils.isEmpty(g5name)
                            || TextUtils.isEmpty(g6name) || TextUtils.isEmpty(g7name) || TextUtils.isEmpty(g8name) ||
                            TextUtils.isEmpty(g9name)) {

                        Toast.makeText(this, getResources().getString(R.string.guest_reminder), Toast.LENGTH_SHORT).show();
                        return;

                    }
                    selectedGuests.append(g1name)
                            .append(",").append(g2name).append(",").append(g3name).append(",")
                            .append(g4name).append(",").append(g5name).append(",").append(g6name).append(",")
                            .append(g7name).append(",").append(g8name).append(",").append(g9name).append(",");
                    if (!TextUtils.isEmpty(g1id)) {
                        selectedGuests.append(g1id).append(",");
                    }
                    if (!TextUtils.isEmpty(g2id)) {
                        selectedGuests.append(g2id).append(",");
                    }
                    if (!TextUtils.isEmpty(g3id)) {
                        selectedGuests.append(g3id).append(",");
                    }
                    if (!TextUtils.isEmpty(g4id)) {
                        selectedGuests.append(g4id).append(",");
                    }
                    if (!TextUtils.isEmpty(g5id)) {
                        selectedGuests.append(g5id).append(",");
                    }
                    if (!TextUtils.isEmpty(g6id)) {
                        selectedGuests.append(g6id).append(",");
                    }
                    if (!TextUtils.isEmpty(g7id)) {
                        selectedGuests.append(g7id).append(",");
                    }
                    if (!TextUtils.isEmpty(g8id)) {
                        selectedGuests.append(g8id).append(",");
                    }
                    if (!TextUtils.isEmpty(g9id)) {
                        selectedGuests.append(g9id);
                    }
                }
                // The phone is checked only after the names pass, so a missing name is reported
                // first. Email is not checked at all.
                if (TextUtils.isEmpty(phone)) {
                    Toast.makeText(this, getResources().getString(R.string.phone_reminder), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Reached only after every required name and the phone are non-empty.
                submitOrder();
                break;
            // Guest 1, phone and email open the input dialog whatever the count.
            case R.id.guest_name1:
                showInputDialog(guest1NameView);
                break;
            case R.id.guest_id1:
                showInputDialog(guest1IdView);
                break;
            case R.id.phone:
                showInputDialog(phoneView);
                break;
            case R.id.email:
                showInputDialog(emailView);
                break;
            // Tapping the room-count text opens the picker.
            case R.id.num_guest:
                showGuestCountPicker();
                break;
        }
        // Runs after the first switch on every click that did not return early. Its ids never
        // overlap the ones above, so at most one dialog opens. guestCount 1 matches no branch,
        // which leaves every field of rows 2 to 9 inert.
        if (guestCount == 2) {
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
            }
        } else if (guestCount == 9) {
            // The branches are not in numeric order, but each count k lists the name and id fields
            // of rows 2 through k.
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
                case R.id.guest_name3:
                    showInputDialog(guest3NameView);
                    break;
                case R.id.guest_id3:
                    showInputDialog(guest3IdView);
                    break;
                case R.id.guest_name4:
                    showInputDialog(guest4NameView);
                    break;
                case R.id.guest_id4:
                    showInputDialog(guest4IdView);
                    break;
                case R.id.guest_name5:
                    showInputDialog(guest5NameView);
                    break;
                case R.id.guest_id5:
                    showInputDialog(guest5IdView);
                    break;
                case R.id.guest_name6:
                    showInputDialog(guest6NameView);
                    break;
                case R.id.guest_id6:
                    showInputDialog(guest6IdView);
                    break;
                case R.id.guest_name7:
                    showInputDialog(guest7NameView);
                    break;
                case R.id.guest_id7:
                    showInputDialog(guest7IdView);
                    break;
                case R.id.guest_name8:
                    showInputDialog(guest8NameView);
                    break;
                case R.id.guest_id8:
                    showInputDialog(guest8IdView);
                    break;
                case R.id.guest_name9:
                    showInputDialog(guest9NameView);
                    break;
                case R.id.guest_id9:
                    showInputDialog(guest9IdView);
                    break;
            }
        } else if (guestCount == 4) {
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
                case R.id.guest_name3:
                    showInputDialog(guest3NameView);
                    break;
                case R.id.guest_id3:
                    showInputDialog(guest3IdView);
                    break;
                case R.id.guest_name4:
                    showInputDialog(guest4NameView);
                    break;
                case R.id.guest_id4:
                    showInputDialog(guest4IdView);
                    break;
            }
        } else if (guestCount == 5) {
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
                case R.id.guest_name3:
                    showInputDialog(guest3NameView);
                    break;
                case R.id.guest_id3:
                    showInputDialog(guest3IdView);
                    break;
                case R.id.guest_name4:
                    showInputDialog(guest4NameView);
                    break;
                case R.id.guest_id4:
                    showInputDialog(guest4IdView);
                    break;
                case R.id.guest_name5:
                    showInputDialog(guest5NameView);
                    break;
                case R.id.guest_id5:
                    showInputDialog(guest5IdView);
                    break;
            }
        } else if (guestCount == 6) {
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
                case R.id.guest_name3:
                    showInputDialog(guest3NameView);
                    break;
                case R.id.guest_id3:
                    showInputDialog(guest3IdView);
                    break;
                case R.id.guest_name4:
                    showInputDialog(guest4NameView);
                    break;
                case R.id.guest_id4:
                    showInputDialog(guest4IdView);
                    break;
                case R.id.guest_name5:
                    showInputDialog(guest5NameView);
                    break;
                case R.id.guest_id5:
                    showInputDialog(guest5IdView);
                    break;
                case R.id.guest_name6:
                    showInputDialog(guest6NameView);
                    break;
                case R.id.guest_id6:
                    showInputDialog(guest6IdView);
                    break;
            }
        } else if (guestCount == 7) {
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
                case R.id.guest_name3:
                    showInputDialog(guest3NameView);
                    break;
                case R.id.guest_id3:
                    showInputDialog(guest3IdView);
                    break;
                case R.id.guest_name4:
                    showInputDialog(guest4NameView);
                    break;
                case R.id.guest_id4:
                    showInputDialog(guest4IdView);
                    break;
                case R.id.guest_name5:
                    showInputDialog(guest5NameView);
                    break;
                case R.id.guest_id5:
                    showInputDialog(guest5IdView);
                    break;
                case R.id.guest_name6:
                    showInputDialog(guest6NameView);
                    break;
                case R.id.guest_id6:
                    showInputDialog(guest6IdView);
                    break;
                case R.id.guest_name7:
                    showInputDialog(guest7NameView);
                    break;
                case R.id.guest_id7:
                    showInputDialog(guest7IdView);
                    break;
            }
        } else if (guestCount == 8) {
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
                case R.id.guest_name3:
                    showInputDialog(guest3NameView);
                    break;
                case R.id.guest_id3:
                    showInputDialog(guest3IdView);
                    break;
                case R.id.guest_name4:
                    showInputDialog(guest4NameView);
                    break;
                case R.id.guest_id4:
                    showInputDialog(guest4IdView);
                    break;
                case R.id.guest_name5:
                    showInputDialog(guest5NameView);
                    break;
                case R.id.guest_id5:
                    showInputDialog(guest5IdView);
                    break;
                case R.id.guest_name6:
                    showInputDialog(guest6NameView);
                    break;
                case R.id.guest_id6:
                    showInputDialog(guest6IdView);
                    break;
                case R.id.guest_name7:
                    showInputDialog(guest7NameView);
                    break;
                case R.id.guest_id7:
                    showInputDialog(guest7IdView);
                    break;
                case R.id.guest_name8:
                    showInputDialog(guest8NameView);
                    break;
                case R.id.guest_id8:
                    showInputDialog(guest8IdView);
                    break;
            }
        } else if (guestCount == 3) {
            switch (v.getId()) {
                case R.id.guest_name2:
                    showInputDialog(guest2NameView);
                    break;
                case R.id.guest_id2:
                    showInputDialog(guest2IdView);
                    break;
                case R.id.guest_name3:
                    showInputDialog(guest3NameView);
                    break;
                case R.id.guest_id3:
                    showInputDialog(guest3IdView);
                    break;
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        // Android requires the title feature to be requested before content is set, so this line
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_hotel_pay_layout2);
        intent = getIntent();
        hotelId = intent.getStringExtra("hotel_id");
        attrId = intent.getStringExtra("attr_id");
        beginTime = intent.getStringExtra("ben_time");
        endTime = intent.getStringExtra("end_time");
        // Numeric extras fall back to 1 night and a price of 0.1. String extras are null when
        // absent, and initViews then concatenates them as "null" into the date and name labels.
        nightCount = intent.getIntExtra("number", 1);
        averagePrice = intent.getFloatExtra("average", 0.1f);
        hotelName = intent.getStringExtra("hotel_name");
        hotelTitle = intent.getStringExtra("hotel_name_titel");
        // Starts a HotelOrderRefresher thread. initViews is not called here, so every view field
        // stays null until initViews runs.
        new Thread(new HotelOrderRefresher(this)).start();
    }

    public void initViews()
    {
        ((TextView) findViewById(R.id.tv_base_top_title)).setText(getResources().getString(R.string.submit_registration));
        TextView closeImg = (TextView) findViewById(R.id.tv_base_title_back);
        // Shows the back control and sends its clicks to onClick, which finishes the screen.
        closeImg.setVisibility(View.VISIBLE);
        closeImg.setOnClickListener(this);
        TextView balanceView = (TextView) findViewById(R.id.balance_value);
        balanceLayout = (LinearLayout) findViewById(R.id.balance_layout);
        // The balance is printed as a float. For example, 12.5 gives "可用余额 ¥12.5" and 0 gives
        // "可用余额 ¥0.0". The text is not refreshed if setBalance is called later.
        balanceView.setText("可用余额 ¥" + balance);
        titleView = (TextView) findViewById(R.id.order_title);
        guestCountView = (TextView) findViewById(R.id.num_guest);
        paymentMethodLayout = (LinearLayout) findViewById(R.id.payment_method_layout);
        balanceRadio = (RadioButton) findViewById(R.id.balance_rbtn);
        onlineRadio = (RadioButton) findViewById(R.id.online_rbtn);
        // Online payment starts selected, whichever balance branch follows.
        onlineRadio.setChecked(true);
        // Uses guestCount as it stands now, e.g. 188.0 × 2 nights × 1 room = 376.0. It is computed
        // only here, so a later count change does not update it unless setTotalPrice is called.
        totalPrice = averagePrice * nightCount * guestCount;
        /*支付按钮文字*/
        payButton = (TextView) findViewById(R.id.verify_rstr);
        payButton.setOnClickListener(this);
        payButton.setText(getResources().getString(R.string.wx_pay, totalPrice));
        /*根据账户余额显示余额支付*/
        if (balance == 0) {
            // With a zero balance, the balance row is hidden and its radio made unclickable. The
            // pay text is set again with the same total.
            balanceLayout.setVisibility(View.GONE);
            payButton.setText(getResources().getString(R.string.wx_pay, totalPrice));
            balanceRadio.setClickable(false);
        } else if (balance > 0 && balance >= totalPrice) {
            // When the balance covers the total, e.g. 500 against 376, taps on the balance radio
            // go to DeductToggleClickListener.
            balanceLayout.setVisibility(View.VISIBLE);
            balanceRadio.setClickable(true);
            balanceRadio.setOnClickListener(new DeductToggleClickListener(this));
        } else if (balance > 0 && balance < totalPrice) {
            // When the balance falls short, e.g. 100 against 376, the row is still shown, but taps
            // go to DeductVisibleToggleListener instead.
            balanceLayout.setVisibility(View.VISIBLE);
            balanceRadio.setClickable(true);

            balanceRadio.setOnClickListener(new DeductVisibleToggleListener(this));
        }
        // A negative balance matches none of the three branches above, so the balance row and
        // radio keep whatever state the layout gives them.
        guestCountView.setOnClickListener(this);
        // Produces the count followed by the room string, e.g. 1 followed by R.string.room.
        guestCountView.setText(guestCount + getResources().getString(R.string.room));
        titleView.setText(hotelTitle);
        contentLayout = (LinearLayout) findViewById(R.id.content_layout);
        guest1NameView = (TextView) findViewById(R.id.guest_name1);
        // Each field keeps its own pressed state instead of copying its parent's, and all of their
        // clicks come back to onClick.
        guest1NameView.setDuplicateParentStateEnabled(false);
        guest1NameView.setOnClickListener(this);
        TextView beginTimeView = (TextView) findViewById(R.id.begin_time);
        beginTimeView.setText(getResources().getString(R.string.checkin_date) + beginTime);
        TextView endTimeView = (TextView) findViewById(R.id.end_time);
        endTimeView.setText(getResources().getString(R.string.checkout_time) + endTime);
        TextView nightView = (TextView) findViewById(R.id.num_night);
        nightView.setText(getResources().getString(R.string.duration) + nightCount + "晚");
        hotelNameView = (TextView) findViewById(R.id.hotel_name);
        hotelNameView.setText(getResources().getString(R.string.hotel_name_title) + hotelName);
        totalPriceView = (TextView) findViewById(R.id.total_price);
        // Recomputes the same product instead of reading totalPrice and appends the raw float,
        // e.g. "376.0".
        totalPriceView.setText(getResources().getString(R.string.total) + averagePrice * nightCount * guestCount);
        ((TextView) findViewById(R.id.remind_use)).setVisibility(View.GONE);
        guest2NameView = (TextView) findViewById(R.id.guest_name2);
        guest2NameView.setDuplicateParentStateEnabled(false);
        guest2NameView.setOnClickListener(this);
        guest3NameView = (TextView) findViewById(R.id.guest_name3);
        guest3NameView.setDuplicateParentStateEnabled(false);
        guest3NameView.setOnClickListener(this);
        guest4NameView = (TextView) findViewById(R.id.guest_name4);
        guest4NameView.setDuplicateParentStateEnabled(false);
        guest4NameView.setOnClickListener(this);
        guest5NameView = (TextView) findViewById(R.id.guest_name5);
        guest5NameView.setDuplicateParentStateEnabled(false);
        guest5NameView.setOnClickListener(this);
        guest6NameView = (TextView) findViewById(R.id.guest_name6);
        guest6NameView.setDuplicateParentStateEnabled(false);
        guest6NameView.setOnClickListener(this);
        guest7NameView = (TextView) findViewById(R.id.guest_name7);
        guest7NameView.setDuplicateParentStateEnabled(false);
        guest7NameView.setOnClickListener(this);
        guest8NameView = (TextView) findViewById(R.id.guest_name8);
        guest8NameView.setDuplicateParentStateEnabled(false);
        guest8NameView.setOnClickListener(this);
        guest9NameView = (TextView) findViewById(R.id.guest_name9);
        guest9NameView.setDuplicateParentStateEnabled(false);
        guest9NameView.setOnClickListener(this);
        guest1IdView = (TextView) findViewById(R.id.guest_id1);
        guest1IdView.setDuplicateParentStateEnabled(false);
        guest1IdView.setOnClickListener(this);
        guest2IdView = (TextView) findViewById(R.id.guest_id2);
        guest2IdView.setDuplicateParentStateEnabled(false);
        guest2IdView.setOnClickListener(this);
        guest3IdView = (TextView) findViewById(R.id.guest_id3);
        guest3IdView.setDuplicateParentStateEnabled(false);
        guest3IdView.setOnClickListener(this);
        guest4IdView = (TextView) findViewById(R.id.guest_id4);
        guest4IdView.setDuplicateParentStateEnabled(false);
        guest4IdView.setOnClickListener(this);
        guest5IdView = (TextView) findViewById(R.id.guest_id5);
        guest5IdView.setDuplicateParentStateEnabled(false);
        guest5IdView.setOnClickListener(this);
        guest6IdView = (TextView) findViewById(R.id.guest_id6);
        guest6IdView.setDuplicateParentStateEnabled(false);
        guest6IdView.setOnClickListener(this);
        guest7IdView = (TextView) findViewById(R.id.guest_id7);
        guest7IdView.setDuplicateParentStateEnabled(false);
        guest7IdView.setOnClickListener(this);
        guest8IdView = (TextView) findViewById(R.id.guest_id8);
        guest8IdView.setDuplicateParentStateEnabled(false);
        guest8IdView.setOnClickListener(this);
        guest9IdView = (TextView) findViewById(R.id.guest_id9);
        guest9IdView.setDuplicateParentStateEnabled(false);
        guest9IdView.setOnClickListener(this);
        phoneView = (TextView) findViewById(R.id.phone);

        // The phone field is prefilled from the "phone" key of the "uinfo" preferences. With
        // nothing saved it is empty, and submit stops at the phone toast until a number is
        // entered.
        SharedPreferences sp = getSharedPreferences("uinfo", MODE_PRIVATE);
        String s = sp.getString("phone", "");
        phoneView.setText(s);

        phoneView.setDuplicateParentStateEnabled(false);
        phoneView.setOnClickListener(this);
        emailView = (TextView) findViewById(R.id.email);
        emailView.setDuplicateParentStateEnabled(false);
        emailView.setOnClickListener(this);
        totalPriceView = (TextView) findViewById(R.id.total_price);

        LinearLayout aboutLayout = (LinearLayout) findViewById(R.id.aboutLayout);
        // The about section is made visible every time initViews runs.
        aboutLayout.setVisibility(View.VISIBLE);
        // Assigned last. showGuestRows depends on it, so applyGuestRows only works once initViews
        // has finished.
        detailContainer = (LinearLayout) findViewById(R.id.detail_container);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        // Pairs with the onResume call so the Umeng analytics SDK can measure how long this screen
        // is in front.
        MobclickAgent.onPause(this);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }


    @Override
    protected void onStop()
    {
        super.onStop();
        // Passing null removes every queued message and callback of handler. Replies already
        // waiting when the screen stops are dropped, while messages sent after this point are
        // still delivered.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();

    }

    /**
     * These static bridges expose private members to the helper classes. The setters only store
     * values, so labels built from balance or totalPrice keep their old text until code rewrites
     * them.
     */
    public static void fetchUserAccount(HotelOrderDetailActivity a) { a.requestUserAccount(); }
    public static void applyGuestRows(HotelOrderDetailActivity a, int n) { a.showGuestRows(n); }
    /**
     * Returned as android.os.Handler, which MessageHandler extends.
     */
    public static android.os.Handler getHandler(HotelOrderDetailActivity a) { return a.handler; }
    /**
     * Null until the first submitOrder call creates the dialog.
     */
    public static MessageDialogFragment getLoadingDialog(HotelOrderDetailActivity a) { return a.loadingDialog; }
    public static UserAccount getUserAccount(HotelOrderDetailActivity a) { return a.userAccount; }
    public static void setUserAccount(HotelOrderDetailActivity a, UserAccount v) { a.userAccount = v; }
    public static float getBalance(HotelOrderDetailActivity a) { return a.balance; }
    /**
     * Affects which balance branch is taken only if it is called before initViews.
     */
    public static void setBalance(HotelOrderDetailActivity a, float v) { a.balance = v; }
    public static float getTotalPrice(HotelOrderDetailActivity a) { return a.totalPrice; }
    /**
     * Changes the stored total only. The pay button and total label are not updated here.
     */
    public static void setTotalPrice(HotelOrderDetailActivity a, float v) { a.totalPrice = v; }
    public static boolean isBalanceChecked(HotelOrderDetailActivity a) { return a.balanceChecked; }
    public static void setBalanceChecked(HotelOrderDetailActivity a, boolean v) { a.balanceChecked = v; }
    public static RadioButton getBalanceRadio(HotelOrderDetailActivity a) { return a.balanceRadio; }
    public static LinearLayout getBalanceLayout(HotelOrderDetailActivity a) { return a.balanceLayout; }
    public static LinearLayout getPaymentMethodLayout(HotelOrderDetailActivity a) { return a.paymentMethodLayout; }
    public static TextView getPayButton(HotelOrderDetailActivity a) { return a.payButton; }
}
