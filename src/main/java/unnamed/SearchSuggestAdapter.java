package unnamed;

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
        view = View.inflate(viewgroup.getContext(), 0x7f0400e4, null);
        TextView textview = (TextView)view.findViewById(0x7f0d03f9);
        TextView textview1 = (TextView)view.findViewById(0x7f0d03fa);
        textview.setText(activity.suggestEntries.get(i).getName());
        textview1.setText((new StringBuilder()).append("about ").append(activity.suggestEntries.get(i).getCount()).append(" groupon").toString());
        return view;
    }
}
