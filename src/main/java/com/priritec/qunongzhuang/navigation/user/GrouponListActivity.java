/*
 * Shows group-buy orders in three tabs (all, unpaid, unconsumed), each an OrderListFragment in a
 * ViewPager linked to a tab strip. The fragments list is indexed by page position in every lookup,
 * so its order must match the pager's pages. The right button toggles the current fragment's edit
 * mode and its text follows that mode. The button is hidden on the unconsumed tab. Back first
 * leaves edit mode, and only closes the screen when the current tab is not editing.
 */
package com.priritec.qunongzhuang.navigation.user;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.astuetz.PagerSlidingTabStrip;
import com.google.gson.Gson;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;
import com.priritec.qunongzhuang.myenum.OrderListType;

import java.util.ArrayList;

import unnamed.GrouponPagerAdapter;
import unnamed.OrderListFragment;

public class GrouponListActivity  extends BaseActionBarActivity implements ViewPager.OnPageChangeListener {
    PagerSlidingTabStrip tabStrip;
    ViewPager viewPager;
    GrouponPagerAdapter pagerAdapter;
    ArrayList<View> pageViews;


    Gson gson = new Gson();


    public ArrayList<OrderListFragment> fragments;


    /**
     * Order here (All, UN_PAY, UN_CONSUME) is the page order that onPageSelected and the button
     * handlers index into.
     */
    private void initFragments() {
        fragments = new ArrayList<>();
        OrderListFragment allFragment = new OrderListFragment();
        OrderListFragment unpaidFragment = new OrderListFragment();
        OrderListFragment unconsumedFragment = new OrderListFragment();

        allFragment.setListType(OrderListType.All);
        unpaidFragment.setListType(OrderListType.UN_PAY);
        unconsumedFragment.setListType(OrderListType.UN_CONSUME);

        fragments.add(allFragment);
        fragments.add(unpaidFragment);
        fragments.add(unconsumedFragment);
    }

    @Override
    protected void initViews() {

        tabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
        viewPager = (ViewPager) findViewById(R.id.pager);
        // A limit of 3 is at least the page count minus one, so all three fragments stay alive and
        // keep their edit state when the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        initFragments();
        pagerAdapter = new GrouponPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        tabStrip.setShouldExpand(true);
        tabStrip.setViewPager(viewPager);
        tabStrip.setIndicatorColorResource(R.color.indicator_color);
        tabStrip.setIndicatorHeight(4);
        tabStrip.setUnderlineHeight(0);
        tabStrip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), 0);
        tabStrip.setOnPageChangeListener(this);
    }

    @Override
    protected void onRightButtonClick() {
        // For example, on the unpaid tab with editMode false, a tap sets editMode true and the
        // text becomes "complete". On the unconsumed tab nothing happens.
        if (!fragments.get(viewPager.getCurrentItem()).getListType().equals(OrderListType.UN_CONSUME)) {
            fragments.get(viewPager.getCurrentItem()).setEditMode(!fragments.get(viewPager.getCurrentItem()).editMode);
            setRightButtonText(fragments.get(viewPager.getCurrentItem()).editMode ? R.string.complete : R.string.edit);
        }
    }

    /**
     * Only resets the button text to "edit"; callers must clear the fragment's edit mode
     * themselves.
     */
    public void observeGlobalLayout() {

        setRightButtonText(R.string.edit);
    }

    @Override
    public void onBackPressed() {
        if (fragments.get(viewPager.getCurrentItem()).editMode) {
            fragments.get(viewPager.getCurrentItem()).setEditMode(false);
            observeGlobalLayout();
        } else {
            super.onBackPressed();
        }
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_order);
        super.onCreate(savedInstanceState);
        setTitle(R.string.groupon_list);
        setRightButtonText(R.string.edit);
        setPlaceholderVisibility(View.VISIBLE);
        initViews();
    }



    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {

    }

    @Override
    public void onPageSelected(int arg0) {

        // INVISIBLE keeps the button's layout space, and the text follows the selected page's own
        // edit mode.
        rightButton.setVisibility(fragments.get(arg0).getListType().equals(OrderListType.UN_CONSUME) ? View.INVISIBLE : View.VISIBLE);
        setRightButtonText(fragments.get(arg0).editMode ? R.string.complete : R.string.edit);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {

    }

}
