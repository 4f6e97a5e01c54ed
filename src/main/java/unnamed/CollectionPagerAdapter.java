/*
 * Pager adapter for the collection screen that pairs a title array with the activity's fragments
 * list; the titles set the page count and each page's label.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priritec.qunongzhuang.navigation.user.CollectionActivity;

public class CollectionPagerAdapter extends FragmentPagerAdapter {

    final CollectionActivity activity;

    /**
     * Holds one title by default, so there is one page until setTitles replaces the array.
     */
    private String[] titles = new String[]{"团购"};

    public CollectionPagerAdapter(CollectionActivity activity, FragmentManager nr) {
        super(nr);
        this.activity = activity;
    }

    /**
     * Return the Fragment associated with a specified position.
     */
    @Override
    public Fragment getItem(int position) {
        return activity.fragments.get(position);
    }

    public void setTitles(String[] titles) {
        this.titles = titles;
    }

    @Override
    public int getCount() {
        // The count comes from titles, not from the fragments list, so activity.fragments must
        // hold at least this many entries or getItem fails.
        return titles.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return titles[position];
    }

}
