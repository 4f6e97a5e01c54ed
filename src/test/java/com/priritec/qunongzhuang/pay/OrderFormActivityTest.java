/*
 * Tests the buy-now order form for a single delivered product: choosing a quantity, the balance
 * shown, the submit that creates an order, and the address check. open builds the form with the
 * bundle the product page would pass and waits for the spec rows from the stub server. Orders and
 * balances are read back from the server through PayTesting.call. One test changes the JVM default
 * locale and puts it back in a finally block.
 */
package com.priritec.qunongzhuang.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Locale;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class OrderFormActivityTest {
    private StubServer server;
    private OrderFormActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
    }

    /** The form as the product detail's buy-now opens it for the soy paste (25 yuan, delivered). */
    private ListView open(String user, String pwd) {
        PayTesting.login(user, pwd);
        Bundle goods = new Bundle();
        goods.putInt("id", 104);
        goods.putString("name", "郫县豆瓣酱");
        goods.putFloat("c_price", 25f);
        goods.putInt("has_delivery", 1);
        // has_delivery 1 marks the goods as delivered, which is what makes the form require an
        // address.
        activity = Robolectric.buildActivity(OrderFormActivity.class, new Intent().putExtra("goods", goods)).setup().get();
        ListView specs = activity.findViewById(R.id.order_spec_list);
        // Spec rows come from the server; the first row must exist before its buttons can be
        // pressed.
        Backend.waitUntil(() -> specs.getChildCount() > 0);
        return specs;
    }

    @Test
    public void quantityDeliveryAndSubmitLeadToPayment() throws Exception {
        ListView specs = open("zhangsan", "123456");
        // One press raises the count from 1 to 2.
        specs.getChildAt(0).findViewById(R.id.increase).performClick();
        specs.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), 0); // a layout pass keeps the chosen 2
        specs.layout(0, 0, 480, specs.getMeasuredHeight());
        assertEquals("2", ((TextView) specs.getChildAt(0).findViewById(R.id.countinput)).getText().toString());
        // Two at 25 show as 50.0.
        assertEquals("50.0元", ((TextView) activity.findViewById(R.id.used_balance)).getText().toString());

        activity.findViewById(R.id.submit_order).performClick();
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayOrderActivity.class.getName(), next.getComponent().getClassName());
        // The goods id goes on to the payment screen as an int extra.
        assertEquals(104, next.getIntExtra("goods", 0));
        String order = PayTesting.call(server, "my_order_detail", "id", "" + next.getIntExtra("order_id", 0));
        // 50 of goods plus 12 makes the 62 the order owes.
        assertTrue(order.contains("\"应付金额\",\"value\":\"¥62.00\""));
    }

    @Test
    public void aBalanceWithCentsShowsUnderACommaDecimalLanguage() throws Exception {
        PayTesting.login("zhangsan", "123456");
        // A withdrawal needs an SMS code: this call has the server send one, and lastSmsCode reads
        // it back for the next call.
        PayTesting.call(server, "register_verify_phone", "mobile", "13800000001");
        // Taking out 0.5 leaves a balance with a fraction, which is what the locale check needs.
        PayTesting.call(server, "withdraw_done", "money", "0.5", "bank_name", "农业银行", "bank_account", "6228480000000001",
                "bank_user", "张三", "sms_verify", server.lastSmsCode("13800000001"));
        Locale old = Locale.getDefault();
        // German formats decimals with a comma, yet the screen is expected to show a point.
        Locale.setDefault(Locale.GERMANY);
        try {
            open("zhangsan", "123456");
            assertEquals("499.5元", ((TextView) activity.findViewById(R.id.used_balance_switcher)).getText().toString());
        } finally {
            // The default locale is shared by the whole JVM, so it is restored even when the
            // assertion fails.
            Locale.setDefault(old);
        }
    }

    @Test
    public void deliveredGoodsNeedAnAddress() throws Exception {
        PayTesting.login("lisi", "abc123");
        // Saves a phone number for lisi on the server before the form loads it.
        PayTesting.call(server, "my_phone_number", "phone_tel", "13813812345");
        open("lisi", "abc123");
        // The number is masked, keeping the first three and the last four digits.
        assertEquals("138****2345", ((TextView) activity.findViewById(R.id.phone)).getText().toString());
        activity.findViewById(R.id.submit_order).performClick();
        // Delivered goods with no address only raise a toast, and no screen starts.
        assertEquals("请填写收货地址信息", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
