package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The profile's vouchers, lottery, every-day recommend and merchant info lists. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    private static View row(Activity a, int listId, int position) {
        ListView lv = a.findViewById(listId);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv.getChildAt(position);
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void vouchersShowMoneyNameAndDeadline() {
        MyVoucherActivity a = Robolectric.buildActivity(MyVoucherActivity.class).setup().get();
        Backend.waitUntil(() -> MyVoucherActivity.getVouchers(a).size() == 2);
        View first = row(a, R.id.list_view, 0);
        assertEquals("50", text(first, R.id.textview_big_money));
        assertEquals("民宿满减券", text(first, R.id.textview_name));
        assertTrue(text(first, R.id.textview_end_time).endsWith("2030-12-31"));
    }

    @Test
    public void lotteryShowsTitleAndSerial() {
        MyLotteryActivity a = Robolectric.buildActivity(MyLotteryActivity.class).setup().get();
        Backend.waitUntil(() -> a.getLotteries().size() > 0);
        View first = row(a, R.id.lottery_list_view, 0);
        assertEquals("樱桃采摘节抽奖", text(first, R.id.lottery_title));
        assertEquals("LT00012345", text(first, R.id.lottery_serial));
    }

    @Test
    public void recommendLoadsForTheCityAndIsEmptyElsewhere() {
        QNZApplication app = (QNZApplication) RuntimeEnvironment.getApplication();
        app.setCityId(18);
        EveryDayRecommendActivity a = Robolectric.buildActivity(EveryDayRecommendActivity.class).setup().get();
        LoadingView loading = EveryDayRecommendActivity.getLoadingView(a);
        Backend.waitUntil(() -> loading.state == LoadingView.STATE_STOP);
        assertEquals(a.contentView, ((android.view.ViewGroup) a.findViewById(R.id.content_container)).getChildAt(0));
        app.setCityId(99999);
        EveryDayRecommendActivity b = Robolectric.buildActivity(EveryDayRecommendActivity.class).setup().get();
        Backend.waitUntil(() -> EveryDayRecommendActivity.getLoadingView(b).state == LoadingView.STATE_EMPTY);
    }

    @Test
    public void merchantInfoListShowsItsHeaderAndRows() {
        MerchantInfoListActivity a = Robolectric.buildActivity(MerchantInfoListActivity.class).setup().get();
        ListView lv = (ListView) a.contentView;
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        assertEquals("34家可用", ((TextView) lv.getChildAt(0)).getText().toString());
        assertEquals(11, lv.getAdapter().getCount());
        assertTrue(a.ptrLayout != null);
    }
}
