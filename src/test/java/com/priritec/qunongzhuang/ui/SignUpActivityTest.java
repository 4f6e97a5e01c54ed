/*
 * Checks the sign-up screen (type 0) and the password-reset screen (type 1), both of which need an
 * SMS code sent by the stub server. open fills in the phone and password, asks for the code and
 * waits for the success toast. submit then types a code and presses submit. Each test takes the
 * real code from server.lastSmsCode, except where it needs a wrong one. After success the tests
 * check the result intent, the static login state in QNZApplication, the saved password, and that
 * a later login works.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.application.*;
import com.priritec.qunongzhuang.entry.*;
import com.priritec.qunongzhuang.testing.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stubserver.*;

@RunWith(RobolectricTestRunner.class)
public class SignUpActivityTest {
    /**
     * Holds the server started for this test, used to read the SMS code it last sent to a number.
     */
    private StubServer server;

    @Before
    public void setUp() {
        server = Backend.start();
        // isLoggedIn is static on QNZApplication, so it is cleared here to make each test start
        // logged out.
        QNZApplication.isLoggedIn = false;
    }

    /**
     * The code must be requested before submitting, and the method only returns once the success
     * toast shows the request went through.
     */
    private SignUpActivity open(int type, String mobile, String password) {
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class, new Intent().putExtra("type", type)).setup().get();
        ((EditText) a.findViewById(R.id.phone)).setText(mobile);
        ((EditText) a.findViewById(R.id.password)).setText(password);
        a.findViewById(R.id.verify_code).performClick();
        Backend.waitUntil(() -> a.getString(R.string.get_verify_code_success).equals(ShadowToast.getTextOfLatestToast()));
        return a;
    }

    /**
     * Leaves the phone and password fields as open set them and only changes the code field.
     */
    private static void submit(SignUpActivity a, String code) {
        ((EditText) a.findViewById(R.id.confirm)).setText(code);
        a.findViewById(R.id.submit).performClick();
    }

    @Test
    public void signsUpWithTheSmsCodeAndLogsIn() {
        SignUpActivity a = open(0, "13700000009", "pa#ss99");
        submit(a, server.lastSmsCode("13700000009"));
        // A successful sign-up finishes the screen, and the result intent carries the new user.
        Backend.waitUntil(a::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        User user = shadowOf(a).getResultIntent().getParcelableExtra("user");
        assertEquals("13700000009", user.getUser_name());
        assertTrue(QNZApplication.isLoggedIn);
        // The password is kept in the "user" preferences under "pwd", and so it can be restored on
        // the next start.
        assertEquals("pa#ss99", a.getSharedPreferences("user", 0).getString("pwd", ""));
        LoginActivityTest.logIn("13700000009", "pa#ss99");
        // After the sign-up and the login, the password must appear in no request address the
        // backend saw.
        assertTrue(Backend.passwordsStayOutOfAddresses());
    }

    @Test
    public void resetsAForgottenPassword() {
        SignUpActivity a = open(1, "13800000001", "newpass");
        submit(a, server.lastSmsCode("13800000001"));
        Backend.waitUntil(a::isFinishing);
        // Reset shows its own toast and also stores the new password in the static
        // QNZApplication.password.
        assertEquals(a.getString(R.string.new_password_success), ShadowToast.getTextOfLatestToast());
        assertEquals("newpass", QNZApplication.password);
        // The reset leaves the app logged in, so the flag is cleared to make the next line a real
        // login with the new password.
        QNZApplication.isLoggedIn = false;
        assertEquals(Activity.RESULT_OK, shadowOf(LoginActivityTest.logIn("zhangsan", "newpass")).getResultCode());
        assertTrue(Backend.passwordsStayOutOfAddresses());
    }

    @Test
    public void refusesEmptyFieldsAndAWrongCode() {
        // Built with no extras, and submitted with every field empty, so the phone check is the
        // first to fail.
        SignUpActivity a = Robolectric.buildActivity(SignUpActivity.class).setup().get();
        a.findViewById(R.id.submit).performClick();
        assertEquals(a.getString(R.string.phone_number_required), ShadowToast.getTextOfLatestToast());
        a = open(0, "13700000008", "pass88");
        // An empty code is rejected locally, before any request is sent.
        submit(a, "");
        assertEquals(a.getString(R.string.verify_code_required), ShadowToast.getTextOfLatestToast());
        // Submits a code that can't be the real one: 111111 if the server sent 000000, otherwise
        // 000000.
        submit(a, server.lastSmsCode("13700000008").equals("000000") ? "111111" : "000000");
        Backend.waitUntil(() -> "注册失败：验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        // After a wrong code the screen stays open and the user stays logged out.
        assertFalse(a.isFinishing());
        assertFalse(QNZApplication.isLoggedIn);
    }
}
