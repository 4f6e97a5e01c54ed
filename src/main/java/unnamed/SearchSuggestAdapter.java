/*
 * List adapter for SearchActivity's suggestEntries: each row inflates item_search_recommend and
 * fills the entry name and a count line. A new row is inflated on every call, and the count reads
 * the activity's list each time.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.search.SearchActivity;

public class SearchSuggestAdapter extends BaseAdapter
{
    final SearchActivity activity;

    public SearchSuggestAdapter(SearchActivity searchactivity)
    {
        super();
        activity = searchactivity;
    }

    public int getCount()
    {
        return activity.suggestEntries.size();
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
        view = View.inflate(viewgroup.getContext(), R.layout.item_search_recommend, null);
        TextView textview = (TextView)view.findViewById(R.id.search_recommend_item_name);
        TextView textview1 = (TextView)view.findViewById(R.id.search_recommend_item_count);
        textview.setText(activity.suggestEntries.get(i).getName());
        // An entry with count 12 shows "about 12 groupon".
        textview1.setText((new StringBuilder()).append("about ").append(activity.suggestEntries.get(i).getCount()).append(" groupon").toString());
        return view;
    }
}
