/*
 * Tests the dialog fragment that lists share targets: each test shows it with a title and
 * description, reads the targets from its RecyclerView, clicks one and then checks the log lines
 * it wrote. The account set through UMServiceFactory is a static call, so it outlives a test, and
 * signOut clears it after each one.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.os.Bundle;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ShareDialogFragmentTest {

    @After
    public void signOut() {
        UMServiceFactory.setAccount(null);
    }

    private RecyclerView show(Activity activity) {
        ShareDialogFragment dialog = new ShareDialogFragment();
        dialog.setTitle("趣农庄");
        dialog.setDescription("好去处");
        dialog.show(activity.getFragmentManager(), "share");
        // DialogFragment.show only commits a transaction, so the main looper must idle before
        // getDialog() returns a dialog whose views can be found.
        shadowOf(Looper.getMainLooper()).idle();
        return dialog.getDialog().findViewById(R.id.recycler_view);
    }

    private boolean logged(String text) {
        // Checks every log entry captured so far for the substring, so a matching message from any
        // earlier point in the same test counts.
        for (ShadowLog.LogItem item : ShadowLog.getLogs()) if (item.msg.contains(text)) return true;
        return false;
    }

    @Test
    public void sinaAuthorizesThenShares() {
        Bundle account = new Bundle();
        account.putString("uid", "5501");
        UMServiceFactory.setAccount(account);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        RecyclerView list = show(activity);
        // Without the Weixin package installed, the list holds only the Sina target.
        assertEquals(1, list.getAdapter().getItemCount());
        TextView sina = (TextView) list.getChildAt(0);
        assertEquals(activity.getString(R.string.sina), sina.getText().toString());

        sina.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("SINA平台分享成功"));
    }

    @Test
    public void weixinOffersTwoItemsAndCancelledShareFails() {
        PackageInfo weixin = new PackageInfo();
        weixin.packageName = "com.tencent.mm";
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        shadowOf(activity.getPackageManager()).installPackage(weixin);
        RecyclerView list = show(activity);
        // With com.tencent.mm installed the list grows to three entries, and the Weixin entries
        // take positions 0 and 1, so a click on child 0 shares through Weixin.
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals(activity.getString(R.string.share_weixin_friend), ((TextView) list.getChildAt(1)).getText().toString());

        list.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(logged("WEIXIN平台分享失败"));
        // The substring matches a success message from any platform, so this checks that nothing
        // reported success.
        assertFalse(logged("分享成功"));
    }
}
