/*
 * Pager adapter that takes its pages from the activity's fragments list and its tab count and
 * titles from its own titles array. The two must stay the same length; the default is three
 * titles.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priritec.qunongzhuang.navigation.user.GrouponListActivity;

public class GrouponPagerAdapter extends FragmentPagerAdapter {
    final GrouponListActivity activity;
    private String[] titles;

    public GrouponPagerAdapter(GrouponListActivity activity, FragmentManager fm) {
        super(fm);
        this.titles = new String[]{"全部", "未付款", "已付款"};
        this.activity = activity;
    }

    /**
     * The default titles are assigned first and then replaced by the array passed in, so a null
     * argument would leave titles null.
     */
    public GrouponPagerAdapter(GrouponListActivity activity, FragmentManager fm, String[] titles) {
        super(fm);
        this.titles = new String[]{"全部", "未付款", "已付款"};
        this.activity = activity;
        this.titles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return this.activity.fragments.get(position);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    /**
     * The count follows titles, not the fragment list; a titles array longer than fragments makes
     * getItem index past the list.
     */
    public int getCount() {
        return this.titles.length;
    }

    public CharSequence getPageTitle(int position) {
        return this.titles[position];
    }
}
