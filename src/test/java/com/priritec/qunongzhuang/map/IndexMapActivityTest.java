package com.priritec.qunongzhuang.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;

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
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class IndexMapActivityTest {
    @Test
    public void mapShowsManorsInViewFindsOneByKeywordAndOpensIt() throws Exception {
        StartFixture.preload("杭州市");
        TableActivity table = StartFixture.table();
        table.onMenuItemClick(new RoboMenuItem(R.id.menu_map));
        IndexMapActivity map = Robolectric.buildActivity(IndexMapActivity.class, shadowOf(table).getNextStartedActivity()).setup().get();
        Backend.waitUntil(() -> IndexMapActivity.getMerchants(map).size() == 1);
        assertEquals("龙井茶园山庄", ((Message_listEntity) IndexMapActivity.getMerchants(map).get(0)).getName());

        ListView found = search(map, "古北");
        Backend.waitUntil(() -> found.getCount() > 0);
        assertEquals(View.VISIBLE, found.getVisibility());
        assertEquals(1, found.getCount());
        shadowOf(found).performItemClick(0);
        assertEquals(View.GONE, found.getVisibility());
        Backend.waitUntil(() -> "古北水镇民宿".equals(((Message_listEntity) IndexMapActivity.getMerchants(map).get(0)).getName()));

        Marker marker = ((MapView) map.findViewById(R.id.activity_basic_maps)).getMap().getMapScreenMarkers().get(0);
        map.onInfoWindowClick(marker);
        Intent detail = shadowOf(map).getNextStartedActivity();
        assertEquals(ManorDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals("古北水镇民宿", ((MerchantBase) detail.getParcelableExtra("merchant")).getName());
    }

    @Test
    public void keywordWithoutManorsSaysSo() throws Exception {
        StartFixture.preload("杭州市");
        IndexMapActivity map = Robolectric.buildActivity(IndexMapActivity.class).setup().get();
        ListView found = search(map, "没有这个");
        Backend.waitUntil(() -> map.getString(R.string.map_search_empty).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, found.getVisibility());
    }

    private static ListView search(IndexMapActivity map, String keyword) {
        assertTrue(map.searchEditText.isShown());
        map.searchEditText.setText(keyword);
        map.searchEditText.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
        return IndexMapActivity.getListView(map);
    }
}
