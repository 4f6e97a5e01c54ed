/*
 * Creates a hotel order directly on the stub server, opens the hotel payment screen for it, and
 * checks the total it shows. It then marks the Alipay task as paid, taps pay and expects the
 * result screen to open for the same order.
 */
package com.priritec.qunongzhuang.pay;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.TitleView;
import com.priritec.qunongzhuang.testing.Backend;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayHotelOrderActivityTest {

    /**
     * The paid flag is static and outlives the test, so it is set back to false after each one.
     */
    @After
    public void tearDown() {
        PayTask.setPaid(false);
    }

    @Test
    public void hotelOrderIsShownAndPaid() throws Exception {
        StubServer server = Backend.start();
        PayTesting.login("zhangsan", "123456");
        // Places the two-night, one-room order with a server call, so the screen is tested without
        // the booking form.
        String orderId = new JSONObject(PayTesting.call(server, "hotelorder", "hotel_id", "203", "attr_id", "305",
                "ben_time", "2025-06-02", "end_time", "2025-06-04", "number", "1", "MobilePhone", "13800000001",
                "people_name", "张三,", "balance", "2")).getString("order_id");
        PayHotelOrderActivity activity = Robolectric.buildActivity(PayHotelOrderActivity.class,
                new Intent().putExtra("order_id", orderId)).setup().get();
        ListView goods = activity.findViewById(R.id.order_goods);
        // The goods list fills asynchronously, and the total is only right once it has rows.
        Backend.waitUntil(() -> goods.getAdapter().getCount() > 0);
        TitleView total = activity.findViewById(R.id.order_total_fee);
        // Two nights at 150 make 300, less a discount of 0.
        assertEquals("¥300.00 - ¥0.00 = ¥300.00", total.getContentView().getText().toString());

        // Set before the tap, so the payment call reports success.
        PayTask.setPaid(true);
        activity.findViewById(R.id.order_pay_button).performClick();
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        // The order id arrived as a string, but the result screen gets it as an int.
        assertEquals(Integer.parseInt(orderId), next.getIntExtra("order_id", 0));
    }
}
