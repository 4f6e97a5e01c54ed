/*
 * Tests SMS-code login against a stub backend. setUp clears the logged-in flag, enters a phone
 * number, requests a code and waits until the stub has recorded one for that number, so each test
 * starts with a code available. One test logs in with that code; the other uses a code that
 * differs from it.
 */
package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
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
public class QuickLoginActivityTest {
    private StubServer server;
    private QuickLoginActivity activity;

    @Before
    public void setUp() {
        server = Backend.start();
        QNZApplication.isLoggedIn = false;
        activity = Robolectric.buildActivity(QuickLoginActivity.class).setup().get();
        ((EditText) activity.findViewById(R.id.phone_edittext)).setText("13800000001");
        activity.findViewById(R.id.send_code_button).performClick();
        Backend.waitUntil(() -> server.lastSmsCode("13800000001") != null);
    }

    private void logInWith(String code) {
        ((EditText) activity.findViewById(R.id.code_edittext)).setText(code);
        activity.findViewById(R.id.login_button).performClick();
    }

    @Test
    public void logsInWithTheSmsCode() {
        logInWith(server.lastSmsCode("13800000001"));
        Backend.waitUntil(activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        User user = shadowOf(activity).getResultIntent().getParcelableExtra("user");
        assertEquals("zhangsan", user.getUser_name());
        assertTrue(QNZApplication.isLoggedIn);
        // Logging in by SMS still leaves the account password stored in the user preferences.
        assertEquals("123456", activity.getSharedPreferences("user", 0).getString("pwd", ""));
    }

    @Test
    public void refusesAWrongCode() {
        String code = server.lastSmsCode("13800000001");
        // Any code unequal to the real one will do; 111111 is used only when the real code is
        // itself 000000.
        logInWith(code.equals("000000") ? "111111" : "000000");
        Backend.waitUntil(() -> String.valueOf(ShadowToast.getTextOfLatestToast()).startsWith("验证失败"));
        assertFalse(activity.isFinishing());
        assertFalse(QNZApplication.isLoggedIn);
    }
}
