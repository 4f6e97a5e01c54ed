/*
 * Shows two pages of comments from a CommentPagerAdapter under the base class's two-radio tab
 * group. onCreate copies intent extras into fields that the static getters expose to any code
 * holding the activity, and onViewsReady then attaches the pager. onPageSelected checks the radio
 * for the new page, while the base hooks onPageHidden and onPageShown move the pager to page 0 or
 * 1.
 */
package com.priritec.qunongzhuang.comment;

import android.os.Bundle;
import android.support.v4.view.ViewPager.OnPageChangeListener;
import android.support.v4.view.ViewPager;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;

import unnamed.CommentPagerAdapter;

public class CommentDetailActivity extends BaseActionBarActivity implements OnPageChangeListener {

    /**
     * Stays null until onViewsReady runs, so the page hooks below rely on that having happened
     * first.
     */
    private ViewPager viewPager;

    @Override
    public void onPageHidden() {
        super.onPageHidden();
        viewPager.setCurrentItem(0);
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        viewPager.setCurrentItem(1);
    }

    private String itemName;
    private String dealId;
    private String point;
    private boolean manor;

    public static String getItemName(CommentDetailActivity activity) {
        return activity.itemName;
    }

    public static String getDealId(CommentDetailActivity activity) {
        return activity.dealId;
    }

    public static String getPoint(CommentDetailActivity activity) {
        return activity.point;
    }

    public static boolean isManor(CommentDetailActivity activity) {
        return activity.manor;
    }

    /**
     * Extras are read before super.onCreate, so the fields are set while the base class builds
     * itself; an absent string extra leaves null and an absent isManor reads false.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_comment_detail);
        itemName = getIntent().getStringExtra("name");
        point = getIntent().getStringExtra("point");
        dealId = getIntent().getStringExtra("dealId");
        manor = getIntent().getBooleanExtra("isManor", false);
        super.onCreate(savedInstanceState);
        enableTabGroup();
        setFirstRadioText("评价");
        setSecondRadioText("有图");
        selectFirstRadio();
        backEnabled = true;
    }

    @Override
    protected void onViewsReady() {
        super.onViewsReady();
        viewPager = (ViewPager) findViewById(R.id.pages);
        viewPager.setAdapter(new CommentPagerAdapter(this, getSupportFragmentManager()));
        viewPager.addOnPageChangeListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // Page 0 checks only the first radio, page 1 only the second.
        firstRadio.setChecked(position == 0);
        secondRadio.setChecked(position == 1);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
