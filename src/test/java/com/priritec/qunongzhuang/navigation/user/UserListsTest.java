/*
 * Checks the user's list screens after logging in against a stub backend: collection, other
 * group-buys, coupons, vouchers and lottery, daily recommendations, notices, hotel bookings and
 * merchant info. Each test builds a screen through open, which runs it to the resumed state. It
 * then waits for the data to reach an expected size before reading rows with the shared list and
 * text helpers. Clicks are checked by the intent they started. Some tests build a second copy of a
 * screen to show that a change reached the stub.
 */
package com.priritec.qunongzhuang.navigation.user;

import static com.priritec.qunongzhuang.navigation.user.After.list;
import static com.priritec.qunongzhuang.navigation.user.After.started;
import static com.priritec.qunongzhuang.navigation.user.After.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.customer.LoadingView;
import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;
import com.priritec.qunongzhuang.navigation.my.BookListActivity;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.InputStream;
import java.net.URL;

import unnamed.CollectionFragment;

/** Collection, coupons, vouchers, lottery, recommend, other group-buys, notices, bookings, merchants. */
@RunWith(RobolectricTestRunner.class)
public class UserListsTest {
    @Before
    public void setUp() {
        After.login();
    }

    /**
     * Generic over the activity type, so callers get the concrete screen back without a cast.
     */
    private static <T extends Activity> T open(Class<T> screen) {
        return Robolectric.buildActivity(screen).setup().get();
    }

    @Test
    public void collectionOpensAGoodsAndDeletesOneInEditMode() {
        CollectionFragment f = open(CollectionActivity.class).fragments.get(0);
        Backend.waitUntil(() -> f.getItems().size() == 2);
        ListView lv = list(f.getView(), R.id.listview_collects);
        String first = f.getItems().get(0).getDeal_id();
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        // The started detail intent carries the deal id as an int, so it is compared with the
        // parsed first deal_id.
        assertEquals(Integer.parseInt(first), started(f.getActivity(), ManorProductDetailActivity.class).getIntExtra("id", 0));
        // The long-click listener is called directly, selecting that row; the popup count reads 1.
        // Its delete leaves 2 - 1 = 1 item, which must differ from the first.
        lv.getOnItemLongClickListener().onItemLongClick(lv, lv.getChildAt(0), 0, 0);
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertEquals("1", text(menu.getContentView(), R.id.textview_selected_count));
        menu.getContentView().findViewById(R.id.button_delete).performClick();
        After.settle(() -> f.getItems().size() == 1 && !f.editMode);
        assertTrue(!first.equals(f.getItems().get(0).getDeal_id()));
    }

    @Test
    public void otherGroupBuysListOnBothTabs() {
        OtherGroupListActivity a = open(OtherGroupListActivity.class);
        // The second pager page is titled KTV, and both tabs then load 2 items each.
        assertEquals("KTV", ((ViewPager) a.findViewById(R.id.pager)).getAdapter().getPageTitle(1).toString());
        Backend.waitUntil(() -> a.tabs.get(0).getItems().size() == 2 && a.tabs.get(1).getItems().size() == 2);
    }

