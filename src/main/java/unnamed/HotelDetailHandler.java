/*
 * Turns the hotel description reply into a HotelDetail stored on ManorHotelDetailActivity and
 * redraws its views; network and server errors both put the loading view into its
 * network-exception state.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.HotelDetail;
import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

public class HotelDetailHandler extends MessageHandler {
  final ManorHotelDetailActivity activity;

  public HotelDetailHandler(ManorHotelDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onNetworkError(Message msg) {
    ManorHotelDetailActivity.getLoadingView(activity).setLoadState_NetWorkException();
  }

  @Override public void onServerError(Message msg) {
    ManorHotelDetailActivity.getLoadingView(activity).setLoadState_NetWorkException();
  }

  @Override public void handleMessage(Message msg) {
    // The base class handles the message first, and response is read only after that.
    super.handleMessage(msg);
    switch (msg.what) {
      case 10:
        try {
          ManorHotelDetailActivity.getLoadingView(activity).stopLoading();
          // The detail is stored before refreshViews runs, so the views are drawn from the new
          // data.
          ManorHotelDetailActivity.setHotelDetail(activity,
              gson.fromJson(response, HotelDetail.class));
          ManorHotelDetailActivity.refreshViews(activity);
        } catch (JsonSyntaxException e) {
          // A malformed body gets the same exception state as a transport failure, plus a
          // parse-error toast.
          ManorHotelDetailActivity.getLoadingView(activity).setLoadState_NetWorkException();
          Toast.makeText(activity.getApplicationContext(), R.string.parseDataError,
              Toast.LENGTH_SHORT).show();
        }
        break;
    }
  }
}
