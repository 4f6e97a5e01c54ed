package unnamed;

import com.priritec.qunongzhuang.pay.CartOrderActivity;

public class PhoneBindTask implements Runnable {
    final CartOrderActivity activity;

    public PhoneBindTask(CartOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        CartOrderActivity.setMobile(this.activity, CartOrderActivity.getMobileInput(this.activity).getText().toString());
        RequestParams2 requestParams = HttpUtils.createParams("my_phone_number", true);
        requestParams.put("phone_tel", CartOrderActivity.getMobile2(this.activity));
        HttpUtils.postRequest(requestParams.build(), "http://www.shop.example/sjmapi_app/index.php", CartOrderActivity.getRequestCallback(this.activity), 13);
    }
}
