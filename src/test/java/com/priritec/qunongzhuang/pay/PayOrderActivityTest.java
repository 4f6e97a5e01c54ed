/*
 * Opens the payment screen for order 1003, which the backend already holds for zhangsan. It checks
 * the goods and the fee line, then pays through Alipay with the static paid flag set, and also
 * pays with the flag left unset. After a paid tap, the result screen opens and the order list is
 * read; after an unpaid tap, no screen opens.
 */
package com.priritec.qunongzhuang.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.TitleView;
import com.priritec.qunongzhuang.navigation.user.GrouponListActivity;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PayOrderActivityTest {
    private PayOrderActivity activity;

    @Before
    public void setUp() {
        Backend.start();
        PayTesting.login("zhangsan", "123456");
        activity = Robolectric.buildActivity(PayOrderActivity.class, new Intent().putExtra("order_id", 1003)).setup().get();
        ListView goods = activity.findViewById(R.id.goods_list);
        // The goods list is filled asynchronously; each test starts once it has rows.
        Backend.waitUntil(() -> goods.getAdapter().getCount() > 0);
    }

    @After
    public void tearDown() {
        // The paid flag is static, so it is cleared here and no other test sees true.
        PayTask.setPaid(false);
    }

    private String fee(int id) {
        // Reads the value part of a TitleView fee row.
        return ((TitleView) activity.findViewById(id)).getContentView().getText().toString();
    }

    @Test
    public void orderIsShownAndPaidThroughAlipay() {
        assertEquals(1, ((ListView) activity.findViewById(R.id.goods_list)).getAdapter().getCount());
        // 58 of goods plus 12 more, less 0, gives 70.
        assertEquals("¥58.00 + ¥12.00 - ¥0.00 = ¥70.00", fee(R.id.orderTotalFee));

        PayTask.setPaid(true);
        // rightButton starts the Alipay payment.
        activity.rightButton.performClick();
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent result = shadowOf(activity).getNextStartedActivity();
        assertEquals(PayResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(1003, result.getIntExtra("order_id", 0));
        GrouponListActivity orders = Robolectric.buildActivity(GrouponListActivity.class).setup().get();
        // After the payment, the third tab of the order list holds three orders, and the first one
        // is 1003.
        Backend.waitUntil(() -> orders.fragments.get(2).getGoods().size() == 3);
        assertEquals("1003", orders.fragments.get(2).getGoods().get(0).getOrder_id());
    }

    @Test
    public void cancelledAlipayLeavesTheOrderUnpaid() {
        // The paid flag is not set, so the payment call does not report success.
        activity.rightButton.performClick();
        // There is no event to wait for here, so the test lets 1.5 seconds of real time pass
        // before checking that nothing started.
        long end = System.currentTimeMillis() + 1500;
        Backend.waitUntil(() -> System.currentTimeMillis() > end);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
