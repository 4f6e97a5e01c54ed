/*
 * Requests the hotel description for the activity's hotel id. It starts from the base "hoteldesc"
 * parameters, adds the id, and passes the activity's handler and code 10 (the case
 * HotelDetailHandler parses) to postRequest.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import android.util.Log;

import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class HotelDescLoader implements Runnable {
  final ManorHotelDetailActivity activity;

  public HotelDescLoader(ManorHotelDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void run() {
    FormEncodingBuilder params = HttpUtils.buildBaseParams("hoteldesc", true);
    params.add("id", ManorHotelDetailActivity.getHotelId(activity));
    Log.e("ManorHotelDetail", "id :" + ManorHotelDetailActivity.getHotelId(activity));
    HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
        ManorHotelDetailActivity.getHandler(activity), 10);
  }
}
