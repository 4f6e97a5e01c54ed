/*
 * Tests withdrawing money from the account balance against a stub backend. The test logs in and
 * opens the withdraw screen with a 500 balance and a phone number. fillAndConfirm fills the bank
 * name, card number, account name, an amount of 100 and the given SMS code, then taps the confirm
 * button found by its label. Tests cover the balance screen, a successful withdrawal with its
 * record, and the checks that refuse incomplete input or a wrong code.
 */
package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.*;
import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.navigation.my.AccountBalanceActivity;
import com.priritec.qunongzhuang.navigation.my.UserDetailActivityTest;
import com.priritec.qunongzhuang.testing.*;
import com.priritec.qunongzhuang.ui.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stubserver.*;

@RunWith(RobolectricTestRunner.class)
public class WithDrawActivityTest {
    private StubServer server;
    private WithDrawActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
        LoginActivityTest.logIn("zhangsan", "123456");
        Intent intent = new Intent().putExtra("balance", 500f).putExtra("phone", "13800000001");
        activity = Robolectric.buildActivity(WithDrawActivity.class, intent).setup().get();
    }

    private void fill(int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    private void fillAndConfirm(String code) {
        fill(R.id.bank_name_edittext, "农业银行");
        fill(R.id.bank_card_edittext, "6228480000000001");
        fill(R.id.account_name_edittext, "张三");
        fill(R.id.amount_edittext, "100");
        fill(R.id.sms_code_edittext, code);
        UserDetailActivityTest.tap(activity, "确认转出");
    }

    @Test
    public void balanceScreenShowsTheMoney() {
        AccountBalanceActivity a = Robolectric.buildActivity(AccountBalanceActivity.class).setup().get();
        // The pattern accepts 500, 500.0 or 500.00, so the float's formatting does not matter.
        Backend.waitUntil(() -> UserDetailActivityTest.text(a, R.id.balance_text).matches("账户余额：500(\\.0+)?元"));
    }

    @Test
    public void withdrawsWithTheSmsCodeAndListsTheRecord() {
        activity.findViewById(R.id.request_verify_code_button).performClick();
        Backend.waitUntil(() -> server.lastSmsCode("13800000001") != null);
        // The code the stub recorded for the phone is the one typed in.
        fillAndConfirm(server.lastSmsCode("13800000001"));
        Backend.waitUntil(() -> activity.getString(R.string.msg_withdraw_success).equals(ShadowToast.getTextOfLatestToast()));
        // 500 - 100 leaves 400.0 shown after success.
        assertTrue(UserDetailActivityTest.text(activity, R.id.balance_text).endsWith("400.0元"));
        // The right button opens the withdraw records, and the intent it started builds that
        // screen.
        activity.rightButton.performClick();
        WithDrawRecordActivity records = Robolectric.buildActivity(WithDrawRecordActivity.class,
                shadowOf(activity).getNextStartedActivity()).setup().get();
        ListView list = (ListView) records.findViewById(R.id.refund_list);
        Backend.waitUntil(() -> list.getAdapter().getCount() > 0);
        TextView money = (TextView) list.getAdapter().getView(0, null, list).findViewById(R.id.account_record_money);
        // The first record shows the amount as -100.0, then its pending-review status on the next
        // line.
        assertTrue(money.getText().toString().startsWith("-100.0\n申请审核中"));
    }

    @Test
    public void refusesMissingFieldsAndAWrongCode() {
        // With every field empty, the first check reported is the bank name. With all fields
        // filled but the code, the code prompt appears.
        UserDetailActivityTest.tap(activity, "确认转出");
        assertEquals("请输入开卡银行名称", ShadowToast.getTextOfLatestToast());
        fillAndConfirm("");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        fillAndConfirm("000000");
        Backend.waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // A wrong code leaves the balance at 500.0.
        assertTrue(UserDetailActivityTest.text(activity, R.id.balance_text).endsWith("500.0元"));
    }
}
