/*
 * Lists cities for the user to pick and stores the pick on the application object. setCities swaps
 * the data and sets isEmpty, which getCount, getView and onItemClick all check. Picking a real
 * city saves its name and integer id on the application, sets RESULT_OK and finishes the activity.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.SingleCity;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {

    ArrayList<SingleCity> cities = new ArrayList<>();

    /**
     * True only after setCities got null or an empty list; the list then shows one message row
     * instead of cities.
     */
    private boolean isEmpty = false;
    
    private final Activity activity;
    
    public CityListAdapter(Activity activity) {
        this.activity=activity;
    }
    
    
    public  ArrayList<SingleCity> getCities() {
        return cities;
    }

    public void setCities(ArrayList<SingleCity> cities) {
        this.cities = cities;
        isEmpty = cities == null || cities.size() == 0;
        this.notifyDataSetChanged();
    }
    
    public  void clearCities(){
        // Unlike an empty setCities, clearing shows no rows at all: isEmpty is false and cities is
        // null.
        isEmpty = false;
        cities = null;
        this.notifyDataSetChanged();
    }
    
    @Override
    public int getCount() {
        // Example: an empty list from setCities gives 1 row, three cities give 3, and after
        // clearCities the count is 0.
        return isEmpty ? 1 : (cities != null && cities.size() > 0 ? cities.size() : 0);
    }

    @Override
    public Object getItem(int place) {
        return null;
    }

    @Override
    public long getItemId(int place) {
        return 0;
    }

    @Override
    public View getView(int place, View convertView, ViewGroup parent) {

        // simple_list_item_1 has a TextView as its root, which is why the casts below hold.
        View view =  View.inflate(parent.getContext(), android.R.layout.simple_list_item_1,null);

        ((TextView) view).setTextColor(parent.getContext().getResources().getColor(R.color.raw_red));
        if (isEmpty) {
            ((TextView) view).setText("没有对应城市的数据");            
        } else {
            ((TextView) view).setText(cities.get(place).getCityname());            
        }
        return view;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int place, long id) {
        if (!isEmpty) {            
            QNZApplication app = (QNZApplication) activity.getApplication();
            app.setCityName(cities.get(place).getCityname());
            app.setCityId(new Integer(cities.get(place).getCityid()).intValue());
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        }
        
    }
}
