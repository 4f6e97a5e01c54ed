/*
 * Sends an order-deletion request on whatever thread runs it: base params for the my_order_del
 * action plus the order id and option text are posted to the app API, and the reply reaches the
 * activity's handler tagged with code 1.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;

public class CancelOrderTask implements Runnable {

    final HotelOrderMessengeActivity activity;
    final String orderId;
    final String options;
    public CancelOrderTask(HotelOrderMessengeActivity activity,String orderId,String options) {
        this.activity = activity;
        this.orderId = orderId;
        this.options = options;
    }

    @Override
    public void run() {
        FormEncodingBuilder params = HttpUtils.buildBaseParams("my_order_del",
                true);
        params.add("id", orderId);
        params.add("options", options);
        HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                HotelOrderMessengeActivity.getHandler(activity), 1);
    }
}
