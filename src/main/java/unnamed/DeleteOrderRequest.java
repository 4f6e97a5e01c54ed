/*
 * Runnable that posts a multi-order delete to the server, carrying the fragment's chosen option.
 * The raw reply goes to the fragment's handler as message 104, where OrderListHandler parses it
 * and prunes the list.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;

class DeleteOrderRequest implements Runnable {
    final OrderListFragment owner;
    private final StringBuilder sb2;

    DeleteOrderRequest(OrderListFragment owner, StringBuilder sb) {
        this.owner = owner;
        this.sb2 = sb;
    }

    public void run() {
        FormEncodingBuilder params = HttpUtils.buildBaseParams("my_order_del_multiterm", true);
        // The id value is the comma-joined order id list built by deleteSelectedOrders, for
        // example "3,5".
        params.add("id", this.sb2.toString());
        params.add("options", this.owner.selectedOption);
        HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", this.owner.handler, 104);
    }
}
