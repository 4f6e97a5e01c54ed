package unnamed;

import android.text.TextUtils;

import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;

public class HotelOrderSubmitter implements Runnable {
    final HotelOrderDetailActivity activity;

    public HotelOrderSubmitter(HotelOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        RequestParams2 params = HttpUtils.createParams("hotelorder", true);
        params.put("hotel_id", this.activity.hotelId);
        params.put("hotel_name", this.activity.hotelName);
        params.put("deal_id", this.activity.hotelId);
        params.put("attr_id", this.activity.attrId);
        params.put("ben_time", this.activity.beginTime);
        params.put("end_time", this.activity.endTime);
        params.put("unit_price", String.valueOf(this.activity.launchIntent.getFloatExtra("average", 0.1F)));
        params.put("sunPrice", String.valueOf(HotelOrderDetailActivity.getTotalPrice(this.activity)));
        params.put("number", String.valueOf(this.activity.guestCount));
        params.put("MobilePhone", this.activity.phoneView.getText().toString().trim());
        if (!TextUtils.isEmpty(this.activity.emailView.getText().toString())) {
            params.put("ContactEmail", this.activity.emailView.getText().toString().trim());
        }
        params.put("payment_id", "21");
        params.put("people_name", this.activity.selectedGuests.toString());
        params.put("balance", HotelOrderDetailActivity.getBalanceRadio(this.activity).isChecked() ? "1" : "2");
        HttpUtils.postRequest(params.build(), "http://www.shop.example/sjmapi_app/index.php", HotelOrderDetailActivity.getHandler(this.activity), 10);
    }
}
