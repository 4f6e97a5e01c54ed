/*
 * Sets up a two-tab pager screen. onViewsReady creates two CollectionFragment instances in tabs,
 * builds a TabPagerAdapter from this activity and binds a PagerSlidingTabStrip to the pager with a
 * page-change listener. The back key first cancels selection in the first tab found in edit mode,
 * and closes the screen only when no tab is editing.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;
import com.priritec.qunongzhuang.entry.OrderGoods;

import java.util.ArrayList;

import unnamed.TabPageChangeListener;
import unnamed.TabPagerAdapter;
import unnamed.CollectionFragment;

public class OtherGroupListActivity extends BaseActionBarActivity {
    ViewPager viewPager;
    PagerSlidingTabStrip tabStrip;
    ArrayList<OrderGoods> goodsList;
    TabPagerAdapter pagerAdapter;
    /**
     * Public and filled with exactly two fragments; the adapter and page listener are both handed
     * this activity.
     */
    public ArrayList<CollectionFragment> tabs;

    /**
     * Only allocates goodsList and the two tab fragments. It runs in onViewsReady before the
     * TabPagerAdapter is created.
     */
    private void observeGlobalLayout() {
        goodsList = new ArrayList<OrderGoods>();
        tabs = new ArrayList<CollectionFragment>();
        CollectionFragment tab = new CollectionFragment();
        tabs.add(tab);
        tab = new CollectionFragment();
        tabs.add(tab);
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        observeGlobalLayout();
        pagerAdapter = new TabPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        // Expanding makes the tabs share the strip width equally.
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorColorResource(R.color.title_yellow);
        tabStrip.setIndicatorHeight(4);
        tabStrip.setUnderlineHeight(1);
        tabStrip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), Typeface.NORMAL);
        tabStrip.setOnPageChangeListener(new TabPageChangeListener(this));
    }

    @Override
    public void onBackPressed() {
        // Stops at the first tab in edit mode, so one back press leaves edit mode in that tab only
        // and keeps the screen open.
        for (int i = 0; i < tabs.size(); i++) {
            if (tabs.get(i).editMode) {
                tabs.get(i).cancelSelection();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_other_group);
        super.onCreate(savedInstanceState);
        titleView.setText("其他团购");
        setPlaceholderVisibility(View.GONE);
        backEnabled = true;
    }
}
