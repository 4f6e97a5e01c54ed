package unnamed;

import com.priritec.qunongzhuang.pay.CartOrderActivity;

public class DeliveryListLoader2 implements Runnable {
    final CartOrderActivity activity;

    public DeliveryListLoader2(CartOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(HttpUtils.createParams("app_delivery_list", true).build(), "http://www.shop.example/sjmapi_app/index.php", CartOrderActivity.getRequestCallback(this.activity), 12);
    }
}
