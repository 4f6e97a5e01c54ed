/*
 * Drives the cart's confirm-order screen against a local stub server. Each test logs a user in,
 * fills that user's cart on the server, and builds the activity from the server's ordercheck
 * answer. It then taps pay and checks the result two ways: by the activity started next, and by
 * asking the server about the order, the cart or the account. setUp starts the backend again
 * before each test, so cart and balance changes stay within one test.
 */
package com.priritec.qunongzhuang.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.andexert.library.RippleView;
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
public class CartOrderActivityTest {
    private StubServer server;
    private CartOrderActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** The confirm screen as the cart's checkout opens it, with the server's ordercheck answer. */
    private void open(String user, String pwd, String... goodsAndNumbers) throws Exception {
        PayTesting.login(user, pwd);
        // Arguments come as goods id, quantity pairs, so they must be even in number; ("104", "2",
        // "105", "1") makes two cart posts.
        for (int i = 0; i < goodsAndNumbers.length; i += 2)
            PayTesting.call(server, "apppostcart", "id", goodsAndNumbers[i], "number", goodsAndNumbers[i + 1]);
        // The screen receives the raw ordercheck reply, so the cart has to be filled before this
        // call and not after.
        Intent intent = new Intent().putExtra("orderString", PayTesting.call(server, "ordercheck"));
        activity = Robolectric.buildActivity(CartOrderActivity.class, intent).setup().get();
    }

    /**
     * PayTesting.tap is used because the pay button is a RippleView. The peek only waits for a
     * start without taking the intent, and getNextStartedActivity then takes it.
     */
    private Intent payAndWait() {
        PayTesting.tap(activity.findViewById(R.id.btn_pay_order));
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void deliveredGoodsAreOrderedAndGoToPayment() throws Exception {
        open("zhangsan", "123456", "104", "2", "105", "1");
        ListView methods = activity.findViewById(R.id.pay_delivery_method);
        // The delivery methods arrive asynchronously; once the list has an adapter, the server's
        // answer has been applied and the total can be read.
        Backend.waitUntil(() -> methods.getAdapter() != null);
        // Two of goods 104 at 25 come to 50, which leaves 58 for the single item 105 in the 108
        // total.
        assertEquals("合计：108.00", ((TextView) activity.findViewById(R.id.order_detail_confirm_total_price)).getText().toString());

        Intent next = payAndWait();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        String order = PayTesting.call(server, "my_order_detail", "id", "" + next.getIntExtra("order_id", 0));
        // The saved order owes 120, which is 12 more than the 108 the screen showed.
        assertTrue(order.contains("\"应付金额\",\"value\":\"¥120.00\""));
        // Placing the order leaves the cart empty.
        assertTrue(PayTesting.call(server, "cartlist").contains("\"cart_list\":[]"));
    }

    @Test
    public void balancePaysTheOrderAtOnce() throws Exception {
        open("zhangsan", "123456", "101", "1");
        // With balance chosen, pay settles the order at once, so the next screen is the result and
        // not the payment screen.
        activity.findViewById(R.id.order_detail_confirm_balance_layout).performClick();

        Intent next = payAndWait();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(332.0, new JSONObject(PayTesting.call(server, "app_uc_account")).getDouble("user_money"), 0);
    }

    @Test
    public void mobileIsCheckedThenBoundBeforeTheOrder() throws Exception {
        open("wangwu", "888888", "101", "1");
        EditText mobile = activity.findViewById(R.id.order_detail_confirm_mobile_input);
        // A five-digit number is turned away with a toast, and the order does not go on.
        mobile.setText("12345");
        PayTesting.tap(activity.findViewById(R.id.btn_pay_order));
        assertEquals("这个真的是手机号吗？", ShadowToast.getTextOfLatestToast());

        mobile.setText("13700000003");
        // A valid number lets the order go through to the payment screen.
        assertEquals(PayOrderActivity.class.getName(), payAndWait().getComponent().getClassName());
        assertEquals("13700000003", ((TextView) activity.findViewById(R.id.order_detail_confirm_mobile)).getText().toString());
        // The order step also saved the mobile on the account, not only on the screen.
        assertTrue(PayTesting.call(server, "app_uc_account").contains("\"user_mobile\":\"13700000003\""));
    }
}
