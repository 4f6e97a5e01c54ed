/*
 * Worker-thread body that posts a verify_delivery form for one order goods id; the server reply
 * goes to the order detail activity's handler with code 104.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

class ConfirmDeliveryRunnable implements Runnable {

    final GrouponOrderGoodsAdapter adapter;
    final int i_id;

    ConfirmDeliveryRunnable(GrouponOrderGoodsAdapter grouponorderadapter, int i_id) {
        this.adapter = grouponorderadapter;
        this.i_id = i_id;
    }

    @Override
    public void run() {
        FormEncodingBuilder params = HttpUtils.buildBaseParams("verify_delivery", true);
        // The id is sent as a decimal string, e.g. 57 becomes "57".
        params.add("id", "" + i_id);//i_id为订单商品的id
        HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
                GrouponOrderDetailActivity.getHandler3(adapter.activity), 104);
    }
}
