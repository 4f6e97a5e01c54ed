/*
 * Asks the server to refund an order's balance by posting the stored order detail's id and
 * account_money under the app_refund_balance action. The reply reaches the activity's handler as
 * code 101.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;

public class RefundBalanceTask implements Runnable {

    final HotelOrderMessengeActivity activity;
    public RefundBalanceTask(HotelOrderMessengeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        FormEncodingBuilder params = HttpUtils.buildBaseParams(
                "app_refund_balance", true);
        // Depends on an order detail already stored on the activity, which OrderMessageHandler
        // does for code 0.
        params.add("id", HotelOrderMessengeActivity.getOrderDetail(activity).getId());
        params.add("account_money", HotelOrderMessengeActivity.getOrderDetail(activity).getAccount_money());
        HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                HotelOrderMessengeActivity.getHandler(activity), 101);
    }
}
