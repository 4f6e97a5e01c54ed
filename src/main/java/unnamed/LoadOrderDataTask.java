/*
 * Starts the order page's data loads for one goods id: a goods detail GET, an account POST built
 * from app_uc_account, and a payment list GET. All three are answered through the activity's
 * address handler and told apart by codes 13, 15 and 14. The requests go out back to back without
 * waiting on each other, and when refresh is true the address list is also reloaded.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.pay.OrderFormActivity;

public class LoadOrderDataTask implements Runnable {
    final OrderFormActivity activity;
    final String goodsId;
    final boolean refresh;

    public LoadOrderDataTask(OrderFormActivity orderFormActivity, String goods_id, boolean refreshPage) {
        activity = orderFormActivity;
        goodsId = goods_id;
        refresh = refreshPage;
    }

    @Override
    public void run() {
        HttpUtils.getRequest(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=appgoodsdesc&i_type=" + 3 + "&r_type=" + 1 + "&id=" + goodsId, OrderFormActivity.getAddressHandler(activity), 13);

        FormEncodingBuilder requestParams2 = HttpUtils.buildBaseParams("app_uc_account",true);
        HttpUtils.postRequest(requestParams2.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", OrderFormActivity.getAddressHandler(activity), 15);

        HttpUtils.getRequest(ApiUrls.BASE_URL + "/sjmapi_app/index.php?act=online_payment_list&i_type=" + 3 + "&r_type=" + 1, OrderFormActivity.getAddressHandler(activity), 14);

        if (refresh) {
            OrderFormActivity.loadAddresses(activity);
        }

    }
}
