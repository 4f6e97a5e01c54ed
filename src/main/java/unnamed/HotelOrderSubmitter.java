/*
 * Collects the hotel order form from the activity's fields and views and posts it to the app API
 * with tag 10, which HotelOrderHandler handles.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import android.text.TextUtils;

import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;

public class HotelOrderSubmitter implements Runnable {
    final HotelOrderDetailActivity activity;

    public HotelOrderSubmitter(HotelOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        FormEncodingBuilder params = HttpUtils.buildBaseParams("hotelorder", true);
        params.add("hotel_id", this.activity.hotelId);
        params.add("hotel_name", this.activity.hotelName);
        // deal_id is given the same value as hotel_id.
        params.add("deal_id", this.activity.hotelId);
        params.add("attr_id", this.activity.attrId);
        params.add("ben_time", this.activity.beginTime);
        params.add("end_time", this.activity.endTime);
        // Taken from the "average" float extra of the launching intent, with 0.1 when the extra is
        // missing.
        params.add("unit_price", String.valueOf(this.activity.intent.getFloatExtra("average", 0.1F)));
        params.add("sunPrice", String.valueOf(HotelOrderDetailActivity.getTotalPrice(this.activity)));
        params.add("number", String.valueOf(this.activity.guestCount));
        params.add("MobilePhone", this.activity.phoneView.getText().toString().trim());
        // The email parameter is sent only when the field holds text.
        if (!TextUtils.isEmpty(this.activity.emailView.getText().toString())) {
            params.add("ContactEmail", this.activity.emailView.getText().toString().trim());
        }
        params.add("payment_id", "21");
        params.add("people_name", this.activity.selectedGuests.toString());
        // Sends "1" when the balance radio is checked and "2" otherwise.
        params.add("balance", HotelOrderDetailActivity.getBalanceRadio(this.activity).isChecked() ? "1" : "2");
        HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php", HotelOrderDetailActivity.getHandler(this.activity), 10);
    }
}
