/*
 * Applies the withdrawal record request's outcome to WithDrawRecordActivity. What 0 shows the
 * network error state. What 1 shows the empty state when no message_list came back; otherwise it
 * replaces the activity's records with that list, refreshes the adapter and stops the loading
 * view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.entry.WithdrawEntry;
import com.priritec.qunongzhuang.navigation.user.WithDrawRecordActivity;

public class WithDrawRecordHandler extends Handler {
    final WithDrawRecordActivity activity;

    public WithDrawRecordHandler(WithDrawRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        // when data is ready, close refresh view.
        WithDrawRecordActivity.getPtrFrameLayout(activity).refreshComplete();
        super.handleMessage(msg);
        switch (msg.what) {
            case 0:
                WithDrawRecordActivity.getLoadingView(activity).setLoadState_NetWorkException();
                break;
            case 1:
                WithdrawEntry result = (WithdrawEntry) msg.obj;
                if (result == null || !ListUtils.isNotEmpty(result.getMessage_list())) {
                    WithDrawRecordActivity.getLoadingView(activity).setStateEmpty();
                } else {
                    // Clearing and refilling in place keeps the same list that the adapter reads
                    // through getRecords.
                    WithDrawRecordActivity.getRecords(activity).clear();
                    WithDrawRecordActivity.getRecords(activity).addAll(result.getMessage_list());
                    WithDrawRecordActivity.getRecordAdapter(activity).notifyDataSetChanged();
                    WithDrawRecordActivity.getLoadingView(activity).stopLoading();
                }
                break;
        }
    }
}
