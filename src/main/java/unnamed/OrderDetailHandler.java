/*
 * Routes replies for the order detail page. The error hooks close the loading dialog and show a
 * network-error toast. What 0 and 1 carry the result of loading the order. What 104 parses the
 * confirm-receipt result from the stored response.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.OrderDetailEntry;
import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

/**
 * Replies for the order detail screen: 1 the loaded order, 0 its failure, 104 a confirmed receipt
 * (which reloads the order and offers a review).
 */
public class OrderDetailHandler extends MessageHandler {
    final GrouponOrderDetailActivity activity;

    public OrderDetailHandler(GrouponOrderDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Dismisses only while the dialog is added, so a call when it is not showing does nothing.
     */
    private void dismissLoading() {
        if (activity.loadingDialog != null && activity.loadingDialog.isAdded()) {
            activity.loadingDialog.dismiss();
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        dismissLoading();
        Toast.makeText(activity, R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onServerError(Message msg) {
        // HTTP errors get exactly the same handling as network errors.
        onNetworkError(msg);
    }

    @Override
    public void handleMessage(Message msg) {
        // super stores the body in response, which the 104 branch parses.
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                activity.ptrLayout.refreshComplete();
                activity.loadingView.setLoadState_NetWorkException();
                break;
            case 1:
                activity.ptrLayout.refreshComplete();
                OrderDetailEntry entry = (OrderDetailEntry) msg.obj;
                // A null entry or one without goods shows the empty state and leaves any
                // previously bound order untouched.
                if (entry == null || entry.getOrderGoods() == null) {
                    activity.loadingView.setStateEmpty();
                    break;
                }
                activity.orderDetail = entry;
                // The activity's goods list is cleared and refilled in place rather than replaced,
                // so anything holding that same list sees the merged rows.
                GrouponOrderDetailActivity.getGoodsList(activity).clear();
                GrouponOrderDetailActivity.getGoodsList(activity).addAll(activity.mergeGoodsInfo(entry.getOrderGoods()));
                activity.bindOrderInfo();
                activity.loadingView.stopLoading();
                break;
            case 104:
                dismissLoading();
                ResultInfo info = gson.fromJson(response, ResultInfo.class);
                Toast.makeText(activity, info.getInfo(), Toast.LENGTH_SHORT).show();
                // Status 1 reloads the order so the page shows the new state, then offers the
                // review prompt. Any other status only shows the toast.
                if (info.getStatus() == 1) {
                    activity.loadOrderDetail();
                    activity.showEvaluateDialog();
                }
                break;
        }
    }
}
