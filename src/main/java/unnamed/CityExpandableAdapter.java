/*
 * Feeds the city-picker expandable list from SelectCheckInCity's city groups. The first three
 * groups are fixed: group 0 shows the location state with a button, group 1 has one child holding
 * a grid of cities, and group 2 is a bare header. Every group from index 3 on lists its cities one
 * row per child. Group and child view types split at index 3, so recycled views are only reused
 * within the same layout.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;

/**
 * 处理“定位”“所有城市”列表适配器
 */
public class CityExpandableAdapter extends BaseExpandableListAdapter {
    final SelectCheckInCity city;
    public CityExpandableAdapter(SelectCheckInCity city) {
        this.city = city;
    }

    @Override
    public int getGroupCount() {
        return SelectCheckInCity.getCityGroups(city).size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Groups 0 and 2 never expand, and group 1's single child is the whole city grid rather
        // than one row per city.
        switch (groupPosition) {
        case 0:
            return 0;
        case 1:
            return 1;
        case 2:
            return 0;
        default:
            return SelectCheckInCity.getCityGroups(city).get(groupPosition).getCitys().size();

        }
    }

    /**
     * No group or child objects are exposed, and ids are all 0. Callers must read positions and
     * look up SelectCheckInCity's groups themselves.
     */
    @Override
    public Object getGroup(int groupPosition) {
        return null;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return null;
    }

    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded,
            View convertView, ViewGroup parent) {

        switch (getGroupType(groupPosition)) {
        case 0:
            if (convertView == null) {
                convertView = View.inflate(
                        city.getApplicationContext(),
                        R.layout.list_group_layout, null);
            }
            // Group 0 is redrawn from the selected city on every bind. With no city yet it shows
            // the locating text and a spinner; afterwards it shows the button with the city name.
            // A city id of "-1" chooses hotel_name2 over hotel_name1.
            if (groupPosition == 0) {
                TextView mLocationState = (TextView) convertView
                        .findViewById(R.id.notri_msg);
                Button mButton = (Button) convertView.findViewById(R.id.trigger);
                ProgressBar mProgress = (ProgressBar) convertView
                        .findViewById(R.id.progress_one);
                if (SelectCheckInCity.getSelectedCity(city) == null) {
                    mLocationState.setText("正在定位");
                    mProgress.setVisibility(View.VISIBLE);
                    mButton.setVisibility(View.GONE);
                } else {
                    mProgress.setVisibility(View.GONE);
                    mButton.setVisibility(View.VISIBLE);
                    if (SelectCheckInCity.getSelectedCity(city).getCityid().equals("-1")) {
                        mLocationState.setText(city.getString(R.string.hotel_name2));
                    } else {
                        mLocationState.setText(city.getString(R.string.hotel_name1));
                    }

                    mButton.setText(SelectCheckInCity.getSelectedCity(city).getCityname());
                }
                // A new listener is attached on each bind so it refers to this bind's views, which
                // may be recycled ones.
                mButton.setOnClickListener(new LocateButtonClickListener(this, mLocationState, mProgress, mButton));
            } else {
                TextView mLocationState = (TextView) convertView
                        .findViewById(R.id.notri_msg);
                // Group 2 shares this layout but only shows its group name.
                mLocationState.setText(SelectCheckInCity.getCityGroups(city).get(groupPosition)
                        .getGroupname());
            }
            break;
        case 1:
            if (convertView == null) {
                convertView = View.inflate(
                        city.getApplicationContext(),
                        R.layout.hot_city_item, null);
            }
            TextView mLocationState = (TextView) convertView
                    .findViewById(R.id.city_hot_name);
            mLocationState.setText(SelectCheckInCity.getCityGroups(city).get(groupPosition)
                    .getGroupname());
            // Removing the background keeps group titles from 3 on plain, unlike the hot_city_item
            // default.
            mLocationState.setBackgroundDrawable(null);
            break;
        case 2:

            break;
        }
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition,
            boolean isLastChild, View convertView, ViewGroup parent) {
        switch (getChildType(groupPosition, childPosition)) {
        case 0:
            // The grid child is inflated fresh each time instead of reusing convertView. Its
            // adapter and click listener belong to this group position.
            convertView = View.inflate(
                    city.getApplicationContext(),
                    R.layout.flipviewitem, null);
            GridView mGrid = (GridView) convertView
                    .findViewById(R.id.gridView);
            mGrid.setAdapter(new CityGridAdapter(this, SelectCheckInCity.getCityGroups(city)
                        .get(groupPosition).getCitys()));
            mGrid.setOnItemClickListener(new HotCityItemClickListener(this, groupPosition));
            break;
        case 1:
            // City rows are reused, so only the text needs setting.
            if (convertView == null) {
                convertView =  View.inflate(
                        city.getApplicationContext(),
                        R.layout.city_item, null);
            }
            TextView mTextView = (TextView) convertView
                    .findViewById(R.id.hot_city_item_text);
            mTextView.setText(SelectCheckInCity.getCityGroups(city).get(groupPosition)
                    .getCitys().get(childPosition).getCityname());
            break;
        case 2:
            break;
        }
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public int getGroupType(int groupPosition) {
        // Groups 0 to 2 share type 0 and the rest type 1. This matches getGroupTypeCount of 2; a
        // value outside 0..1 would break view recycling.
        return groupPosition < 3 ? 0 : 1;
    }

    @Override
    public int getGroupTypeCount() {
        return 2;
    }

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        return groupPosition < 3 ? 0 : 1;
    }

    @Override
    public int getChildTypeCount() {
        return 2;
    }

}
