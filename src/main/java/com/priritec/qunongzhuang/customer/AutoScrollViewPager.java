package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.support.v4.view.ViewPager;

/**
 * Once started, moves to the next page every three seconds, from the last back to the first.
 */
public class AutoScrollViewPager extends ViewPager implements Runnable {

    private static final long INTERVAL = 3000;

    public AutoScrollViewPager(Context context) {
        super(context);
    }

    public void startAutoScroll() {
        removeCallbacks(this);
        postDelayed(this, INTERVAL);
    }

    public void stopAutoScroll() {
        removeCallbacks(this);
    }

    @Override
    public void run() {
        if (getAdapter() != null && getAdapter().getCount() > 0) {
            setCurrentItem((getCurrentItem() + 1) % getAdapter().getCount());
        }
        postDelayed(this, INTERVAL);
    }
}
