/*
 * Tests binding and unbinding a Sina account on ShareActivity. UMServiceFactory.setAccount decides
 * what authorization yields: a bundle with a uid succeeds, and null leaves the account unbound.
 * reset clears that account and the stored Sina authorization around every test. tapSina clicks
 * the Sina row and returns the status label, and answerUnbind presses one button of the unbind
 * confirmation dialog.
 */
package com.priritec.qunongzhuang.navigation.my;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.*;
import com.priritec.qunongzhuang.*;
import com.umeng.socialize.bean.*;
import com.umeng.socialize.controller.*;
import com.umeng.socialize.utils.*;
import org.junit.*;
import org.junit.runner.*;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class ShareActivityTest {

    @Before
    @After
    public void reset() {
        UMServiceFactory.setAccount(null);
        OauthHelper.remove(null, SHARE_MEDIA.SINA);
    }

    private static String tapSina(ShareActivity a) {
        a.findViewById(R.id.id_sina).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        return UserDetailActivityTest.text(a, R.id.tv_sina_status);
    }

    private static void answerUnbind(int button) {
        ((AlertDialog) ShadowAlertDialog.getLatestDialog()).getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bindsAndUnbindsSina() {
        Bundle account = new Bundle();
        account.putString("uid", "SINA42");
        UMServiceFactory.setAccount(account);
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        // Before the row is tapped, the label shows unbound even though an account is set, because
        // authorization only starts on the tap.
        assertEquals(a.getString(R.string.unbind), UserDetailActivityTest.text(a, R.id.tv_sina_status));
        assertEquals(a.getString(R.string.bound), tapSina(a));
        // The preference stores the string resource id itself, not its text.
        assertEquals(R.string.bound, a.getSharedPreferences("share", 0).getInt("SINA", 0));
        tapSina(a);
        // A negative answer keeps the binding. The positive answer below unbinds and stores the
        // unbind resource id.
        answerUnbind(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(a.getString(R.string.bound), UserDetailActivityTest.text(a, R.id.tv_sina_status));
        tapSina(a);
        answerUnbind(DialogInterface.BUTTON_POSITIVE);
        assertEquals(a.getString(R.string.unbind), UserDetailActivityTest.text(a, R.id.tv_sina_status));
        assertEquals(R.string.unbind, a.getSharedPreferences("share", 0).getInt("SINA", 0));
    }

    @Test
    public void cancelledAuthorizationStaysUnbound() {
        ShareActivity a = Robolectric.buildActivity(ShareActivity.class).setup().get();
        assertEquals(a.getString(R.string.unbind), tapSina(a));
    }
}
