/*
 * Applies network results for the collection screen to the fragment. Code 10 replaces the list
 * after a refresh, 11 appends a further page, and 12 handles a delete reply. Successful replies
 * arrive with the code in what and JSON text in obj, which is parsed with the inherited gson
 * instance; the error callbacks carry the same code in arg1. handleMessage first ends the
 * pull-to-refresh animation. After a successful delete it triggers a new refresh instead of
 * removing rows locally.
 */
package unnamed;

import android.os.Message;
import android.view.View;
import android.widget.Toast;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.CollectionEntry;
import com.priritec.qunongzhuang.entry.CollectionResult;

import java.util.ArrayList;

class CollectionHandler extends MessageHandler {
    final CollectionFragment fragment;

    CollectionHandler(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void handleMessage(Message msg) {
        fragment.ptrFrameLayout.refreshComplete();
        super.handleMessage(msg);
        switch (msg.what) {
            case 10://刷新
                CollectionEntry entry = gson.fromJson((String) msg.obj, CollectionEntry.class);//转实体
                // The old list is cleared before a new one may be swapped in, so a reply with no
                // list leaves the fragment holding an empty list.
                fragment.items.clear();
                if (entry.getCollect_list() != null) {
                    // From here on the fragment holds the parsed list itself, so later load-more
                    // pages are appended into it.
                    fragment.items = (ArrayList) entry.getCollect_list();
                }
                // An empty first page switches the loading view to its empty state and skips the
                // adapter notify.
                if (entry.getCollect_list() == null ||
                        entry.getCollect_list().size() == 0) {
                    fragment.loadingView.setStateEmpty();
                    return;
                }
                // The footer is shown only when the total page count is greater than the current
                // page. Total 3 at page 1 shows it; total 1 at page 1 removes it.
                CollectionFragment.applyFooterVisibility(fragment, entry.getPage().getPage_total() > entry.getPage().getPage());
                fragment.loadingView.stopLoading();
                fragment.adapter.notifyDataSetChanged();
                break;
            case 12://删除
                fragment.loadingDialog.dismiss();
                CollectionResult result = gson.fromJson((String) msg.obj, CollectionResult.class);
                if (result.getStatus() == 1) {
                    // The refresh reloads page 1, so the deleted rows disappear without any local
                    // removal. cancelSelection below runs on both branches to leave edit mode.
                    fragment.ptrFrameLayout.autoRefresh(true);
                } else {
                    Toast.makeText(fragment.getActivity(), result.getInfo(), Toast.LENGTH_SHORT).show();
                }
                fragment.cancelSelection();
                break;
            case 11://加载更多
                CollectionEntry entry2 = gson.fromJson((String) msg.obj, CollectionEntry.class);
                fragment.loadMoreView.stopLoading();
                // An empty further page hides the footer view but leaves it attached to the list.
                if (entry2.getCollect_list() == null ||
                        entry2.getCollect_list().size() == 0) {
                    fragment.loadMoreView.setVisibility(View.GONE);
                    return;
                }
                fragment.items.addAll((ArrayList) entry2.getCollect_list());
                //是否有更多页
                CollectionFragment.applyFooterVisibility(fragment, entry2.getCollect_list().size() < entry2.getPage().getPage_size() ? false : true);
                fragment.adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        // On a failed refresh the loading view shows its network-error state. A failed delete
        // closes the dialog and leaves edit mode. A failed load-more shows error text, then hides
        // the footer one second later.
        switch (msg.arg1) {
            case 10:
                fragment.loadingView.setLoadState_NetWorkException();
                break;
            case 12:
                fragment.loadingDialog.dismiss();
                fragment.cancelSelection();
                Toast.makeText(fragment.getActivity(), "删除失败，网络异常", Toast.LENGTH_SHORT).show();
                break;
            case 11://加载更多出现异常
                fragment.loadMoreView.setNetErrorStateText("网络异常，加载失败");
                fragment.loadMoreView.postDelayed(new HideFooterOnErrorRunnable(this), 1000);
                break;
        }
    }

    @Override
    public void onServerError(Message msg) {
        // Handles each code the same way as onNetworkError.
        switch (msg.arg1) {
            case 10:
                fragment.loadingView.setLoadState_NetWorkException();
                break;
            case 12:
                fragment.loadingDialog.dismiss();
                fragment.cancelSelection();
                Toast.makeText(fragment.getActivity(), "删除失败，网络异常", Toast.LENGTH_SHORT).show();
                break;
            case 11://加载更多出现异常
                fragment.loadMoreView.setNetErrorStateText("网络异常，加载失败");
                fragment.loadMoreView.postDelayed(new HideFooterAfterErrorRunnable(this), 1000);
                break;
        }
        // Runs for every code and shows the server's error code, taken from arg2.
        Toast.makeText(fragment.getActivity(), fragment.getString(R.string.network_exception_error_code, msg.arg2), Toast.LENGTH_SHORT).show();
    }
}
