/*
 * Tests LoginActivity against the stub backend: password login, field checks, QQ and Sina
 * sign-ins, and the screens it hands off to. The QQ and Sina paths are given an account through
 * Tencent.setAccount and UMServiceFactory.setAccount. tearDown() clears both accounts, so a test
 * that sets neither gets sign-ins with no account. QNZApplication.isLoggedIn is static shared
 * state, so setUp() resets it before each test. returnedUser() requires RESULT_OK and reads the
 * "user" parcelable the screen returns. logIn() is public so tests of other screens can start from
 * a logged-in app.
 */
package com.priritec.qunongzhuang.ui;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.graphics.*;
import android.os.*;
import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.application.*;
import com.priritec.qunongzhuang.entry.*;
import com.priritec.qunongzhuang.navigation.user.*;
import com.priritec.qunongzhuang.testing.*;
import com.tencent.tauth.*;
import com.umeng.socialize.controller.*;
import org.json.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    /** Logs in through the app's own login screen; other screens' tests start from here. */
    public static LoginActivity logIn(String name, String pwd) {
        // setup() runs the activity through create, start and resume so its buttons take clicks.
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        ((EditText) a.findViewById(R.id.login_phone)).setText(name);
        ((EditText) a.findViewById(R.id.login_pwd)).setText(pwd);
        a.findViewById(R.id.login).performClick();
        // A successful login finishes the screen, so finishing is the signal that the HTTP round
        // trip is done.
        Backend.waitUntil(a::isFinishing);
        return a;
    }

    @Before
    public void setUp() {
        Backend.start();
        // Clears a login left over from an earlier test in the same JVM; the failure tests assert
        // it stays false.
        QNZApplication.isLoggedIn = false;
    }

    @After
    public void tearDown() {
        Tencent.setAccount(null);
        UMServiceFactory.setAccount(null);
    }

    private static User returnedUser(Activity a) {
        ShadowActivity s = shadowOf(a);
        // The result code is checked first, since a cancelled or failed login returns no user.
        assertEquals(Activity.RESULT_OK, s.getResultCode());
        return s.getResultIntent().getParcelableExtra("user");
    }

    @Test
    public void logsInWithNameAndPasswordAndReturnsTheUser() {
        LoginActivity a = logIn("13900000002", "abc123");
        // Text luminance below 0.5 means the phone field's text colour is dark.
        assertTrue(Color.luminance(((EditText) a.findViewById(R.id.login_phone)).getCurrentTextColor()) < 0.5f);
        assertEquals("lisi", returnedUser(a).getUser_name());
        assertTrue(QNZApplication.isLoggedIn);
        SharedPreferences prefs = a.getSharedPreferences("user", 0);
        // The login is expected to persist the name, the password and the returned user name under
        // the "user" preferences.
        assertEquals("13900000002", prefs.getString("login_name", ""));
        assertEquals("abc123", prefs.getString("pwd", ""));
        assertEquals("lisi", prefs.getString("username", ""));
    }

    @Test
    public void refusesEmptyFieldsAndAWrongPassword() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login).performClick();
        // With both fields empty, only the name prompt shows; the password is not checked yet.
        assertEquals(a.getString(R.string.login_name), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.login_phone)).setText("zhangsan");
        a.findViewById(R.id.login).performClick();
        // With a name but no password, the password prompt shows, again without any request.
        assertEquals(a.getString(R.string.password_required), ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.login_pwd)).setText("wrong");
        a.findViewById(R.id.login).performClick();
        // The wrong password is refused by the server, so the toast arrives later and is polled
        // for.
        Backend.waitUntil(() -> "登录失败：用户名或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
        assertFalse(QNZApplication.isLoggedIn);
    }

    @Test
    public void qqSignInLogsInItsAccount() throws Exception {
        // org.json accepts the unquoted keys and single-quoted values in this literal.
        Tencent.setAccount(new JSONObject("{openid:'QQOPENID0003',access_token:'t',pay_token:'p',nickname:'wangwu'}"));
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login_qq).performClick();
        Backend.waitUntil(a::isFinishing);
        assertEquals("wangwu", returnedUser(a).getUser_name());
        // A QQ login is expected to take the nickname as the login name and to use the fixed
        // password shown.
        assertEquals("wangwu", QNZApplication.loginName);
        assertEquals("888888", QNZApplication.password);
    }

    @Test
    public void sinaSignInLogsInANewAccount() {
        Bundle account = new Bundle();
        account.putString("uid", "SINA42");
        account.putString("access_token", "sinatoken");
        UMServiceFactory.setAccount(account);
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.login_sina).performClick();
        Backend.waitUntil(a::isFinishing);
        // For this Sina account, the test expects the returned user name to equal the access
        // token.
        assertEquals("sinatoken", returnedUser(a).getUser_name());
        assertTrue(QNZApplication.isLoggedIn);
    }

    @Test
    public void cancelledSignInsStayLoggedOut() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        // No account is set, so both sign-ins are expected to end without logging in.
        a.findViewById(R.id.login_qq).performClick();
        a.findViewById(R.id.login_sina).performClick();
        // Runs any posted callbacks so a late login could not slip past the assertions.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.isFinishing());
        assertFalse(QNZApplication.isLoggedIn);
    }

    @Test
    public void signUpRecoveryAndQuickLoginPassTheirUserBack() {
        LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
        a.findViewById(R.id.sign_sign_up).performClick();
        Intent signUp = shadowOf(a).getNextStartedActivity();
        // Sign-up and password recovery open a screen that is told apart by the "type" extra, 0
        // for sign-up and 1 for recovery.
        assertEquals(0, signUp.getIntExtra("type", -1));
        a.findViewById(R.id.forget_password).performClick();
        assertEquals(1, shadowOf(a).getNextStartedActivity().getIntExtra("type", -1));
        a.findViewById(R.id.quick_login).performClick();
        Intent quick = shadowOf(a).getNextStartedActivity();
        assertEquals(QuickLoginActivity.class.getName(), quick.getComponent().getClassName());
        User user = new User();
        user.setUser_name("13800000001");
        // The quick-login result is delivered straight to the screen, which is expected to pass
        // the same user back and finish.
        shadowOf(a).receiveResult(quick, Activity.RESULT_OK, new Intent().putExtra("user", user));
        assertTrue(a.isFinishing());
        assertEquals("13800000001", returnedUser(a).getUser_name());
    }
}
