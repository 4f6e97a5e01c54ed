package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CouponList;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class RefundActivityTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    private RefundActivity open() {
        ArrayList<CouponList> coupons = new ArrayList<>();
        coupons.add(new Gson().fromJson("{\"id\":\"1\",\"password\":\"382910475612\",\"coupon_price\":\"168\"}", CouponList.class));
        return Robolectric.buildActivity(RefundActivity.class, new Intent().putParcelableArrayListExtra("couponlist", coupons)).setup().get();
    }

    private static void submit(RefundActivity a, String reason) {
        EditText edit = a.findViewById(R.id.reason_edit);
        edit.setText(reason);
        ViewGroup form = (ViewGroup) edit.getParent();
        form.getChildAt(form.getChildCount() - 1).performClick();
    }

    @Test
    public void refundsTheCheckedCouponOnceAndAsksForAReason() {
        RefundActivity a = open();
        assertEquals("现金： 168.0", ((TextView) a.findViewById(R.id.cash_text)).getText().toString());
        submit(a, "");
        assertEquals("亲，请简要描述一下退款理由吧", ShadowToast.getTextOfLatestToast());
        submit(a, "行程有变");
        Backend.waitUntil(a::isFinishing);
        assertEquals("退款已受理，请您耐心等候", ShadowToast.getTextOfLatestToast());

        RefundActivity again = open();
        submit(again, "行程有变");
        Backend.waitUntil(again::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已退款"));
    }
}
