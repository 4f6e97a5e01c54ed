/*
 * Exercises the group-buy order screens against a stub backend, logging in before each test and
 * keeping the returned StubServer so its state can be called or read. The helpers wait for data
 * instead of assuming it: tab waits for a list fragment to reach a row count, detail builds the
 * order detail screen and waits for its order and goods list, and goodsRow returns the first goods
 * row. Screens are chained by reading the intent one activity started and building the next from
 * it. Results are fed back with receiveResult.
 */
package com.priritec.qunongzhuang.navigation.user;

import static com.priritec.qunongzhuang.navigation.user.After.list;
import static com.priritec.qunongzhuang.navigation.user.After.started;
import static com.priritec.qunongzhuang.navigation.user.After.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;

import com.alipay.sdk.app.PayTask;
import com.google.gson.JsonObject;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CouponList;
import com.priritec.qunongzhuang.pay.PayOrderActivity;
import com.priritec.qunongzhuang.pay.PayTesting;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.ExpressActivity;

import java.lang.reflect.Field;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;
import unnamed.OrderListFragment;

/** Group-buy orders: tabs and delete, detail with pay, tracking, receipt, review and refund. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
    private StubServer server;

    @Before
    public void setUp() {
        // After.login returns the stub server, so this class does not start one separately.
        server = After.login();
    }

    /**
     * Waiting on the exact row count both lets the load finish and asserts it; the fragment is not
     * returned until the count matches.
     */
    private static OrderListFragment tab(GrouponListActivity a, int i, int rows) {
        OrderListFragment f = a.fragments.get(i);
        Backend.waitUntil(() -> f.getGoods().size() == rows);
        return f;
    }

    private static GrouponOrderDetailActivity detail(Intent intent) {
        GrouponOrderDetailActivity a = Robolectric.buildActivity(GrouponOrderDetailActivity.class, intent).setup().get();
        // Both orderDetail and the goods list are checked so that goodsRow has a row to read.
        Backend.waitUntil(() -> a.orderDetail != null && !GrouponOrderDetailActivity.getGoodsList(a).isEmpty());
        return a;
    }

    private static View goodsRow(GrouponOrderDetailActivity a) {
        return list(a.getWindow().getDecorView(), R.id.lv_order_item).getChildAt(0);
    }

    @Test
    public void tabsShowAllUnpaidAndPaidOrdersAndOpenOne() {
        GrouponListActivity a = Robolectric.buildActivity(GrouponListActivity.class).setup().get();
        // The all tab holds 3 orders, the paid tab 2 and the unpaid tab 1, which adds up: 1 + 2 =
        // 3.
        tab(a, 0, 3);
        tab(a, 2, 2);
        OrderListFragment unpaid = tab(a, 1, 1);
        ListView lv = list(unpaid.getView(), R.id.listview);
        assertEquals("密云有机小米", text(lv.getChildAt(0), R.id.grouponorder_list_all_item_name));
        assertEquals("未付款", text(lv.getChildAt(0), R.id.grouponorder_list_all_item_state));
        // Clicking the unpaid row opens the detail of order 1003, and its pay button passes the id
        // as an int extra.
        lv.performItemClick(lv.getChildAt(0), 0, 0);
        GrouponOrderDetailActivity d = detail(started(a, GrouponOrderDetailActivity.class));
        d.findViewById(R.id.topay_btn).performClick();
        Intent pay = started(d, PayOrderActivity.class);
        assertEquals(1003, pay.getIntExtra("order_id", 0));
        PayOrderActivity p = Robolectric.buildActivity(PayOrderActivity.class, pay).setup().get();
        Backend.waitUntil(() -> list(p.getWindow().getDecorView(), R.id.goods_list).getCount() > 0);
        // Payment success is switched on for PayTask only around the button press and switched off
        // right after, so the flag does not carry over.
        PayTask.setPaid(true);
        p.rightButton.performClick();
        // Result code 100 is what the pay screen sets on success. The same code is then given to
        // the detail screen, which hides its pay button in response.
        Backend.waitUntil(() -> shadowOf(p).getResultCode() == 100);
        PayTask.setPaid(false);
        shadowOf(d).receiveResult(pay, 100, null);
        Backend.waitUntil(() -> d.findViewById(R.id.topay_btn).getVisibility() == View.GONE);
    }

    @Test
    public void editModeDeletesTheCheckedOrder() {
        GrouponListActivity a = Robolectric.buildActivity(GrouponListActivity.class).setup().get();
        OrderListFragment all = tab(a, 0, 3);
        // The edit button must be visible and lie wholly right of the title, with its left edge at
        // or past the title's x plus width.
        assertTrue(a.rightButton.isShown() && a.rightButton.getLeft() >= a.titleView.getX() + a.titleView.getWidth());
        // Pressing the right button puts the all tab into edit mode, where a row click checks the
        // row and the delete label counts checked rows.
        a.rightButton.performClick();
        ListView lv = list(all.getView(), R.id.listview);
        // The row holding order 1003 is found by scanning getGoods rather than assuming its
        // position.
        int row = 0;
        while (!"1003".equals(all.getGoods().get(row).getOrder_id())) row++;
        lv.performItemClick(lv.getChildAt(row), row, row);
        assertEquals("删除(1)", text(all.getView(), R.id.cmd_delete_orders));
        all.getView().findViewById(R.id.cmd_delete_orders).performClick();
        // The reason picker is a DialogFragment found by its tag once pending transactions run.
        // Choosing the duplicate-order reason and submitting sends the delete.
        After.settle(() -> all.getFragmentManager().findFragmentByTag("OptionDeleteOrderDialog") != null);
        View reasons = ((DialogFragment) all.getFragmentManager().findFragmentByTag("OptionDeleteOrderDialog")).getDialog().getWindow().getDecorView();
        reasons.findViewById(R.id.report_reason_duplicate_order_radio).performClick();
        reasons.findViewById(R.id.report_reason_submit_btn).performClick();
        // The all tab drops from 3 to 2 and leaves edit mode. A freshly built list then confirms
        // the stub removed 1003 as well, leaving the unpaid tab empty.
        Backend.waitUntil(() -> all.getGoods().size() == 2 && !all.editMode);
        GrouponListActivity again = Robolectric.buildActivity(GrouponListActivity.class).setup().get();
        Backend.waitUntil(() -> again.fragments.get(1).getGoods().isEmpty() && again.fragments.get(0).getGoods().size() == 2);
    }

    @Test
    public void tappingTheLoadingMoreRowOfAFullPageDoesNothing() throws Exception {
        // Seven checkouts of goods 101 add to the 3 existing orders, so the all tab reaches 10
        // rows, a full page.
        for (int i = 0; i < 7; i++)
            PayTesting.call(server, "app_done_cart", "cartdata", "[{\"goods_id\":101,\"num\":1}]");
        GrouponListActivity a = Robolectric.buildActivity(GrouponListActivity.class).setup().get();
        ListView lv = list(tab(a, 0, 10).getView(), R.id.listview);
        // Adapter position 10 is one past the last order, the loading-more row. It is built with
        // getView instead of read from the laid-out children, and clicking it must start nothing.
        lv.performItemClick(lv.getAdapter().getView(10, null, lv), 10, 10);
        assertNull(shadowOf(a).getNextStartedActivity());
    }

    @Test
    public void shippedGoodsAreTrackedThenReceivedAndReviewed() {
        // Order 1001 is shipped, so its pay button is gone and its goods row names the courier.
        GrouponOrderDetailActivity a = detail(new Intent().putExtra("order_id", "1001"));
        assertEquals("订单号：202400001001", text(a.getWindow().getDecorView(), R.id.order_num));
        assertEquals(View.GONE, a.findViewById(R.id.topay_btn).getVisibility());
        assertEquals("快递公司：顺丰速运", text(goodsRow(a), R.id.userOrders_orderKD_gs_tv));
        goodsRow(a).findViewById(R.id.userOrders_orderKD_wl_tv).performClick();
        // The tracking link opens the express screen. Its web view must load the track page with
        // the courier code and waybill number as query parameters.
        ExpressActivity track = Robolectric.buildActivity(ExpressActivity.class, started(a, ExpressActivity.class)).setup().get();
        android.webkit.WebView page = track.findViewById(R.id.expandlist_web);
        Backend.waitUntil(() -> shadowOf(page).getLastLoadedUrl() != null);
        assertTrue(shadowOf(page).getLastLoadedUrl().endsWith("/kuaidi100/track.html?com=shunfeng&nu=SF1000005001"));

        goodsRow(a).findViewById(R.id.order_confirmKD_bt).performClick();
        // Confirming receipt pops an alert and marks the first goods as arrived with is_arrival
        // "1", after which the refund text shows.
        Backend.waitUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null
                && "1".equals(GrouponOrderDetailActivity.getGoodsList(a).get(0).getIs_arrival()));
        assertEquals(View.VISIBLE, goodsRow(a).findViewById(R.id.order_confirm_refund_tv).getVisibility());
        // The main looper is idled after showLoading so the loading dialog's view exists before
        // its tip text is read.
        GrouponOrderDetailActivity.showLoading(a, "付款中");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("付款中", text(a.loadingDialog.getView(), R.id.tip_message));
        // The alert's positive button leads to the review screen for goods 104.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        assertEquals("104", started(a, EvaluateActivity.class).getStringExtra("id"));
    }

    @Test
    public void trackingListsStepsUnknownNumberShowsNothing() {
        // With an empty courier code, a known number yields 3 steps. The result is cached in the
        // express preferences, prefixed by the number and a colon. An unknown number shows the
        // no-data view instead.
        ExpressActivity json = Robolectric.buildActivity(ExpressActivity.class, new Intent().putExtra("com", "").putExtra("num", "SF1000005001")).setup().get();
        ListView steps = json.findViewById(R.id.expandlist);
        Backend.waitUntil(() -> steps.getAdapter() != null && steps.getAdapter().getCount() == 3);
        assertTrue(steps.getAdapter().getItem(0).toString().contains("派送中"));
        assertTrue(json.getSharedPreferences("express", 0).getString("expressresult", "").startsWith("SF1000005001:"));
        ExpressActivity none = Robolectric.buildActivity(ExpressActivity.class, new Intent().putExtra("com", "").putExtra("num", "NOPE1")).setup().get();
        Backend.waitUntil(() -> none.findViewById(R.id.rl_express_not_data).getVisibility() == View.VISIBLE);
    }

    /**
     * The submit control is taken to be the last child of the form that holds the reason field.
     */
    private static void refund(RefundActivity r, String reason) {
        EditText edit = r.findViewById(R.id.reason_edit);
        edit.setText(reason);
        ViewGroup form = (ViewGroup) edit.getParent();
        form.getChildAt(form.getChildCount() - 1).performClick();
    }

    /** zhangsan's coupon as the stub keeps it (no request shows the stored refund reason). */
    private JsonObject storedCoupon() throws Exception {
        // The stored refund reason is read from the stub's private st object by reflection, taking
        // the first entry of its coupons array.
        Field state = StubServer.class.getDeclaredField("st");
        state.setAccessible(true);
        return ((JsonObject) state.get(server)).getAsJsonArray("coupons").get(0).getAsJsonObject();
    }

    @Test
    public void unusedCouponIsRefundedOnceWithAReason() throws Exception {
        GrouponOrderDetailActivity a = detail(new Intent().putExtra("order_id", "1002"));
        // Order 1002 carries an unused coupon. Its refund button passes the coupon list, whose
        // first password is checked.
        goodsRow(a).findViewById(R.id.order_refund_bt).performClick();
        Intent next = started(a, RefundActivity.class);
        assertEquals("382910475612", next.<CouponList>getParcelableArrayListExtra("couponlist").get(0).getPassword());
        RefundActivity r = Robolectric.buildActivity(RefundActivity.class, next).setup().get();
        assertEquals("现金： 168.0", text(r.getWindow().getDecorView(), R.id.cash_text));
        // An empty reason is refused with a toast.
        refund(r, "");
        assertEquals("亲，请简要描述一下退款理由吧", ShadowToast.getTextOfLatestToast());
        // The ampersand in the reason shows the text reaches the stub whole, not cut where a
        // request parameter separator would split it.
        refund(r, "行程有变&改期");
        Backend.waitUntil(r::isFinishing);
        assertEquals("退款已受理，请您耐心等候", ShadowToast.getTextOfLatestToast());
        assertEquals("行程有变&改期", storedCoupon().get("refund_reason").getAsString());
        // Building a second refund screen from the same intent and submitting again is turned down
        // with an already-refunded message.
        RefundActivity again = Robolectric.buildActivity(RefundActivity.class, next).setup().get();
        refund(again, "行程有变");
        Backend.waitUntil(again::isFinishing);
        assertTrue(ShadowToast.getTextOfLatestToast().contains("已退款"));
    }
}
