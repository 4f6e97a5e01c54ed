/*
 * Drives the locate button in the city picker's header. While the selected city's id is still -1,
 * a tap shows a progress state and asks for a location. Once a real city is there, a tap commits
 * it to the application object and closes the picker with RESULT_OK.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;

class LocateButtonClickListener implements View.OnClickListener {
    
    final CityExpandableAdapter adapter;
    final TextView locateText;
    final ProgressBar progressBar;
    final Button locateButton;
    LocateButtonClickListener(CityExpandableAdapter adapter,TextView locateText,
            ProgressBar progressBar,Button locateButton){
        this.adapter=adapter;
        this.locateText=locateText;
        this.progressBar=progressBar;
        this.locateButton=locateButton;
    }

    @Override
    public void onClick(View view) {
        // The id -1 selects the locating path instead of committing the city.
        if (SelectCheckInCity.getSelectedCity(adapter.city).getCityid().equals("-1")) {
            locateText.setText("正在定位");
            progressBar.setVisibility(View.VISIBLE);
            // The button is hidden while the spinner shows.
            locateButton.setVisibility(View.GONE);
            SelectCheckInCity.requestLocationFor(adapter.city);

        } else {
            QNZApplication application = (QNZApplication) adapter.city
                    .getApplication();
            application.setCityName(SelectCheckInCity.getSelectedCity(adapter.city).getCityname());
            // Integer.parseInt throws NumberFormatException if the stored id is not numeric.
            application.setCityId(Integer.parseInt(SelectCheckInCity.getSelectedCity(adapter.city)
                    .getCityid()));
            adapter.city.setResult(Activity.RESULT_OK);
            adapter.city.finish();
        }
    }

}
