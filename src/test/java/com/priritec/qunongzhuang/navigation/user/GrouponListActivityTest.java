package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.OrderGoods;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.OrderListFragment;

@RunWith(RobolectricTestRunner.class)
public class GrouponListActivityTest {
    private GrouponListActivity a;

    @Before
    public void setUp() {
        AfterLogin.zhangsan();
        a = Robolectric.buildActivity(GrouponListActivity.class).setup().get();
    }

    private OrderListFragment tab(int i, int rows) {
        OrderListFragment f = a.fragments.get(i);
        Backend.waitUntil(() -> f.getGoods().size() == rows);
        return f;
    }

    private static ListView list(OrderListFragment f) {
        ListView lv = f.getView().findViewById(R.id.listview);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv;
    }

    @Test
    public void tabsShowAllUnpaidAndPaidOrders() {
        tab(0, 3);
        OrderListFragment unpaid = tab(1, 1);
        tab(2, 2);
        assertEquals("密云有机小米", unpaid.getGoods().get(0).getName());
        TextView state = list(unpaid).getChildAt(0).findViewById(R.id.grouponorder_list_all_item_state);
        assertEquals("未付款", state.getText().toString());
        ListView paid = list(a.fragments.get(2));
        paid.performItemClick(paid.getChildAt(0), 0, 0);
        assertEquals(GrouponOrderDetailActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void editModeDeletesTheCheckedOrder() {
        OrderListFragment all = tab(0, 3);
        a.rightButton.performClick();
        assertTrue(all.editMode);
        ListView lv = list(all);
        int row = 0;
        while (!"1003".equals(all.getGoods().get(row).getOrder_id())) row++;
        lv.performItemClick(lv.getChildAt(row), row, row);
        View delete = all.getView().findViewById(R.id.cmd_delete_orders);
        assertEquals("删除(1)", ((TextView) delete).getText().toString());
        delete.performClick();
        AfterLogin.settle(() -> all.getFragmentManager().findFragmentByTag("OptionDeleteOrderDialog") != null);
        DialogFragment reasons = (DialogFragment) all.getFragmentManager().findFragmentByTag("OptionDeleteOrderDialog");
        reasons.getDialog().findViewById(R.id.report_reason_duplicate_order_radio).performClick();
        reasons.getDialog().findViewById(R.id.report_reason_submit_btn).performClick();
        Backend.waitUntil(() -> all.getGoods().size() == 2);
        for (OrderGoods g : all.getGoods()) assertTrue(!"1003".equals(g.getOrder_id()));
        assertTrue(!all.editMode);
        GrouponListActivity again = Robolectric.buildActivity(GrouponListActivity.class).setup().get();
        Backend.waitUntil(() -> again.fragments.get(1).getGoods().isEmpty() && again.fragments.get(0).getGoods().size() == 2);
    }
}
