/*
 * Ends the date selection screen once a range is chosen and returns both dates to the caller as
 * result extras.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;

import com.priritec.qunongzhuang.navigation.groupon.hotel.SelectInAndOutDayActivity;
import com.priritec.qunongzhuang.navigation.groupon.hotel.entry.CalendarDay;

public class DateSelectCallbackImpl implements RangeSelectListener {

    final SelectInAndOutDayActivity activity;
    public DateSelectCallbackImpl(SelectInAndOutDayActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRangeSelected(CalendarDay checkInDate,
            CalendarDay checkOutDate) {
        Intent data = new Intent();
        // The caller reads the dates under the keys check_in and check_out. RESULT_OK is set
        // before finish so that the result is delivered.
        data.putExtra("check_in", checkInDate);
        data.putExtra("check_out", checkOutDate);
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }
}
