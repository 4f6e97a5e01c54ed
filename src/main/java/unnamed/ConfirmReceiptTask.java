package unnamed;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;
import com.squareup.okhttp.FormEncodingBuilder;

/**
 * Confirms receipt of the whole order: posts verify_delivery with the order id; the reply reaches
 * the activity's handler with code 104, like a single goods row's confirmation.
 */
public class ConfirmReceiptTask implements Runnable {
    final GrouponOrderDetailActivity activity;

    public ConfirmReceiptTask(GrouponOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FormEncodingBuilder params = HttpUtils.buildBaseParams("verify_delivery", true);
        params.add("id", activity.orderDetail.getId());
        HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                GrouponOrderDetailActivity.getHandler3(activity), 104);
    }
}
