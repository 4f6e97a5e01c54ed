package unnamed;

import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;

public class RefundBalanceTask implements Runnable {

    final HotelOrderMessengeActivity activity;
    public RefundBalanceTask(HotelOrderMessengeActivity activity) {
        this.activity=activity;
    }

    @Override
    public void run() {
        RequestParams2 params = HttpUtils.buildBaseParams(
                "app_refund_balance", true);
        params.put("id", HotelOrderMessengeActivity.getOrderDetail(activity).getId());
        params.put("account_money", HotelOrderMessengeActivity.getOrderDetail(activity).getAccount_money());
        HttpUtils.postRequest(params.build(), "http://www.farmstay.example/sjmapi_app/index.php",
                HotelOrderMessengeActivity.getOrderHandler(activity), 101);
    }
}
