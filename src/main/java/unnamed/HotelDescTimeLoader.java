/*
 * Builds the same hotel description request as HotelDescLoader and adds the chosen begin and end
 * times as ben_time and end_time. Both are logged, and the activity's handler and code 10 go to
 * postRequest as before.
 */
package unnamed;

import com.squareup.okhttp.FormEncodingBuilder;
import android.util.Log;

import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class HotelDescTimeLoader implements Runnable {
  final ManorHotelDetailActivity activity;
  /**
   * The range is fixed when the task is constructed, so a later run posts those values even if the
   * screen's choice changes.
   */
  final String beginTime;

  final String endTime;

  public HotelDescTimeLoader(ManorHotelDetailActivity activity, String beginTime, String endTime) {
    this.activity = activity;
    this.beginTime = beginTime;
    this.endTime = endTime;
  }

  @Override public void run() {
    FormEncodingBuilder params = HttpUtils.buildBaseParams("hoteldesc", true);
    params.add("id", ManorHotelDetailActivity.getHotelId(activity));
    params.add("ben_time", beginTime);
    Log.e("ManorHotelDetail", "ben_time :" + beginTime);
    params.add("end_time", endTime);
    Log.e("ManorHotelDetail", "end_time :" + endTime);
    HttpUtils.postRequest(params.build(), ApiUrls.BASE_URL + "/sjmapi_app/index.php",
        ManorHotelDetailActivity.getHandler(activity), 10);
  }
}
