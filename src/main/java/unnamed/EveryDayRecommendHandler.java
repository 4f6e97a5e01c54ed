/*
 * Applies the day-recommendation result on the main thread. Every message first ends the
 * pull-to-refresh animation. What 0 shows the network-error state. What 1 shows the empty state
 * for a missing or empty message list, or else fills the adapter and hides the loading view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.entry.DayRecommendEntry;
import com.priritec.qunongzhuang.navigation.user.EveryDayRecommendActivity;

public class EveryDayRecommendHandler extends Handler {
    final EveryDayRecommendActivity activity;

    public EveryDayRecommendHandler(EveryDayRecommendActivity activity) {
        this.activity = activity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        this.activity.ptrLayout.refreshComplete();
        // Only codes 0 and 1 change the screen; any other code just ends the refresh.
        switch (msg.what) {
            case 0:
                EveryDayRecommendActivity.getLoadingView(this.activity).setLoadState_NetWorkException();
                return;
            case 1:
                DayRecommendEntry entry = (DayRecommendEntry) msg.obj;
                if (entry == null || entry.getMessage_list() == null || entry.getMessage_list().size() <= 0) {
                    EveryDayRecommendActivity.getLoadingView(this.activity).setStateEmpty();
                    return;
                } else {
                    EveryDayRecommendActivity.getAdapter(this.activity).setGroups(entry.getMessage_list());
                    EveryDayRecommendActivity.getLoadingView(this.activity).stopLoading();
                    return;
                }
            default:
                return;
        }
    }
}
