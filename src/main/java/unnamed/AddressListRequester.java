/*
 * Runnable that posts a user_addr_list request, built from the shared base parameters, to the
 * index.php endpoint, and sends the reply to the delivery list activity's handler.
 */
package unnamed;

import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

public class AddressListRequester implements Runnable {

    final DeliveryListActivity activity;

    public AddressListRequester(DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(HttpUtils.buildBaseParams("user_addr_list", true).build(),
                ApiUrls.BASE_URL + "/sjmapi_app/index.php", DeliveryListActivity.getHandler(activity), 10);
    }
}
