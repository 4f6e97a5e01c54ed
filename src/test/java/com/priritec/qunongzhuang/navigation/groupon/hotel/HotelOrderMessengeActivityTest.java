/*
 * Tests the hotel order screen against a local backend. open books an order through
 * PayTesting.call, launches HotelOrderMessengeActivity with the returned order id and waits until
 * the order detail has loaded; each test then presses the cancel/refund button and checks the
 * result both on the screen and through further backend calls. open sets the server and activity
 * fields that status and the assertions read, so every test must call it first.
 */
package com.priritec.qunongzhuang.navigation.groupon.hotel;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DialogFragment;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.pay.PayTesting;
import com.priritec.qunongzhuang.testing.Backend;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HotelOrderMessengeActivityTest {
    private StubServer server;
    private HotelOrderMessengeActivity activity;

    /** A booking of two nights for one room, paid with the balance when asked; then its order screen. */
    private String open(String user, String pwd, String balance) throws Exception {
        server = Backend.start();
        PayTesting.login(user, pwd);
        // The balance argument is the only input that differs between the tests: with "2" the
        // button opens a reason dialog, while with "1" it carries the balance-return label and
        // cancels at once.
        String id = new JSONObject(PayTesting.call(server, "hotelorder", "hotel_id", "203", "attr_id", "305",
                "ben_time", "2025-06-02", "end_time", "2025-06-04", "number", "1", "MobilePhone", "13800000001",
                "people_name", "张三,", "balance", balance)).getString("order_id");
        activity = Robolectric.buildActivity(HotelOrderMessengeActivity.class, new Intent().putExtra("order_id", id)).setup().get();
        TextView hotel = activity.findViewById(R.id.tv_order_goods_secondhand_per);
        // Waiting for the room name makes sure the order detail has arrived before the test clicks
        // anything on the screen.
        Backend.waitUntil(() -> hotel.getText().toString().contains("雁栖湖农家院客房"));
        return id;
    }

    private String status(String id) throws Exception {
        // Reads the status from the backend, not from the screen, so the check covers what the
        // server actually stored.
        return new JSONObject(PayTesting.call(server, "my_hotel_order_detail", "id", id)).getString("status");
    }

    @Test
    public void unpaidOrderIsCancelledWithAReason() throws Exception {
        String id = open("zhangsan", "123456", "2");
        activity.findViewById(R.id.text_order_retreat).performClick();
        // Fragment transactions are committed on the main looper, so without idling
        // findFragmentByTag would still return null.
        shadowOf(Looper.getMainLooper()).idle();
        DialogFragment reasons = (DialogFragment) activity.getFragmentManager().findFragmentByTag("OptionDeleteOrderDialog");
        reasons.getDialog().findViewById(R.id.report_reason_duplicate_order_radio).performClick();
        reasons.getDialog().findViewById(R.id.report_reason_submit_btn).performClick();

        // Finishing happens only after the backend answers the cancel request, so the test polls
        // instead of asserting right away.
        Backend.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        assertEquals("已取消", status(id));
    }

    @Test
    public void partlyPaidOrderGivesTheBalanceBack() throws Exception {
        open("lisi", "abc123", "1");
        TextView refund = activity.findViewById(R.id.text_order_retreat);
        assertEquals("返还余额", refund.getText().toString());
        refund.performClick();

        Backend.waitUntil(activity::isFinishing);
        assertEquals("已成功取消该订单，余额已返还", ShadowToast.getTextOfLatestToast());
        // Checks the refund by looking for the user_money value as a substring of the raw account
        // JSON.
        assertTrue(PayTesting.call(server, "app_uc_account").contains("\"user_money\":20"));
    }
}
