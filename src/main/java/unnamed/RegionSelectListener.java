package unnamed;

import android.view.View;
import android.widget.AdapterView;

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

            case R.id.ADD_DELIVERY_PROVINCE_SPINNER:
                AddDeliveryActivity.loadCities(activity, ((DeliveryCityEntry) AddDeliveryActivity.getProvinces(activity).get(pos)).getId(), true);
                activity.delivery.setRegion_lv2(activity.provinceIds.get(pos));
                break;
            case R.id.ADD_DELIVERY_CITY_SPINNER:
                String cityId = null;
                for (int i = 0; i < AddDeliveryActivity.getCities(activity).size(); i++) {

                    if (((DeliveryCityEntry) AddDeliveryActivity.getCities(activity).get(i)).getName().equals(AddDeliveryActivity.getCityAdapter(activity).getItem(pos)))
                        cityId = ((DeliveryCityEntry) AddDeliveryActivity.getCities(activity).get(pos)).getId();

                }

                AddDeliveryActivity.loadAreas(activity, cityId, true);

                activity.delivery.setRegion_lv3(activity.cityIds.get(pos));
                break;
            case R.id.ADD_DELIVERY_AREA_SPINNER:
                activity.delivery.setRegion_lv4(activity.areaIds.get(pos));
                break;
            default:
                break;
        }
    }
}
