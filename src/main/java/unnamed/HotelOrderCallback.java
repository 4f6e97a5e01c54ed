/*
 * Connects the cancel-reason dialog to the order screen: the chosen reason is passed to
 * cancelOrder together with the activity's current order id.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;

public class HotelOrderCallback implements ReasonDialogSelectListener {
    final HotelOrderMessengeActivity activity;
    public HotelOrderCallback(HotelOrderMessengeActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReasonSelected(String reason) {
        HotelOrderMessengeActivity.cancelOrder(activity,
                HotelOrderMessengeActivity.getOrderId(activity), reason);
    }
}
