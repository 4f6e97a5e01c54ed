/*
 * Keeps the delivery entry's region fields in step with the province, city and district spinners,
 * telling them apart by view id. Picking a province reloads the cities, and picking a city reloads
 * the districts. Each time, the lower levels are reset to the first id of the freshly loaded
 * lists. The activity's provinceIds, cityIds and districtIds lists are read by spinner position.
 */
package unnamed;

import android.view.View;
import android.widget.AdapterView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.DeliveryCityEntry;
import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

public class RegionSelectListener implements AdapterView.OnItemSelectedListener {
    final AddDeliveryActivity activity;
    public RegionSelectListener(AddDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int pos, long id) {
        switch (parent.getId()) {

            case R.id.spinner_province:
                AddDeliveryActivity.loadCities(activity, ((DeliveryCityEntry) AddDeliveryActivity.getProvinceEntries(activity).get(pos)).getId(), true);
                activity.delivery.setRegion_lv2(activity.provinceIds.get(pos));
                // the city and district spinners keep their position, so no event brings their new ids
                activity.delivery.setRegion_lv3(activity.cityIds.get(0));
                activity.delivery.setRegion_lv4(activity.districtIds.get(0));
                break;
            case R.id.spinner_city:
                String cityId = null;
                // The city id is found by matching the adapter's item text against each entry's
                // name. The loop does not stop at a match, so if several match the last one wins,
                // and with no match cityId stays null.
                for (int i = 0; i < AddDeliveryActivity.getCityEntries(activity).size(); i++) {

                    if (((DeliveryCityEntry) AddDeliveryActivity.getCityEntries(activity).get(i)).getName().equals(AddDeliveryActivity.getCityAdapter(activity).getItem(pos)))
                        cityId = ((DeliveryCityEntry) AddDeliveryActivity.getCityEntries(activity).get(i)).getId();

                }

                AddDeliveryActivity.loadDistricts(activity, cityId, true);

                activity.delivery.setRegion_lv3(activity.cityIds.get(pos));
                activity.delivery.setRegion_lv4(activity.districtIds.get(0));
                break;
            case R.id.spinner_district:
                activity.delivery.setRegion_lv4(activity.districtIds.get(pos));
                break;
            default:
                break;
        }
    }
}
