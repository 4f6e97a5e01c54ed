/*
 * Supplies the cells of a city grid inside CityExpandableAdapter, one centred TextView with a
 * rounded background per city in the list it was given. Its styling uses resources and the
 * application reached through the enclosing adapter's city field.
 */
package unnamed;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.SingleCity;

import java.util.ArrayList;

class CityGridAdapter extends BaseAdapter {

    /**
     * The list is held by reference, so the grid shows whatever list the caller passes, including
     * later changes to it.
     */
    ArrayList<SingleCity> cities;
    final CityExpandableAdapter adapter;
    public CityGridAdapter(CityExpandableAdapter adapter,
            ArrayList<SingleCity> cities) {
        this.cities = cities;
        this.adapter=adapter;
    }

    @Override
    public int getCount() {
        return cities.size();
    }

    @Override
    public Object getItem(int position) {
        // Returns null for every position, so the cities can be reached only through the cities
        // field.
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // A new view is built on every call, and convertView is never reused.
        TextView mText = new TextView(adapter.city.getApplicationContext());
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(
                AbsListView.LayoutParams.MATCH_PARENT,
                AbsListView.LayoutParams.MATCH_PARENT);
        mText.setLayoutParams(param);
        // getDimension already returns pixels, so COMPLEX_UNIT_PX keeps the size from being scaled
        // a second time.
        mText.setTextSize(TypedValue.COMPLEX_UNIT_PX, adapter.city.getResources().getDimension(R.dimen.rec_padding));
        mText.setTextColor(adapter.city.getResources().getColor(R.color.textcolor_selected_item));
        mText.setGravity(Gravity.CENTER);
        mText.setText(cities.get(position).getCityname());
        mText.setBackgroundResource(R.drawable.rounded_corner_layout_idit);
        // Padding goes only on the top and bottom, each dip2px of 5; the left and right get none.
        mText.setPadding(0, DensityUtil.dip2px(adapter.city.getApplication(), 5), 0,
                DensityUtil.dip2px(adapter.city.getApplication(), 5));
        return mText;
    }

}
