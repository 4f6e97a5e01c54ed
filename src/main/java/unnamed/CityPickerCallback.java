/*
 * Handles choices from AreaPickerDialog for TableActivity: the all-areas option opens
 * SelectCheckInCity for a result with request code 1 and closes the dialog, while picking an area
 * only sets the activity's subtitle.
 */
package unnamed;

import android.content.Intent;

import com.priritec.qunongzhuang.navigation.TableActivity;
import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectCheckInCity;

public class CityPickerCallback implements AreaSelectListener {
    final TableActivity activity;
    final AreaPickerDialog dialog;

    public CityPickerCallback(TableActivity activity, AreaPickerDialog dialog) {
        this.activity=activity;
        this.dialog = dialog;
    }

    @Override
    public void onAllAreaClick() {
        Intent intent = new Intent(activity.getApplicationContext(), SelectCheckInCity.class);
        activity.startActivityForResult(intent, 1);
        dialog.dismiss();
    }

    @Override
    public void onAreaSelected(String name) {
        // The dialog is not dismissed on this path.
        TableActivity.setSubTitle(activity, name);
    }
}
