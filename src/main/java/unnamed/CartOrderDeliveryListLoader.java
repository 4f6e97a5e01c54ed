/*
 * Background task that posts the app_delivery_list request. The reply goes to the activity's
 * request callback with code 12.
 */
package unnamed;

import com.priritec.qunongzhuang.pay.CartOrderActivity;

public class CartOrderDeliveryListLoader implements Runnable {
    final CartOrderActivity activity;

    public CartOrderDeliveryListLoader(CartOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Meant to run off the main thread, as the other loaders are.
        HttpUtils.postRequest(HttpUtils.buildBaseParams("app_delivery_list", true).build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", CartOrderActivity.getRequestCallback(this.activity), 12);
    }
}
