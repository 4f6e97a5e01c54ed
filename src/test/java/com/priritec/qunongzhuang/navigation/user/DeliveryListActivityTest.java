/*
 * Tests the delivery address list and the add/edit screen against a backend holding two addresses
 * for the logged-in user. open launches DeliveryListActivity in the given model (1 is the picking
 * mode) and waits until its deliveries list has the expected number of entries. saved submits
 * AddDeliveryActivity and returns the DeliveryEntry it sends back. Opening the list again after a
 * change confirms what the backend stored.
 */
package com.priritec.qunongzhuang.navigation.user;

import static com.priritec.qunongzhuang.navigation.user.After.list;
import static com.priritec.qunongzhuang.navigation.user.After.started;
import static com.priritec.qunongzhuang.navigation.user.After.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.Spinner;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.DeliveryEntry;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/** Delivery addresses: list, default, delete, pick for an order, add with regions, edit. */
@RunWith(RobolectricTestRunner.class)
public class DeliveryListActivityTest {
    @Before
    public void setUp() {
        After.login();
    }

    private static DeliveryListActivity open(int model, int rows) {
        DeliveryListActivity a = Robolectric.buildActivity(DeliveryListActivity.class, new Intent().putExtra("model", model)).setup().get();
        // rows is the expected count. A reopened list that reaches it also proves the backend
        // state, as open(0, 1) does after the delete.
        Backend.waitUntil(() -> a.deliveries.size() == rows);
        return a;
    }

    private static DeliveryEntry saved(AddDeliveryActivity a) {
        a.findViewById(R.id.delivery_submit).performClick();
        Backend.waitUntil(a::isFinishing);
        return shadowOf(a).getResultIntent().getParcelableExtra("delivery");
    }

    @Test
    public void setsADefaultThenDeletesAnAddress() {
        DeliveryListActivity a = open(0, 2);
        ListView lv = list(a.getWindow().getDecorView(), R.id.list_delivery);
        assertTrue(text(lv.getChildAt(0), R.id.deliveryListAddress).contains("雁栖镇柏崖厂村18号"));
        lv.getChildAt(1).findViewById(R.id.delivery_list_item_default).performClick();
        // Making row 1 the default clears the flag on row 0, so only one address is default at a
        // time.
        Backend.waitUntil(() -> a.deliveries.get(1).getIs_default() == 1 && a.deliveries.get(0).getIs_default() == 0);
        lv.getChildAt(0).findViewById(R.id.delete_delivery).performClick();
        Backend.waitUntil(() -> a.deliveries.size() == 1);
        // After row 0 is deleted, the address left has id 2, which shows the first row had a
        // different id.
        assertEquals(2, open(0, 1).deliveries.get(0).getId());
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        DeliveryListActivity a = open(1, 2);
        ListView lv = list(a.getWindow().getDecorView(), R.id.list_delivery);
        // Clicks position 1 with id 1 to select the second address, which the confirm button then
        // returns.
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        a.findViewById(R.id.delivery_list_make_sure).performClick();
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
        assertEquals(2, shadowOf(a).getResultIntent().<DeliveryEntry>getParcelableExtra("delivery").getId());
    }

    @Test
    public void addsAnAddressWithRegionsFromTheAssetAndRejectsAnEmptyOne() {
        DeliveryListActivity list = open(0, 2);
        list.findViewById(R.id.btn_add_delivery).performClick();
        Intent next = started(list, AddDeliveryActivity.class);
        AddDeliveryActivity a = Robolectric.buildActivity(AddDeliveryActivity.class, next).setup().get();
        Spinner province = a.findViewById(R.id.spinner_province);
        // The province spinner is filled asynchronously, and four entries are expected before the
        // form is used.
        Backend.waitUntil(() -> province.getCount() == 4);
        // Submitting the empty form is expected to give a toast that starts with the add-failure
        // text.
        a.findViewById(R.id.delivery_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("添加失败"));

        a.consigneeEdit.setText("李四");
        ((TextView) a.findViewById(R.id.delivery_add_phone)).setText("13900000002");
        ((TextView) a.findViewById(R.id.delivery_add_detail)).setText("西湖区龙井路1号3#楼");
        // Selecting a province cascades through the lower region choices with posted callbacks, so
        // settle runs the looper with a moving clock until the fourth-level region is set.
        province.setSelection(1);
        After.settle(() -> "111".equals(a.delivery.getRegion_lv4()));
        DeliveryEntry added = saved(a);
        assertEquals("11", added.getRegion_lv3());
        assertTrue(added.getDelivery().contains("浙江杭州市"));
        // Delivering the result makes the list add the returned entry itself, so it has three
        // entries without reloading.
        shadowOf(list).receiveResult(next, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals(3, list.deliveries.size());
        assertEquals("西湖区龙井路1号3#楼", open(0, 3).deliveries.get(2).getDelivery_detail());
    }

    @Test
    public void editsAnAddress() {
        DeliveryListActivity list = open(0, 2);
        list(list.getWindow().getDecorView(), R.id.list_delivery).getChildAt(0).findViewById(R.id.edit_delivery).performClick();
        AddDeliveryActivity a = Robolectric.buildActivity(AddDeliveryActivity.class, started(list, AddDeliveryActivity.class)).setup().get();
        // The edit screen fills its fields from the chosen address asynchronously, so the test
        // waits for the consignee before changing it.
        After.settle(() -> "张三".equals(a.consigneeEdit.getText().toString()));
        a.consigneeEdit.setText("张小三");
        // The saved entry keeps id 1, so the edit updates the address instead of adding one, and
        // the reopened list still has two rows.
        assertEquals(1, saved(a).getId());
        assertEquals("张小三", open(0, 2).deliveries.get(0).getConsignee());
    }
}
