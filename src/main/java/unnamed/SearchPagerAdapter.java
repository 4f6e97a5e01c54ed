/*
 * ViewPager adapter over a list of prebuilt page views: instantiateItem adds the view at a
 * position to the container and returns that view as its key, destroyItem removes it, and
 * isViewFromObject matches by identity. The list reference is stored as given, so later changes to
 * it show through getCount.
 */
package unnamed;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.search.SearchActivity;

import java.util.ArrayList;

public class SearchPagerAdapter extends PagerAdapter
{
    final SearchActivity activity;
    ArrayList<View> views;

    public SearchPagerAdapter(SearchActivity searchactivity, ArrayList arraylist)
    {
        super();
        activity = searchactivity;
        views = arraylist;
    }

    public void destroyItem(ViewGroup viewgroup, int i, Object obj)
    {
        viewgroup.removeView(views.get(i));
    }

    public int getCount()
    {
        return views.size();
    }

    public Object instantiateItem(ViewGroup viewgroup, int i)
    {
        viewgroup.addView(views.get(i));
        return views.get(i);
    }

    public boolean isViewFromObject(View view, Object obj)
    {
        boolean flag;
        if(view == obj)
        {
            flag = true;
        } else
        {
            flag = false;
        }
        return flag;
    }
}
