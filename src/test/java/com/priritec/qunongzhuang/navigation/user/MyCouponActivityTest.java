package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyCouponActivityTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    @Test
    public void couponOpensItsQrCodeAndItsOrder() {
        MyCouponActivity a = Robolectric.buildActivity(MyCouponActivity.class).setup().get();
        Backend.waitUntil(() -> a.getCoupons().size() == 1);
        ListView lv = a.findViewById(R.id.coupon_list);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        assertEquals("雁栖湖农家院", ((TextView) lv.getChildAt(0).findViewById(R.id.item_tickets_title)).getText().toString());
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        Intent detail = shadowOf(a).getNextStartedActivity();

        MyCouponDetailActivity d = Robolectric.buildActivity(MyCouponDetailActivity.class, detail).setup().get();
        assertEquals("我的农庄券：3829 10475 612", ((TextView) d.findViewById(R.id.password)).getText().toString());
        ImageView qr = d.findViewById(R.id.qrcode_bar);
        assertNotNull(((BitmapDrawable) qr.getDrawable()).getBitmap());
        d.findViewById(R.id.qrcode_container).performClick();
        Intent order = shadowOf(d).getNextStartedActivity();
        assertEquals(GrouponOrderDetailActivity.class.getName(), order.getComponent().getClassName());
        assertEquals("1002", order.getStringExtra("order_id"));
        GrouponOrderDetailActivity o = Robolectric.buildActivity(GrouponOrderDetailActivity.class, order).setup().get();
        Backend.waitUntil(() -> o.orderDetail != null);
        assertTrue(((TextView) o.findViewById(R.id.order_num)).getText().toString().endsWith("202400001002"));
    }
}
