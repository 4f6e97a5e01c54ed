/*
 * Runs on the main thread and applies the results of the inform list requests: every message first
 * ends the pull-to-refresh, then its what code picks the update. Codes 30 and 29 answer the
 * clear-all request, and codes 3 and 2 answer the load-more request. Code 1 replaces the message
 * list and code 0 shows a network error state. Both 1 and 3 set hasMore and the load-more footer
 * from the paging info.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.InfoEntry;
import com.priritec.qunongzhuang.navigation.user.InformActivity;

public class InformHandler extends Handler {

    final InformActivity activity;

    public InformHandler(InformActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Placed before the switch so the refresh indicator stops for any code, success or
        // failure.
        activity.ptrLayout.refreshComplete();
        switch(msg.what){
            case 30:
                // A successful clear is applied locally without refetching: the empty state is
                // shown, the clear button is disabled since nothing is left, the list is emptied
                // and the footer is removed.
                InformActivity.getLoadingView(activity).setStateEmpty();
                InformActivity.getClearView(activity).setEnabled(false);
                InformActivity.getMessages(activity).clear();
                InformActivity.applyFooter(activity, InformActivity.getListView(activity), InformActivity.getLoadMoreText(activity), false);
                InformActivity.getAdapter(activity).notifyDataSetChanged();
                break;
            case 29:
                Toast.makeText(activity.getApplicationContext(), "删除失败，网络异常", Toast.LENGTH_SHORT).show();
                break;
            case 0:
                InformActivity.getLoadingView(activity).setLoadState_NetWorkException();
                break;
            case 1:
                InformActivity.setInfo(activity, (InfoEntry) msg.obj);
                // A null sys_msgs and an empty one both end in the empty state with the
                // no-notification text.
                if(InformActivity.getInfo(activity).getSys_msgs() == null){
                    InformActivity.getLoadingView(activity).setEmptyText("您还没有通知哦~");
                    InformActivity.getLoadingView(activity).setStateEmpty();
                } else {
                    InformActivity.setMessages(activity, InformActivity.getInfo(activity).getSys_msgs());
                    if(InformActivity.getMessages(activity).size() > 0){
                        // More pages exist while page differs from page_total, e.g. page 2 of 5
                        // keeps the footer and page 5 of 5 removes it.
                        if (InformActivity.getInfo(activity).getPage().getPage() != InformActivity.getInfo(activity).getPage().getPage_total()) {
                            InformActivity.setHasMore(activity, true);
                            InformActivity.applyFooter(activity, InformActivity.getListView(activity), InformActivity.getLoadMoreText(activity), true);
                        } else {
                            InformActivity.setHasMore(activity, false);
                            InformActivity.applyFooter(activity, InformActivity.getListView(activity), InformActivity.getLoadMoreText(activity), false);
                        }
                        InformActivity.getLoadingView(activity).stopLoading();
                        InformActivity.getAdapter(activity).notifyDataSetChanged();
                    } else {
                        InformActivity.getLoadingView(activity).setEmptyText("您还没有通知哦~");
                        InformActivity.getLoadingView(activity).setStateEmpty();
                    }
                }
                break;
            case 2:
                InformActivity.getLoadMoreText(activity).setNetErrorStateText(activity.getString(R.string.tip_error_neterror));
                // A failed load-more moves the page counter back by one only when it is above 1,
                // e.g. 3 becomes 2 while 1 stays 1.
                if (InformActivity.getPage(activity) > 1) {
                    InformActivity.decrementPage(activity);
                }
                break;
            case 3:
                InformActivity.setInfo(activity, (InfoEntry) msg.obj);
                // A load-more without sys_msgs only refreshes the adapter; hasMore and the footer
                // keep their earlier state.
                if(InformActivity.getInfo(activity).getSys_msgs() == null) {
                    InformActivity.getAdapter(activity).notifyDataSetChanged();
                } else {
                    // Appends rather than replaces, so the size check below covers the earlier
                    // pages too.
                    InformActivity.getMessages(activity).addAll(InformActivity.getInfo(activity).getSys_msgs());
                    if(InformActivity.getMessages(activity).size() > 0){
                        if (InformActivity.getInfo(activity).getPage().getPage() != InformActivity.getInfo(activity).getPage().getPage_total()) {
                            InformActivity.setHasMore(activity, true);
                            InformActivity.applyFooter(activity, InformActivity.getListView(activity), InformActivity.getLoadMoreText(activity), true);
                        } else {
                            InformActivity.setHasMore(activity, false);
                            InformActivity.applyFooter(activity, InformActivity.getListView(activity), InformActivity.getLoadMoreText(activity), false);
                        }
                        InformActivity.getAdapter(activity).notifyDataSetChanged();
                    }
                }
                break;
        }

    }
}
