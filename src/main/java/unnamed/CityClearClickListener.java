/*
 * Resets the city picker from search mode to its normal view when clicked: the main layout
 * returns, the search layout hides, the query is emptied, the header search collapses and earlier
 * results are dropped.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;

public class CityClearClickListener implements View.OnClickListener {

    final SelectCheckInCity city;
    public CityClearClickListener(SelectCheckInCity city) {
        this.city = city;
    }

    @Override
    public void onClick(View view) {
        SelectCheckInCity.getMainLayout(city).setVisibility(View.VISIBLE);
        SelectCheckInCity.getSearchLayout(city).setVisibility(View.GONE);
        SelectCheckInCity.getSearchView(city).setText("");
        SelectCheckInCity.getHeaderSearchView(city).setExpanded(false);
        SelectCheckInCity.getSearchResultAdapter(city).clearCities();
    }

}
