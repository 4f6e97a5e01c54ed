/*
 * Supplies the activity's tab fragments to a ViewPager, with titles from a two-entry default array
 * that setTitles can replace. getCount comes from the titles array, not from the tab list, so both
 * must have matching lengths or getItem will index past the tab list.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priritec.qunongzhuang.navigation.user.OtherGroupListActivity;

public class TabPagerAdapter extends FragmentPagerAdapter {
    private String[] titles = new String[]{"酒店", "KTV"};

    public TabPagerAdapter(OtherGroupListActivity activity, FragmentManager fm) {
        super(fm);
        this.activity = activity;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the activity's existing instance. FragmentPagerAdapter calls this only when it
        // has no fragment yet for the position.
        return activity.tabs.get(position);
    }

    @Override
    public int getCount() {
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    final OtherGroupListActivity activity;
}