    @Test
    public void couponOpensItsQrCodeAndItsOrder() {
        MyCouponActivity a = open(MyCouponActivity.class);
        Backend.waitUntil(() -> a.getCoupons().size() == 1);
        ListView lv = list(a.getWindow().getDecorView(), R.id.coupon_list);
        assertEquals("雁栖湖农家院", text(lv.getChildAt(0), R.id.item_tickets_title));
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        MyCouponDetailActivity d = Robolectric.buildActivity(MyCouponDetailActivity.class, started(a, MyCouponDetailActivity.class)).setup().get();
        // The coupon password is shown in groups of four digits, 3829 1047 5612.
        assertEquals("我的农庄券：3829 1047 5612", text(d.getWindow().getDecorView(), R.id.password));
        // A bitmap in the QR image shows the code was drawn, and tapping its container opens order
        // 1002.
        assertNotNull(((BitmapDrawable) ((ImageView) d.findViewById(R.id.qrcode_bar)).getDrawable()).getBitmap());
        d.findViewById(R.id.qrcode_container).performClick();
        assertEquals("1002", started(d, GrouponOrderDetailActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void vouchersAndLotteryShowTheUsersEntries() {
        MyVoucherActivity v = open(MyVoucherActivity.class);
        Backend.waitUntil(() -> MyVoucherActivity.getVouchers(v).size() == 2);
        View first = list(v.getWindow().getDecorView(), R.id.list_view).getChildAt(0);
        // The first voucher row shows an amount of 50 and ends its validity text with the end
        // date.
        assertEquals("50", text(first, R.id.textview_big_money));
        assertTrue(text(first, R.id.textview_end_time).endsWith("2030-12-31"));
        MyLotteryActivity l = open(MyLotteryActivity.class);
        Backend.waitUntil(() -> l.getLotteries().size() == 1);
        assertEquals("LT00012345", text(list(l.getWindow().getDecorView(), R.id.lottery_list_view).getChildAt(0), R.id.lottery_serial));
        assertTrue(Backend.passwordsStayOutOfAddresses());
    }

    @Test
    public void recommendLoadsForTheCityAndIsEmptyElsewhere() {
        QNZApplication app = (QNZApplication) RuntimeEnvironment.getApplication();
        // City 18 loads two recommendations and stops. An unknown city, 99999, ends in the empty
        // state.
        app.setCityId(18);
        EveryDayRecommendActivity a = open(EveryDayRecommendActivity.class);
        Backend.waitUntil(() -> EveryDayRecommendActivity.getLoadingView(a).state == LoadingView.STATE_STOP);
        ListView lv = list(a.getWindow().getDecorView(), R.id.list_view);
        assertEquals(2, lv.getChildCount());
        View row = lv.getChildAt(0);
        // The four text fields of the first row are joined with spaces, so one comparison covers
        // name, brief, price and original price.
        assertEquals("柴锅炖鱼四人套餐 柴锅炖鱼+四个农家菜+主食 ￥168 ￥228", text(row, R.id.recommend_name) + " " + text(row, R.id.recommend_brief)
                + " " + text(row, R.id.recommend_price) + " " + text(row, R.id.recommend_origin_price));
        app.setCityId(99999);
        EveryDayRecommendActivity b = open(EveryDayRecommendActivity.class);
        Backend.waitUntil(() -> EveryDayRecommendActivity.getLoadingView(b).state == LoadingView.STATE_EMPTY);
    }

    @Test
    public void noticesAreListedAndClearedAll() {
        InformActivity a = open(InformActivity.class);
        Backend.waitUntil(() -> a.getMessages().size() == 2);
        View row = list(a.getWindow().getDecorView(), R.id.inform_list_view).getChildAt(0);
        // Either notice may come first, so the joined left and middle text is matched against
        // both.
        assertTrue((text(row, R.id.item_left_txt) + text(row, R.id.item_middle_txt)).matches(".*(订单发货通知|欢迎加入).*"));
        // The right button asks for confirmation before clearing. Reopening the screen still shows
        // empty, so the stub cleared the notices too.
        a.rightButton.performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        After.settle(() -> a.getMessages().isEmpty());
        assertEquals(LoadingView.STATE_EMPTY, InformActivity.getLoadingView(a).state);
        InformActivity again = open(InformActivity.class);
        Backend.waitUntil(() -> InformActivity.getLoadingView(again).state == LoadingView.STATE_EMPTY);
    }

    @Test
    public void unpaidAndPaidStaysSitOnTheirBookingTabs() throws Exception {
        for (String extra : new String[]{"", "&balance=1"}) {
            // Two hotel orders are placed directly through the stub URL built from the
            // qnz.base.url property, the second with balance=1. Each of the two booking tabs is
            // then expected to hold one row.
            try (InputStream in = new URL(System.getProperty("qnz.base.url") + "/sjmapi_app/index.php?act=hotelorder&email=zhangsan&pwd=123456&hotel_id=201"
                    + "&attr_id=301&number=1&ben_time=2030-05-06&end_time=2030-05-07&MobilePhone=13800000001" + extra).openStream()) {
                // Reading the whole body lets each request complete before the screen loads.
                in.readAllBytes();
            }
        }
        BookListActivity a = open(BookListActivity.class);
        for (int i = 0; i < 2; i++) {
            ListView lv = a.fragments.get(i).getView().findViewById(R.id.book_list);
            Backend.waitUntil(() -> lv.getAdapter() != null && lv.getAdapter().getCount() == 1);
        }
        ListView unpaid = list(a.fragments.get(0).getView(), R.id.book_list);
        // Booking rows show their title in the platform text1 view.
        assertEquals("古北水镇民宿·长城院", text(unpaid.getChildAt(0), android.R.id.text1));
        unpaid.performItemClick(unpaid.getChildAt(0), 0, 0);
        assertNotNull(started(a, HotelOrderMessengeActivity.class).getStringExtra("order_id"));
    }

    @Test
    public void merchantInfoListShowsItsHeaderAndRows() {
        MerchantInfoListActivity a = open(MerchantInfoListActivity.class);
        ListView lv = (ListView) a.contentView;
        lv.measure(0, 0);
        // A 3000-pixel-tall layout gives room for the header and rows, with child 0 being the
        // header text view.
        lv.layout(0, 0, 480, 3000);
        assertEquals("34家可用", ((android.widget.TextView) lv.getChildAt(0)).getText().toString());
        // The count of 11 comes from getAdapter, which for a ListView with a header view counts
        // that header too.
        assertEquals(11, lv.getAdapter().getCount());
        assertNotNull(a.ptrLayout);
    }
}
