/*
 * Tests the hotel booking form: guest count, guest names and phone typed into input dialogs, and
 * then submitting with WeChat or with the account balance. setUp opens the form as the room list
 * would, for a two-night stay at 150 a night. Each test then reads the created order or account
 * back from the stub server. The last test checks the order of the form's own checks, and that
 * nothing starts while a check fails.
 */
package com.priritec.qunongzhuang.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

@RunWith(RobolectricTestRunner.class)
public class HotelOrderDetailActivityTest {
    private StubServer server;
    private HotelOrderDetailActivity activity;

    /** Two nights (Monday, Tuesday) in the farm-yard double room, 150 a night, as the room list sends them. */
    @Before
    public void setUp() {
        server = Backend.start();
        PayTesting.login("zhangsan", "123456");
        // The extras carry the stay dates, the per-night average and the display names. Between
        // 2025-06-02 and 2025-06-04 there are two nights.
        Intent intent = new Intent().putExtra("hotel_id", "203").putExtra("attr_id", "305")
                .putExtra("ben_time", "2025-06-02").putExtra("end_time", "2025-06-04").putExtra("number", 2)
                .putExtra("average", 150f).putExtra("hotel_name", "农家标间").putExtra("hotel_name_titel", "雁栖湖农家院客房");
        activity = Robolectric.buildActivity(HotelOrderDetailActivity.class, intent).setup().get();
        // The total price view only exists once the screen has loaded, so reading fields before
        // this point could see a half-built form.
        Backend.waitUntil(() -> activity.totalPriceView != null);
    }

    /** Taps a field and types into the input dialog it opens. */
    private void fill(int field, String text) {
        // Each guest or phone field opens an input dialog when clicked; the latest dialog is the
        // one this click just opened.
        activity.findViewById(field).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_input_dialog)).setText(text);
        // The text reaches the field only through the dialog's confirm, and that is when the phone
        // format is checked.
        dialog.findViewById(R.id.tv_input_dialog_confirm).performClick();
    }

    private Intent submit() {
        // verify_rstr is both the submit button and the label showing the payment method and
        // price.
        activity.findViewById(R.id.verify_rstr).performClick();
        Backend.waitUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void twoRoomBookingGoesToTheHotelPayment() throws Exception {
        // Two nights at 150 make 300, with WeChat as the payment the form starts with.
        assertEquals("微信支付 ￥300.00", ((TextView) activity.findViewById(R.id.verify_rstr)).getText().toString());
        activity.findViewById(R.id.num_guest).performClick();
        NumberPicker rooms = ShadowDialog.getLatestDialog().findViewById(R.id.number_picker);
        // Raising the count to two shows a second guest name field but not a third.
        rooms.getChildAt(0).performClick(); // its + button
        assertTrue(activity.findViewById(R.id.guest_name2).isShown());
        assertFalse(activity.findViewById(R.id.guest_name3).isShown());
        fill(R.id.guest_name1, "张三");
        fill(R.id.guest_name2, "李四");
        fill(R.id.phone, "13800000001");
        assertEquals("张三", activity.guest1NameView.getText().toString());

        Intent next = submit();
        assertEquals(PayHotelOrderActivity.class.getName(), next.getComponent().getClassName());
        // This screen passes order_id as a string extra, unlike the int used by the goods payment
        // screens.
        JSONObject order = new JSONObject(PayTesting.call(server, "my_hotel_order_detail", "id", next.getStringExtra("order_id")));
        // Both guests are stored on the order in the order they were typed.
        assertEquals("[\"张三\",\"李四\"]", order.getJSONArray("people_name").toString());
        // The order exists with pay_status "0", and payment is left to the next screen.
        assertEquals("0", order.getString("pay_status"));
    }

    @Test
    public void balanceCoversTheStay() throws Exception {
        fill(R.id.guest_name1, "张三");
        fill(R.id.phone, "13800000001");
        // With the balance option chosen, submitting pays on the spot and skips the payment
        // screen.
        activity.findViewById(R.id.balance_rbtn).performClick();

        Intent next = submit();
        assertEquals(PayResultActivity.class.getName(), next.getComponent().getClassName());
        // The account is expected to end at 200 after the 300 stay.
        assertEquals(200.0, new JSONObject(PayTesting.call(server, "app_uc_account")).getDouble("user_money"), 0);
    }

    @Test
    public void guestNameAndValidPhoneAreRequired() {
        // With everything blank, the guest name is the first thing checked.
        activity.findViewById(R.id.verify_rstr).performClick();
        assertEquals("请填写入住人姓名", ShadowToast.getTextOfLatestToast());

        // "123" is rejected as soon as the dialog is confirmed, so the phone field stays empty.
        fill(R.id.phone, "123");
        assertEquals("手机号码格式不正确", ShadowToast.getTextOfLatestToast());
        fill(R.id.guest_name1, "张三");
        activity.findViewById(R.id.verify_rstr).performClick();
        // Asking for a phone number shows that the bad one was not kept.
        assertEquals("请填写手机号码", ShadowToast.getTextOfLatestToast());
        // None of the failed submits started a screen.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
