package unnamed;

import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

/**
 * Loads the order (act=my_order_detail&id) off the main thread; the parsed entry reaches the
 * activity's handler with what 1, a failure with what 0.
 */
public class LoadOrderTask implements Runnable {
    final GrouponOrderDetailActivity activity;

    public LoadOrderTask(GrouponOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        String url = ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=my_order_detail&i_type=3&r_type=1&id="
                + GrouponOrderDetailActivity.getOrderId(activity);
        JsonRequestHelper.requestWithFlag(OrderDetailEntry.class, url, GrouponOrderDetailActivity.getHandler3(activity), true);
    }
}
