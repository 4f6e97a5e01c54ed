package unnamed;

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
        RequestParams2 params = HttpUtils.buildBaseParams(
                "my_hotel_order_detail", true);
        params.put("id", orderId);
        HttpUtils.postRequest(params.build(), "http://www.farmstay.example/sjmapi_app/index.php",
                HotelOrderMessengeActivity.getOrderHandler(activity), 0);
    }
}
