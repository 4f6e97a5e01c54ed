/*
 * Tests the account detail screen and the screens it opens: the masked phone number, changing the
 * username with its checks, changing the password, and logging out. setUp starts the backend, logs
 * in, opens UserDetailActivity and waits for the name to load. rename goes from the name row to
 * ChangeUsernameActivity and submits a name, keeping the launch intent so the result can be
 * returned to the same request. text and tap are public static helpers that other test classes
 * reuse.
 */
package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import android.view.*;
import android.widget.*;
import com.priritec.qunongzhuang.*;
import com.priritec.qunongzhuang.application.*;
import com.priritec.qunongzhuang.navigation.user.*;
import com.priritec.qunongzhuang.pay.*;
import com.priritec.qunongzhuang.testing.*;
import com.priritec.qunongzhuang.ui.*;
import java.util.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;
import stubserver.*;

@RunWith(RobolectricTestRunner.class)
public class UserDetailActivityTest {
    private StubServer server;
    private UserDetailActivity detail;
    /**
     * Set by rename; renamesTheUser passes it to receiveResult as the request being answered.
     */
    private Intent renameIntent;

    @Before
    public void setUp() {
        server = Backend.start();
        LoginActivityTest.logIn("zhangsan", "123456");
        detail = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        Backend.waitUntil(() -> text(detail, R.id.id_nameView).equals("zhangsan"));
    }

    public static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the button a layout wires through android:onClick, found by its label. */
    public static void tap(Activity a, String label) {
        ArrayList<View> found = new ArrayList<>();
        // Collects every view whose text contains the label, ignoring case, and clicks the first.
        // If nothing matches, found.get(0) throws.
        a.getWindow().getDecorView().findViewsWithText(found, label, View.FIND_VIEWS_WITH_TEXT);
        found.get(0).performClick();
    }

    private ChangeUsernameActivity rename(String name) {
        detail.findViewById(R.id.id_nameItem).performClick();
        renameIntent = shadowOf(detail).getNextStartedActivity();
        ChangeUsernameActivity a = Robolectric.buildActivity(ChangeUsernameActivity.class, renameIntent).setup().get();
        assertEquals("zhangsan", ((EditText) a.findViewById(R.id.username)).getText().toString());
        ((EditText) a.findViewById(R.id.username)).setText(name);
        tap(a, "确认修改");
        return a;
    }

    @Test
    public void showsTheAccountWithAMaskedPhone() throws Exception {
        // An 11-digit number is shown with its first three and last four digits and four stars
        // between, while the full number is kept in the uinfo preferences.
        assertEquals("138****0001", text(detail, R.id.id_phoneView));
        assertEquals("13800000001", detail.getSharedPreferences("uinfo", 0).getString("phone", ""));
        // Changes the phone on the backend directly, so only a freshly opened detail screen that
        // fetches the account again can show it.
        PayTesting.call(server, "my_phone_number", "phone_tel", "13813812345");
        UserDetailActivity again = Robolectric.buildActivity(UserDetailActivity.class).setup().get();
        Backend.waitUntil(() -> "13813812345".equals(again.getSharedPreferences("uinfo", 0).getString("phone", "")));
        assertEquals("138****2345", text(again, R.id.id_phoneView));
    }

    @Test
    public void renamesTheUser() {
        ChangeUsernameActivity a = rename("zhang3");
        Backend.waitUntil(a::isFinishing);
        Intent result = shadowOf(a).getResultIntent();
        assertEquals("zhang3", result.getStringExtra("user_name"));
        shadowOf(detail).receiveResult(renameIntent, Activity.RESULT_OK, result);
        // After receiving the rename result, the detail screen sets its own result code to
        // REQUEST_USERNAME and stores the new name in the user preferences.
        assertEquals(UserDetailActivity.REQUEST_USERNAME, shadowOf(detail).getResultCode());
        assertEquals("zhang3", detail.getSharedPreferences("user", 0).getString("username", ""));
    }

    @Test
    public void refusesBadAndTakenNames() {
        // The first two names are rejected by local checks, one for the first character and one
        // for length, so their toasts appear synchronously. A taken name needs a backend answer,
        // hence the wait.
        rename("1abc");
        assertEquals("用户名应为中文或英文字母开头", ShadowToast.getTextOfLatestToast());
        rename("abc");
        assertEquals("用户名长度应为4-16个字符", ShadowToast.getTextOfLatestToast());
        ChangeUsernameActivity a = rename("lisi");
        Backend.waitUntil(() -> "修改失败，用户名已存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(a.isFinishing());
    }

    @Test
    public void changesThePassword() {
        detail.findViewById(R.id.btn_changePassword).performClick();
        ChangePwdActivity a = Robolectric.buildActivity(ChangePwdActivity.class, shadowOf(detail).getNextStartedActivity()).setup().get();
        ((EditText) a.findViewById(R.id.password_old)).setText("123456");
        ((EditText) a.findViewById(R.id.password_new)).setText("654321");
        ((EditText) a.findViewById(R.id.password_confirm)).setText("654320");
        // The confirmation differs from the new password, so the local mismatch toast is expected
        // before any request is made.
        tap(a, "确认修改");
        assertEquals("两次输入的密码不一样，请重新输入", ShadowToast.getTextOfLatestToast());
        ((EditText) a.findViewById(R.id.password_confirm)).setText("654321");
        tap(a, "确认修改");
        Backend.waitUntil(a::isFinishing);
        assertEquals("654321", a.getSharedPreferences("user", 0).getString("pwd", ""));
        // Clearing the flag makes logIn perform a real login, which succeeds only if the backend
        // accepted the new password.
        QNZApplication.isLoggedIn = false;
        LoginActivityTest.logIn("zhangsan", "654321");
        assertTrue(Backend.passwordsStayOutOfAddresses());
    }

    @Test
    public void logsOut() {
        tap(detail, "退出登录");
        AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
        assertEquals("取消", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(detail.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(detail).getResultCode());
        assertFalse(QNZApplication.isLoggedIn);
        // Logout leaves the password as an empty string rather than removing it; a removed key
        // would return the null default here.
        assertEquals("", detail.getSharedPreferences("user", 0).getString("pwd", null));
    }
}
