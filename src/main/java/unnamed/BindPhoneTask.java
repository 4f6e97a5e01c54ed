/*
 * Reads the phone number typed in the order form, stores it on the activity with setMobile, then
 * posts it as phone_tel to the my_phone_number action. The reply goes to the activity's order
 * handler under code 14.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.pay.OrderFormActivity;

public class BindPhoneTask implements Runnable {
    final OrderFormActivity activity;

    public BindPhoneTask(OrderFormActivity context) {
        activity = context;
    }

    @Override
    public void run() {
        String phone = OrderFormActivity.getPhoneEdit(activity).getText().toString();
        OrderFormActivity.setMobile(activity, phone);

        FormEncodingBuilder requestParams2 = HttpUtils.buildBaseParams("my_phone_number",true);
        requestParams2.add("phone_tel", OrderFormActivity.getMobile3(activity));
        HttpUtils.postRequest(requestParams2.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", OrderFormActivity.getOrderHandler(activity), 14);
    }
}
