/*
 * Runnable that stores the typed mobile number on the activity and then posts a "my_phone_number"
 * request with tag 13, the tag CartOrderHandler's phone-binding branch handles.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import com.priritec.qunongzhuang.pay.CartOrderActivity;

public class PhoneBindTask implements Runnable {
    final CartOrderActivity activity;

    public PhoneBindTask(CartOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CartOrderActivity.setMobile(this.activity, CartOrderActivity.getMobileInput(this.activity).getText().toString());
        FormEncodingBuilder requestParams = HttpUtils.buildBaseParams("my_phone_number", true);
        // The phone_tel value is whatever getMobile2 returns after the typed number was stored by
        // setMobile above.
        requestParams.add("phone_tel", CartOrderActivity.getMobile2(this.activity));
        HttpUtils.postRequest(requestParams.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", CartOrderActivity.getRequestCallback(this.activity), 13);
    }
}
