/*
 * Runnable that builds the order-list URL from the fragment's listType and current page. It
 * fetches the list as OrderListsEntry and posts the result to the fragment's handler.
 */
package unnamed;

import com.priritec.qunongzhuang.entry.OrderListsEntry;
import com.priritec.qunongzhuang.net.RequestModel;

class OrderListRequest implements Runnable {
    final OrderListFragment owner;
    final RequestModel requestModel;

    OrderListRequest(OrderListFragment owner, RequestModel requestModel) {
        this.owner = owner;
        this.requestModel = requestModel;
    }

    public void run() {
        String strURL = null;
        // All requests every order, UN_PAY adds pay_status=1 and UN_CONSUME adds pay_status=2; any
        // other type leaves strURL null.
        switch (this.owner.listType) {
            case All:
                strURL = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=my_order_list&i_type=3&r_type=1&page=" + this.owner.page;
                break;
            case UN_PAY:
                strURL = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=my_order_list&i_type=3&r_type=1&pay_status=1&page=" + this.owner.page;
                break;
            case UN_CONSUME:
                strURL = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=my_order_list&i_type=3&r_type=1&pay_status=2&page=" + this.owner.page;
                break;
        }
        // Load-more passes codes 3 and 2 to requestWithCache, which OrderListHandler treats as an
        // appended page and a failed load-more; other models go through requestWithFlag.
        if (this.requestModel.equals(RequestModel.REQUEST_LOADMORE)) {
            JsonRequestHelper.requestWithCache(OrderListsEntry.class, strURL, 3, 2, this.owner.handler, true);
        } else {
            JsonRequestHelper.requestWithFlag(OrderListsEntry.class, strURL, this.owner.handler, true);
        }
    }
}
