/*
 * Builds a refund request for the coupons passed in the intent as "couponlist". The list shows
 * each coupon with a checked state, with only the first one checked at the start. The refund
 * button collects the checked coupon ids and starts one RefundSubmitRunnable thread per id behind
 * a loading dialog. selectedCount and finishedCount are reset on each submission and exposed
 * through static accessors, with incrementFinishedCount returning the old count.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionActivity;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.entry.CouponList;

import java.util.ArrayList;

import unnamed.MessageDialogFragment;
import unnamed.RefundHandler;
import unnamed.RefundSubmitRunnable;
import unnamed.RefundItemAdapter;

public class RefundActivity extends BaseActionActivity {
    private TextView cashText;
    /**
     * The initial empty list is overwritten in onCreate by the intent extra.
     */
    public ArrayList<CouponList> coupons = new ArrayList<CouponList>();
    /**
     * Parallel by index to coupons, each entry STATE_ON or STATE_OFF; public, and the adapter is
     * given this activity.
     */
    public int[] checkedStates;
    private EditText reasonEdit;
    private int selectedCount;

    /**
     * Post-increment: returns the count before adding one, e.g. 0 on the first call, leaving the
     * field at 1.
     */
    public static int incrementFinishedCount(RefundActivity activity) {
        return activity.finishedCount++;
    }

    private int finishedCount;
    public static final int STATE_OFF = 0;
    public static final int STATE_ON = 1;
    private MessageDialogFragment loadingDialog;


    /**
     * Starts one thread per id with no join, so completions can arrive in any order. With an empty
     * id list the dialog still shows but no thread starts.
     */
    private void submitRefunds(final ArrayList<String> couponIds) {
        loadingDialog.setMessage("请求提交中");
        loadingDialog.show(getFragmentManager(), "loading");
        for (int i = 0; i < couponIds.size(); i++) {
            final String couponId = couponIds.get(i);
            new Thread(new RefundSubmitRunnable(this, couponId)).start();
        }
    }

    public static int getFinishedCount(RefundActivity activity) {
        return activity.finishedCount;
    }

    public static int getSelectedCount(RefundActivity activity) {
        return activity.selectedCount;
    }

    public static MessageDialogFragment getLoadingDialog(RefundActivity activity) {

        return activity.loadingDialog;
    }

    public static EditText getReasonEdit(RefundActivity activity) {

        return activity.reasonEdit;
    }

    public static Handler getRefundHandler(RefundActivity activity) {

        return activity.handler;
    }

    public static TextView getCashText(RefundActivity activity) {

        return activity.cashText;
    }

    private Handler handler = new RefundHandler(this);

    private void observeGlobalLayout() {

        // Sized from coupons, so it must run after coupons is read from the intent.
        checkedStates = new int[coupons.size()];
        // Only index 0 starts selected, e.g. three coupons give {1, 0, 0}.
        for (int i = 0; i < coupons.size(); i++) {
            if (i != 0) {
                checkedStates[i] = STATE_OFF;
            } else {
                checkedStates[i] = STATE_ON;
            }
        }
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        reasonEdit = (EditText) findViewById(R.id.reason_edit);
        cashText = (TextView) findViewById(R.id.cash_text);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        setContentView(R.layout.activity_refund);
        super.onCreate(savedInstanceState);
        backEnabled = true;
        titleView.setText("申请退款");
        HeightFixListView list = (HeightFixListView) findViewById(R.id.list);
        // Returns null if the extra is absent, and the coupons.size() call that follows would then
        // throw.
        coupons = getIntent().getParcelableArrayListExtra("couponlist");
        observeGlobalLayout();
        RefundItemAdapter adapter = new RefundItemAdapter(this);
        list.setAdapter(adapter);
        // An empty BitmapDrawable as the selector removes the visible pressed highlight.
        list.setSelector(new BitmapDrawable());
        list.setOnItemClickListener(adapter);
        loadingDialog = new MessageDialogFragment();
        // Shows the price of the first coupon only; this needs a non-empty list and a price string
        // that parseFloat accepts.
        cashText.setText("现金： " + Float.parseFloat(coupons.get(0).getCoupon_price()));
    }

    public void refund(View view) {
        // A non-empty reason is required before anything is counted or sent.
        if (!TextUtils.isEmpty(reasonEdit.getText())) {
            selectedCount = 0;
            finishedCount = 0;
            ArrayList<String> couponIds = new ArrayList<String>();
            for (int i = 0; i < coupons.size(); i++) {
                // Example: states {1, 0, 1} give selectedCount 2 and the ids of coupons 0 and 2.
                if (checkedStates[i] == STATE_ON) {
                    selectedCount += 1;
                    couponIds.add(coupons.get(i).getId());
                }
            }
            submitRefunds(couponIds);
        } else {
            Toast.makeText(getApplicationContext(), "亲，请简要描述一下退款理由吧", Toast.LENGTH_SHORT).show();
        }
    }
}
