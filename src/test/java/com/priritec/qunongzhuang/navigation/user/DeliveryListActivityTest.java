package com.priritec.qunongzhuang.navigation.user;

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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DeliveryListActivityTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    private DeliveryListActivity open(int model) {
        DeliveryListActivity a = Robolectric.buildActivity(DeliveryListActivity.class,
                new Intent().putExtra("model", model)).setup().get();
        Backend.waitUntil(() -> a.deliveries.size() == 2);
        return a;
    }

    private ListView list(Activity a) {
        ListView lv = a.findViewById(R.id.list_delivery);
        lv.measure(0, 0);
        lv.layout(0, 0, 480, 2000);
        return lv;
    }

    @Test
    public void listsAddressesDeletesOneAndSetsDefault() {
        DeliveryListActivity a = open(0);
        ListView lv = list(a);
        assertTrue(((TextView) lv.getChildAt(0).findViewById(R.id.deliveryListAddress)).getText().toString().contains("雁栖镇柏崖厂村18号"));
        lv.getChildAt(1).findViewById(R.id.delivery_list_item_default).performClick();
        Backend.waitUntil(() -> a.deliveries.get(1).getIs_default() == 1);
        assertEquals(0, a.deliveries.get(0).getIs_default());
        lv.getChildAt(0).findViewById(R.id.delete_delivery).performClick();
        Backend.waitUntil(() -> a.deliveries.size() == 1);
        DeliveryListActivity again = open1();
        assertEquals(2, again.deliveries.get(0).getId());
    }

    private DeliveryListActivity open1() {
        DeliveryListActivity a = Robolectric.buildActivity(DeliveryListActivity.class).setup().get();
        Backend.waitUntil(() -> a.deliveries.size() == 1);
        return a;
    }

    @Test
    public void pickModeReturnsTheTappedAddress() {
        DeliveryListActivity a = open(1);
        ListView lv = list(a);
        lv.performItemClick(lv.getChildAt(1), 1, 1);
        a.findViewById(R.id.delivery_list_make_sure).performClick();
        DeliveryEntry picked = shadowOf(a).getResultIntent().getParcelableExtra("delivery");
        assertEquals(2, picked.getId());
        assertEquals(Activity.RESULT_OK, shadowOf(a).getResultCode());
    }

    @Test
    public void addsAnAddressWithRegionsFromTheAssetAndRejectsAnEmptyOne() {
        DeliveryListActivity list = open(0);
        list.findViewById(R.id.btn_add_delivery).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        ActivityController<AddDeliveryActivity> c = Robolectric.buildActivity(AddDeliveryActivity.class, next).setup();
        AddDeliveryActivity a = c.get();
        Spinner province = a.findViewById(R.id.spinner_province);
        Backend.waitUntil(() -> province.getCount() == 4);
        a.findViewById(R.id.delivery_submit).performClick();
        Backend.waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("添加失败"));

        a.consigneeEdit.setText("李四");
        ((TextView) a.findViewById(R.id.delivery_add_phone)).setText("13900000002");
        ((TextView) a.findViewById(R.id.delivery_add_detail)).setText("西湖区龙井路1号");
        province.setSelection(1);
        AfterLogin.settle(() -> "11".equals(a.delivery.getRegion_lv3()) && "111".equals(a.delivery.getRegion_lv4()));
        a.findViewById(R.id.delivery_submit).performClick();
        Backend.waitUntil(a::isFinishing);
        DeliveryEntry saved = shadowOf(a).getResultIntent().getParcelableExtra("delivery");
        assertEquals("李四", saved.getConsignee());
        assertTrue(saved.getDelivery().contains("浙江杭州市"));
        shadowOf(list).receiveResult(next, Activity.RESULT_OK, shadowOf(a).getResultIntent());
        assertEquals(3, list.deliveries.size());
    }

    @Test
    public void editsAnAddress() {
        DeliveryListActivity list = open(0);
        ListView lv = list(list);
        lv.getChildAt(0).findViewById(R.id.edit_delivery).performClick();
        Intent next = shadowOf(list).getNextStartedActivity();
        AddDeliveryActivity a = Robolectric.buildActivity(AddDeliveryActivity.class, next).setup().get();
        AfterLogin.settle(() -> "张三".equals(a.consigneeEdit.getText().toString()));
        a.consigneeEdit.setText("张小三");
        a.findViewById(R.id.delivery_submit).performClick();
        Backend.waitUntil(a::isFinishing);
        DeliveryEntry saved = shadowOf(a).getResultIntent().getParcelableExtra("delivery");
        assertEquals(1, saved.getId());
        assertEquals("101", saved.getRegion_lv4());
        DeliveryListActivity again = open(0);
        assertEquals("张小三", again.deliveries.get(0).getConsignee());
    }
}
