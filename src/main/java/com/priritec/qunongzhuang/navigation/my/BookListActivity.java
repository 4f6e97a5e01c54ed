/*
 * Shows two BookFragment pages, at positions 0 and 1, in a ViewPager under a sliding tab strip.
 * onCreate sets the layout, runs the base setup, then calls onViewsReady. onViewsReady fills the
 * public fragments list before it builds a BookPagerAdapter with this activity and attaches the
 * strip to the pager.
 */
package com.priritec.qunongzhuang.navigation.my;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.astuetz.PagerSlidingTabStrip;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.base.BaseActionBarActivity;

import java.util.ArrayList;
import java.util.List;

import unnamed.BookFragment;
import unnamed.BookPagerAdapter;

/*******************************************************************************
 * <p/>
 * Description: 预约列表活动
 * 			BookListActivity
 *******************************************************************************/
public class BookListActivity extends BaseActionBarActivity {
	public List<Fragment> fragments;
	PagerSlidingTabStrip tabStrip;
	ViewPager viewPager;
	BookPagerAdapter pagerAdapter;

	/**
	 * Creates a fresh list on every call, and each fragment receives its index, 0 or 1, through
	 * setPosition.
	 */
	private void observeGlobalLayout() {
		fragments = new ArrayList<Fragment>();
		fragments.add(new BookFragment());
		fragments.add(new BookFragment());
		((BookFragment) fragments.get(0)).setPosition(0);
		((BookFragment) fragments.get(1)).setPosition(1);
	}

	@Override
	protected void onViewsReady() {
		super.onViewsReady();
		tabStrip = (PagerSlidingTabStrip) findViewById(R.id.id_tabStrip2);
		viewPager = (ViewPager) findViewById(R.id.id_viewPager2);
		// Keeps up to two pages on each side alive, so both fragments stay created while the user
		// switches between them.
		viewPager.setOffscreenPageLimit(2);
		observeGlobalLayout();
		pagerAdapter = new BookPagerAdapter(this, getSupportFragmentManager());
		viewPager.setAdapter(pagerAdapter);
		tabStrip.setShouldExpand(true);
		tabStrip.setViewPager(viewPager);
		tabStrip.setIndicatorColorResource(R.color.yellow_standard_FCB243);
		tabStrip.setIndicatorHeight(4);
		// An underline height of 0 hides the strip's bottom line, so only the 4-pixel indicator
		// shows.
		tabStrip.setUnderlineHeight(0);
		tabStrip.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL), 0);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_book_list);
		super.onCreate(savedInstanceState);
		setTitle(R.string.book_list_title);
		setPlaceholderVisibility(0);
		onViewsReady();
	}
}
