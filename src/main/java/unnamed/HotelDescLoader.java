package unnamed;

import android.util.Log;

import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class HotelDescLoader implements Runnable {
  final ManorHotelDetailActivity activity;

  public HotelDescLoader(ManorHotelDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Requests the hotel description without dates. It uses what 10 like HotelDescTimeLoader, so the
   * handler cannot tell the two replies apart.
   */
  @Override public void run() {
    RequestParams2 params = HttpUtils.buildBaseParams("hoteldesc", true);
    params.add("id", ManorHotelDetailActivity.getHotelId(activity));
    Log.e("ManorHotelDetail", "id :" + ManorHotelDetailActivity.getHotelId(activity));
    HttpUtils.postRequest(params.build(), "http://www.countryside.example/sjmapi_app/index.php",
        ManorHotelDetailActivity.getHandler(activity), 10);
  }
}
