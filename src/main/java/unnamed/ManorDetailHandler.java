/*
 * Handles the manor detail reply sent with code 100. It parses a StoreDetail, stores it on the
 * activity and shows it. It then fills or hides three sections (group deals, goods and hotels)
 * depending on whether each list has items, and finally shows the brief. Network and server errors
 * show a toast and the exception state; a parse failure shows the empty state.
 */
package unnamed;

import android.os.Message;
import android.view.View;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.StoreDetail;
import com.priritec.qunongzhuang.ui.ManorDetailActivity;

public class ManorDetailHandler extends MessageHandler {
  final ManorDetailActivity activity;

  public ManorDetailHandler(ManorDetailActivity activity) {
    this.activity = activity;
  }

  @Override public void onNetworkError(Message msg) {
    activity.showToast(R.string.netWorkError);
    ManorDetailActivity.getLoadingView(activity).setLoadState_NetWorkException();
  }

  @Override public void onServerError(Message msg) {
    activity.showToast(R.string.netWorkError);
    ManorDetailActivity.getLoadingView(activity).setLoadState_NetWorkException();
  }

  @Override public void handleMessage(Message msg) {
    // The base class must handle the message first; response is read only after it.
    super.handleMessage(msg);
    switch (msg.what) {
      case 100:
        try {
          ManorDetailActivity.setDetail(activity, gson.fromJson(response, StoreDetail.class));

          // If parsing yields null, nothing is shown and the loading view is not stopped.
          if (ManorDetailActivity.getDetail(activity) != null) {
            ManorDetailActivity.getLoadingView(activity).stopLoading();
            ManorDetailActivity.showDetail(activity, ManorDetailActivity.getDetail(activity));
            // Each list is checked for null and for size; an absent or empty list hides its whole
            // layout rather than binding an empty adapter.
            if (ManorDetailActivity.getDetail(activity).getTuan_list() != null
                && ManorDetailActivity.getDetail(activity).getTuan_list()
                .size() > 0) {
              ManorDetailActivity.getFirstAdapter(activity)
                  .setGrouponList(ManorDetailActivity.getDetail(activity).getTuan_list());
            } else {
              activity.findViewById(R.id.easysm_layout_tuan).setVisibility(View.GONE);
            }
            if (ManorDetailActivity.getDetail(activity).getGoods_list() != null
                && ManorDetailActivity.getDetail(activity).getGoods_list()
                .size() > 0) {
              ManorDetailActivity.getSecondAdapter(activity)
                  .setGrouponList(ManorDetailActivity.getDetail(activity).getGoods_list());
            } else {
              activity.findViewById(R.id.easysm_layout_shop).setVisibility(View.GONE);
            }
            if (ManorDetailActivity.getDetail(activity).getHotel_list() != null
                && ManorDetailActivity.getDetail(activity).getHotel_list()
                .size() > 0) {
              ManorDetailActivity.getThirdAdapter(activity)
                  .setHotelList(ManorDetailActivity.getDetail(activity).getHotel_list());
            } else {
              activity.findViewById(R.id.easysm_layout_stay).setVisibility(View.GONE);
            }
            ManorDetailActivity.showBrief(activity,ManorDetailActivity.getDetail(activity));
          }
          break;
        } catch (JsonSyntaxException e) {
          e.printStackTrace();
          // A malformed body leads to the empty state, not the network-exception state used for
          // transport errors.
          ManorDetailActivity.getLoadingView(activity).setStateEmpty();
        }
        break;
    }
  }
}
