/*
 * Backs a list of the day's recommended groups. setGroups replaces the backing list and refreshes
 * the list. getView binds one group per row and reuses the recycled row when one is passed in.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.DayRecommendEntry;

import java.util.ArrayList;

/**
 * The day's recommended groups: icon, name, brief, current and struck-through original price.
 */
public class DayRecommendAdapter extends BaseAdapter {
	/**
	 * Starts empty, so getCount returns 0 before setGroups is called. setGroups keeps the caller's
	 * list itself, so it expects a non-null list.
	 */
	private ArrayList<DayRecommendEntry.DayGroup> groups = new ArrayList<DayRecommendEntry.DayGroup>();

	public void setGroups(ArrayList<DayRecommendEntry.DayGroup> groups) {
		this.groups = groups;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return groups.size();
	}

	@Override
	public Object getItem(int position) {
		return groups.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row position doubles as the id, so an id points to a different group after setGroups
		// swaps the list.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The strike-through is applied only when a row is first inflated. A recycled row already
		// carries it, because a rebind only changes the text.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_day_recommend, parent, false);
			TextSpanUtils.strikeThroughView((TextView) convertView.findViewById(R.id.recommend_origin_price));
		}
		DayRecommendEntry.DayGroup group = groups.get(position);
		ImageLoader.getInstance().displayImage(group.getIcon(), (ImageView) convertView.findViewById(R.id.recommend_icon));
		((TextView) convertView.findViewById(R.id.recommend_name)).setText(group.getName());
		((TextView) convertView.findViewById(R.id.recommend_brief)).setText(group.getBrief());
		((TextView) convertView.findViewById(R.id.recommend_price)).setText(parent.getContext().getString(R.string.manor_list_price, group.getCurrent_price()));
		((TextView) convertView.findViewById(R.id.recommend_origin_price)).setText(parent.getContext().getString(R.string.manor_list_price, group.getOrigin_price()));
		return convertView;
	}
}
