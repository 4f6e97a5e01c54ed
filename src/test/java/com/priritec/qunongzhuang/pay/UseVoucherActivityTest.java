/*
 * Opens the voucher screen with no extras and checks its title.
 */
package com.priritec.qunongzhuang.pay;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class UseVoucherActivityTest {

    @Test
    public void screenOpensUnderItsTitle() {
        UseVoucherActivity activity = Robolectric.buildActivity(UseVoucherActivity.class).setup().get();
        assertEquals("使用代金券", activity.titleView.getText().toString());
    }
}
