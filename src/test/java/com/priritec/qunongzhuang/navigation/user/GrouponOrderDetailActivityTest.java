package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CouponList;
import com.priritec.qunongzhuang.pay.PayOrderActivity;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.ExpressActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class GrouponOrderDetailActivityTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    private static GrouponOrderDetailActivity open(String orderId) {
        GrouponOrderDetailActivity a = Robolectric.buildActivity(GrouponOrderDetailActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        Backend.waitUntil(() -> a.orderDetail != null && !GrouponOrderDetailActivity.getGoodsList(a).isEmpty());
        return a;
    }

    private static View goodsRow(GrouponOrderDetailActivity a) {
        ListView lv = a.findViewById(R.id.lv_order_item);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 3000);
        return lv.getChildAt(0);
    }

    @Test
    public void shippedGoodsAreTrackedThenConfirmedAndReviewed() {
        GrouponOrderDetailActivity a = open("1001");
        assertEquals("订单号：202400001001", ((TextView) a.findViewById(R.id.order_num)).getText().toString());
        assertEquals(View.GONE, a.findViewById(R.id.topay_btn).getVisibility());
        View row = goodsRow(a);
        row.findViewById(R.id.userOrders_orderKD_wl_tv).performClick();
        Intent track = shadowOf(a).getNextStartedActivity();
        assertEquals(ExpressActivity.class.getName(), track.getComponent().getClassName());
        assertEquals("SF1000005001", track.getStringExtra("num"));

        row.findViewById(R.id.order_confirmKD_bt).performClick();
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "1".equals(GrouponOrderDetailActivity.getGoodsList(a).get(0).getIs_arrival()));
        assertEquals(View.VISIBLE, goodsRow(a).findViewById(R.id.order_confirm_refund_tv).getVisibility());
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        Intent review = shadowOf(a).getNextStartedActivity();
        assertEquals(EvaluateActivity.class.getName(), review.getComponent().getClassName());
        assertEquals("104", review.getStringExtra("id"));
    }

    @Test
    public void unpaidOrderOpensPayment() {
        GrouponOrderDetailActivity a = open("1003");
        a.findViewById(R.id.topay_btn).performClick();
        Intent pay = shadowOf(a).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), pay.getComponent().getClassName());
        assertEquals(1003, pay.getIntExtra("order_id", 0));
    }

    @Test
    public void couponOrderOffersRefundOfItsUnusedCoupon() {
        GrouponOrderDetailActivity a = open("1002");
        View refund = goodsRow(a).findViewById(R.id.order_refund_bt);
        assertEquals(View.VISIBLE, refund.getVisibility());
        refund.performClick();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(RefundActivity.class.getName(), next.getComponent().getClassName());
        ArrayList<CouponList> coupons = next.getParcelableArrayListExtra("couponlist");
        assertEquals("382910475612", coupons.get(0).getPassword());
    }
}
