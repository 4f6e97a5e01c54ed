/*
 * Opens the payment result screen for an order and checks what it shows. A paid order shows a
 * success line, its goods and voucher codes; an unpaid one leaves the screen with a toast. Orders
 * come from the stub server after a login made in setUp.
 */
package com.priritec.qunongzhuang.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class PayResultActivityTest {

    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        PayTesting.login("zhangsan", "123456");
    }

    private PayResultActivity open(int orderId) {
        // The goods id is fixed at 101; only the order id changes between tests.
        Intent intent = new Intent().putExtra("order_id", orderId).putExtra("goods", 101);
        return Robolectric.buildActivity(PayResultActivity.class, intent).setup().get();
    }

    @Test
    public void paidOrderShowsResultGoodsAndVouchers() throws Exception {
        // Orders two of goods 101 and pays from the balance, so the order is already paid when the
        // screen opens.
        String done = PayTesting.call(server, "app_done_cart", "cartdata", "[{\"goods_id\":101,\"num\":2}]",
                "balance", "1", "payment_id", "21");
        PayResultActivity activity = open(new JSONObject(done).getInt("order_id"));
        LinearLayout goods = activity.findViewById(R.id.order_goods_list_layout);
        // The goods rows are filled in asynchronously, once the result has been fetched.
        Backend.waitUntil(() -> goods.getChildCount() > 0);
        assertEquals("支付成功！", ((TextView) activity.findViewById(R.id.tv_result)).getText().toString());
        assertEquals("商品：柴锅炖鱼四人套餐", ((TextView) goods.getChildAt(0)).getText().toString());
        LinearLayout vouchers = activity.findViewById(R.id.order_voucher_list_layout);
        // There are two voucher rows, and the second must be "券码：" followed by exactly twelve
        // digits, with nothing before or after.
        assertEquals(2, vouchers.getChildCount());
        assertTrue(((TextView) vouchers.getChildAt(1)).getText().toString().matches("券码：\\d{12}"));
    }

    @Test
    public void unpaidOrderGivesUpAfterFiveQueries() {
        PayResultActivity activity = open(1003);
        // Order 1003 is unpaid, so the screen ends on its own, and the test waits for that.
        Backend.waitUntil(activity::isFinishing);
        assertEquals("获取结果失败,请在订单中心查看", ShadowToast.getTextOfLatestToast());
    }
}
