/*
 * Checks the map opened from the main screen's menu. It preloads as the splash does for 杭州市, opens
 * the map from TableActivity, and waits for exactly one manor to be loaded. It then clicks that
 * manor's info window and checks that ManorDetailActivity receives the manor as its "merchant"
 * extra.
 */
package com.priritec.qunongzhuang.map;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.Marker;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.MapGroupEntry.Message_listEntity;
import com.priritec.qunongzhuang.entry.MerchantBase;
import com.priritec.qunongzhuang.navigation.StartFixture;
import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.testing.Backend;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

@RunWith(RobolectricTestRunner.class)
public class IndexMapActivityTest {
    @Test
    public void mapShowsManorsInViewAndItsInfoWindowOpensTheManor() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        table.onMenuItemClick(new RoboMenuItem(R.id.menu_map));
        IndexMapActivity map = Robolectric.buildActivity(IndexMapActivity.class, shadowOf(table).getNextStartedActivity()).setup().get();
        // The search field starts hidden on this map.
        assertEquals(View.GONE, map.searchEditText.getVisibility());
        Backend.waitUntil(() -> IndexMapActivity.getMerchants(map).size() == 1);
        assertEquals("龙井茶园山庄", ((Message_listEntity) IndexMapActivity.getMerchants(map).get(0)).getName());

        // Only markers that carry a Message_listEntity are considered; get() throws if none
        // matched.
        Marker marker = ((MapView) map.findViewById(R.id.activity_basic_maps)).getMap().getMapScreenMarkers().stream()
                .filter(m -> m.getObject() instanceof Message_listEntity).findFirst().get();
        map.onInfoWindowClick(marker);
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(ManorDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The manor passed on must have the same name as the entity behind the marker.
        assertEquals("龙井茶园山庄", ((MerchantBase) detail.getParcelableExtra("merchant")).getName());
    }
}
