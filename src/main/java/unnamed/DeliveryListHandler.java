/*
 * Handles replies for the address list request. On success it parses the inherited response text
 * into the activity's deliveries and refreshes the list. On server or network errors it shows a
 * toast and switches the loading view to its failure state. Replies are matched by the value 10:
 * in arg1 for errors and in what for success.
 */
package unnamed;

import android.os.Message;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.DeliveryReturnObject;
import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

public class DeliveryListHandler extends MessageHandler {

    final DeliveryListActivity activity;

    public DeliveryListHandler(DeliveryListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerError(Message msg) {
        switch (msg.arg1) {
            case 10:
                activity.showToast(R.string.error_unknown);
                activity.loadingView.setLoadState_NetWorkException();
                break;
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        switch (msg.arg1) {
            case 10:
                activity.showToast(R.string.error_network);

                activity.loadingView.setLoadState_NetWorkException();
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Value 21 only redraws the current list; no response is parsed.
            case 21:
                activity.adapter.notifyDataSetChanged();
                break;
            case 10:
                DeliveryReturnObject items = gson.fromJson(response, DeliveryReturnObject.class);
                // A missing or empty item list shows the empty state and leaves the old deliveries
                // in place.
                if (items.getItem() != null && items.getItem().size() > 0) {
                    activity.loadingView.stopLoading();
                    activity.deliveries = items.getItem();
                    activity.adapter.notifyDataSetChanged();
                    if (DeliveryListActivity.getMode(activity) == 1) {
                        activity.findViewById(R.id.delivery_list_make_sure).setEnabled(true);
                    }
                } else {
                    activity.loadingView.setStateEmpty();
                }
                // The add button is enabled after every parsed reply, whether or not it had items.
                activity.findViewById(R.id.btn_add_delivery).setEnabled(true);
                break;
        }
    }
}
