/*
 * Shows the user's collection in a ViewPager that holds a single CollectionFragment, with the tab
 * strip hidden. onCreate sets the layout and title and builds the pager. onBackPressed first
 * leaves a fragment's edit mode before it closes the screen.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseFragmentActivity;
import com.priritec.qunongzhuang.entry.CollectionEntry;

import java.util.ArrayList;

import unnamed.CollectionActivityHandler;
import unnamed.CollectionFragment;
import unnamed.CollectionPagerAdapter;

public class CollectionActivity extends BaseFragmentActivity {
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    CollectionPagerAdapter pagerAdapter;

    ArrayList<CollectionEntry.ItemEntity> items;
    public ArrayList<CollectionFragment> fragments;

    Handler handler = new CollectionActivityHandler(this);

    /**
     * A fresh empty items list is handed to the only fragment; fragments is also the list the back
     * handler walks.
     */
    private void initFragments() {
        items = new ArrayList<>();

        fragments = new ArrayList<>();
        CollectionFragment fragment1 = new CollectionFragment();
        fragment1.setItems(items);
        fragments.add(fragment1);
    }

    protected void createHeaderView() {
        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs_collection);
        viewPager = (ViewPager) findViewById(R.id.viewpager_collection);
        // fragments is filled before the pager adapter is built and set.
        initFragments();
        pagerAdapter = new CollectionPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setVisibility(View.GONE);
    }

    @Override
    public void onBackPressed() {
        // The first fragment in edit mode cancels its selection and the press is consumed. The
        // activity closes only when no fragment is editing.
        for (int i = 0; i < fragments.size(); i++) {
            if (fragments.get(i).editMode) {
                fragments.get(i).cancelSelection();
                return;
            }
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_collection);
        super.onCreate(savedInstanceState);
        setTitleText("我的收藏");
        createHeaderView();
    }
}
