/*
 * Posts the order-check request, with the account fields in the form body and the action plus the
 * extra order parameters in the URL. The result reaches the refresh handler as message 102.
 * orderParams is appended as is, so it must begin with an ampersand.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;

class OrderCheckTask implements Runnable {

    final CartFragment cartFragment;

    final String orderParams;

    OrderCheckTask(CartFragment cartFragment, String orderParams) {
        this.cartFragment = cartFragment;
        this.orderParams = orderParams;
    }

    @Override
    public void run() {
        HttpUtils.postRequest(ApiUrlParams.appendAccount(new FormEncodingBuilder()).build(),
                ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=ordercheck&i_type=3&r_type=1" + orderParams,
                cartFragment.refreshHandler, 102);
    }

}
