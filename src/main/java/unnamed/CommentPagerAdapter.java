/*
 * Supplies the two review pages. FragmentPagerAdapter calls getItem only when a page's fragment
 * does not exist yet, and each position builds its own through newInstance.
 */
package unnamed;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.priritec.qunongzhuang.comment.CommentDetailActivity;

/**
 * Pages of CommentDetailActivity: page 0 lists every review, page 1 only reviews with pictures.
 */
public class CommentPagerAdapter extends FragmentPagerAdapter {

    public CommentPagerAdapter(CommentDetailActivity activity, FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Position 1 turns on the images-only filter, and position 0 lists everything.
        return CommentListFragment.newInstance(position == 1);
    }

    @Override
    public int getCount() {
        return 2;
    }
}
