/*
 * Builds the add-address GET address from the activity's delivery entry and sends it through
 * JsonRequestHelper, which gets the activity's handler for the reply. Free-text fields are
 * URI-encoded, region levels 2 to 4 are appended as they are, and level 1 is fixed at 1.
 */
package unnamed;

import android.net.Uri;

import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

public class AddDeliveryRequest implements Runnable {
    final AddDeliveryActivity activity;
    public AddDeliveryRequest(AddDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=add_addr&i_type=3&r_type=1&region_lv1=1" +
                "&region_lv2=" + activity.delivery.getRegion_lv2() + "&region_lv3=" + activity.delivery.getRegion_lv3()
                + "&region_lv4=" + activity.delivery.getRegion_lv4()
                + "&consignee=" + Uri.encode(activity.delivery.getConsignee())
                + "&phone=" + Uri.encode(activity.delivery.getPhone())
                + "&delivery_detail=" + Uri.encode(activity.delivery.getDelivery_detail())
                + "&postcode=" + Uri.encode(activity.delivery.getPostcode());
        // An existing address (deliveryId other than -1) appends its id, so the same endpoint
        // edits that entry instead of adding a new one.
        if (activity.deliveryId != -1) {
            url += ("&id=" + activity.deliveryId);
        }

        JsonRequestHelper.requestWithFlag(ResultInfo.class, url, activity.handler, true);
    }
}
