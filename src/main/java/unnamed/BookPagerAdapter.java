/*
 * Supplies the two booking tabs. Pages come from the activity's fragments list, and the titles
 * come from this fixed pair.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priritec.qunongzhuang.navigation.my.BookListActivity;

/**
 * The two booking tabs of BookListActivity: unpaid and paid stays.
 */
public class BookPagerAdapter extends FragmentPagerAdapter {
    final BookListActivity activity;
    private final String[] titles = {"未付款", "已付款"};

    public BookPagerAdapter(BookListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Reads the activity's list by index, so that list needs at least as many entries as
        // getCount returns.
        return activity.fragments.get(position);
    }

    @Override
    public int getCount() {
        // Always 2, fixed by the titles array.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }
}
