package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.navigation.my.BookListActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The after-purchase screens are reached from the profile tab and its personal centre. */
@RunWith(RobolectricTestRunner.class)
public class ProfileReachTest {
    private static void opens(Activity table, int row, Class<?> screen) {
        table.findViewById(row).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next;
        while ((next = shadowOf(table).getNextStartedActivity()) != null
                && !screen.getName().equals(next.getComponent().getClassName())) ;
        assertEquals(screen.getName(), next == null ? null : next.getComponent().getClassName());
    }

    @Test
    public void profileRowsAndPersonalCentreOpenTheScreens() {
        AfterLogin.zhangsan();
        Activity table = Robolectric.buildActivity(TableActivity.class).setup().get();
        table.findViewById(R.id.profile).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opens(table, R.id.user_center_groupon, GrouponListActivity.class);
        opens(table, R.id.user_center_delivery, DeliveryListActivity.class);
        opens(table, R.id.user_center_collection, CollectionActivity.class);
        opens(table, R.id.user_center_xiaofei, MyCouponActivity.class);
        opens(table, R.id.user_center_book_list, BookListActivity.class);
        opens(table, R.id.part_one, InformActivity.class);
        table.findViewById(R.id.user_center_iamge).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        opens(table, R.id.ll_coupons, MyVoucherActivity.class);
        opens(table, R.id.rl_lucky, MyLotteryActivity.class);
        opens(table, R.id.rl_everydaycommon, EveryDayRecommendActivity.class);
        opens(table, R.id.ll_other_groupon, OtherGroupListActivity.class);
    }
}
