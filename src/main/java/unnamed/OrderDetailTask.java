/*
 * Requests the details of one hotel order: base params for the my_hotel_order_detail action plus
 * the order id are posted to the app API. The reply goes to the activity's handler tagged with
 * code 0, which OrderMessageHandler parses into a HotelOrderDetail.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;

public class OrderDetailTask implements Runnable {

    final HotelOrderMessengeActivity activity;
    final String orderId ;
    public OrderDetailTask(HotelOrderMessengeActivity activity,String orderId) {
        this.activity=activity;
        this.orderId = orderId;
    }

    @Override
    public void run() {
        FormEncodingBuilder params = HttpUtils.buildBaseParams(
                "my_hotel_order_detail", true);
        params.add("id", orderId);
        HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                HotelOrderMessengeActivity.getHandler(activity), 0);
    }
}
