/*
 * Tests Sina binding and one-key sharing on the share screen. UMServiceFactory.setAccount controls
 * binding: with an account, ticking the Sina box binds it and the box stays checked, and sharing
 * then begins. Without an account, the box stays unchecked and sharing warns that nothing was
 * chosen.
 */
package com.priritec.qunongzhuang.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.widget.CheckBox;

import com.priritec.qunongzhuang.R;
import com.umeng.socialize.controller.UMServiceFactory;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class OneKeyShareActivityTest {

    @After
    public void signOut() {
        // The account is static, so it is cleared after each test.
        UMServiceFactory.setAccount(null);
    }

    private OneKeyShareActivity open() {
        return Robolectric.buildActivity(OneKeyShareActivity.class).setup().get();
    }

    @Test
    public void bindSinaThenShareToIt() {
        Bundle account = new Bundle();
        account.putString("uid", "5501");
        // With an account available, the Sina binding succeeds.
        UMServiceFactory.setAccount(account);
        OneKeyShareActivity activity = open();
        CheckBox sina = activity.findViewById(R.id.share_sina_sw);
        assertFalse(sina.isChecked());

        sina.performClick();
        // Binding finishes on the main looper, so the box is only checked after it runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(sina.isChecked());

        activity.findViewById(R.id.share_type_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // "share start" is the toast that shows sharing began.
        assertEquals("share start", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void cancelledBindingLeavesNothingToShare() {
        OneKeyShareActivity activity = open();
        CheckBox sina = activity.findViewById(R.id.share_sina_sw);
        sina.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // With no account, the box drops back to unchecked.
        assertFalse(sina.isChecked());

        activity.findViewById(R.id.share_type_button).performClick();
        // With no target chosen, sharing only warns.
        assertEquals("什么都没选，小团也不知道该分享给谁呀", ShadowToast.getTextOfLatestToast());
    }
}
