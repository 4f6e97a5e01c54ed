/*
 * Leaves edit mode in every tab whose editMode is set as soon as the pager's scroll state changes.
 * This keeps a selection from carrying over while the user swipes between tabs. The other two
 * callbacks do nothing.
 */
package unnamed;

import android.support.v4.view.ViewPager;
import com.priritec.qunongzhuang.navigation.user.OtherGroupListActivity;

public class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {
        for (int i = 0; i < activity.tabs.size(); i++) {
            if (activity.tabs.get(i).editMode) activity.tabs.get(i).cancelSelection();
        }
    }

    final OtherGroupListActivity activity;

    public TabPageChangeListener(OtherGroupListActivity activity) {
        this.activity = activity;
    }
}
