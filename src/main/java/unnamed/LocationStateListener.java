/*
 * Switches the city picker into search mode when the toggle turns on; turning it off does nothing
 * here.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;

public class LocationStateListener implements OnToggleListener {

    final SelectCheckInCity city;
    public LocationStateListener(SelectCheckInCity city) {
        this.city = city;
    }

    @Override
    public void onToggle(boolean on) {
        if (on) {
            SelectCheckInCity.enterSearchModeFor(city);
        }
    }

}
