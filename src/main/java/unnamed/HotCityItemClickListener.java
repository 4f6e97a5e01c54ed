/*
 * Handles a tap on a city within one group of the picker: the tapped city's name and id are stored
 * on the application object, and the picker activity finishes with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;

class HotCityItemClickListener implements AdapterView.OnItemClickListener {

    final CityExpandableAdapter adapter;
    /**
     * This is an index into SelectCheckInCity's city groups; the click position then indexes that
     * group's cities.
     */
    final int groupIndex;
    HotCityItemClickListener(CityExpandableAdapter adapter,int groupIndex) {
        this.adapter = adapter;
        this.groupIndex = groupIndex;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
            int position, long id) {
        Log.i("SelecetCheckInCity", "iiiii");
        QNZApplication application = (QNZApplication) adapter.city
                .getApplication();
        application.setCityName(SelectCheckInCity.getCityGroups(adapter.city).get(groupIndex)
                .getCitys().get(position).getCityname());
        application.setCityId(new Integer(SelectCheckInCity.getCityGroups(adapter.city)
                .get(groupIndex).getCitys().get(position).getCityid())
                .intValue());
        // Finishing right after setResult hands the selection back to whoever started the picker.
        adapter.city.setResult(Activity.RESULT_OK);
        adapter.city.finish();
    }

}
