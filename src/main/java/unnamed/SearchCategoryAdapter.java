/*
 * List adapter that shows SearchActivity's historyEntries as text rows with a search-history icon
 * on the left. getCount reads the activity's list on every call, so changes to it take effect
 * after notifyDataSetChanged. getView builds a new TextView in code each time instead of reusing
 * the recycled view.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.search.SearchActivity;

public class SearchCategoryAdapter extends BaseAdapter
{
    final SearchActivity activity;

    public SearchCategoryAdapter(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    public int getCount()
    {
        return activity.historyEntries.size();
    }

    public Object getItem(int i)
    {
        return null;
    }

    public long getItemId(int i)
    {
        return 0L;
    }

    public View getView(int i, View view, ViewGroup viewgroup)
    {
        TextView textview = new TextView(viewgroup.getContext());
        // -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, height fitted to the text.
        textview.setLayoutParams(new AbsListView.LayoutParams(-1, -2));
        textview.setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_search_history, 0, 0, 0);
        textview.setPadding(DensityUtil.dip2px(viewgroup.getContext(), 10), DensityUtil.dip2px(viewgroup.getContext(), 10), DensityUtil.dip2px(viewgroup.getContext(), 10), DensityUtil.dip2px(viewgroup.getContext(), 10));
        textview.setTextSize(14F);
        textview.setTextColor(Color.parseColor("#FF333333"));
        // 16 is Gravity.CENTER_VERTICAL, centring the text beside the icon.
        textview.setGravity(16);
        textview.setText(activity.historyEntries.get(i).getName());
        textview.setBackgroundResource(R.color.category_right_bg);
        return textview;
    }
}
