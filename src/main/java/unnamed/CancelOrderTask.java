package unnamed;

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
        RequestParams2 params = HttpUtils.buildBaseParams("my_order_del",
                true);
        params.put("id", orderId);
        params.put("options", options);
        HttpUtils.postRequest(params.build(), "http://www.farmstay.example/sjmapi_app/index.php",
                HotelOrderMessengeActivity.getOrderHandler(activity), 1);
    }
}
