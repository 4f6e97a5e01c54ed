package com.priritec.qunongzhuang.navigation.user;

import static org.junit.Assert.assertEquals;

import android.support.v4.view.ViewPager;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.testing.Backend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OtherGroupListActivityTest {
    @Before
    public void setUp() {
        AfterLogin.zhangsan();
    }

    @Test
    public void bothTabsListTheGroupBuys() {
        OtherGroupListActivity a = Robolectric.buildActivity(OtherGroupListActivity.class).setup().get();
        ViewPager pager = a.findViewById(R.id.pager);
        assertEquals("KTV", pager.getAdapter().getPageTitle(1).toString());
        Backend.waitUntil(() -> a.tabs.get(0).getItems().size() == 2);
        pager.setCurrentItem(1);
        Backend.waitUntil(() -> a.tabs.get(1).getItems().size() == 2);
    }
}
