/*
 * Wraps a footer row whose item view is itself a LoadMoreText, forwarding load-state calls and the
 * network error text to that widget.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.customer.LoadMoreText.LoadState;

public class LoadMoreViewHolder extends RecyclerViewHolder {

    LoadMoreText loadMoreText;

    public LoadMoreViewHolder(View itemView) {
        super(itemView);
        // The cast requires the view passed in to be a LoadMoreText itself, not a layout that
        // contains one.
        loadMoreText = (LoadMoreText) itemView;
    }

    public void startLoading() {
        loadMoreText.stopLoading();
    }

    public LoadMoreText.LoadState getLoadState() {
        return loadMoreText.loadState;
    }

    public void setNetErrorText(String netErrorText) {
        loadMoreText.setNetErrorStateText(netErrorText);
    }

    public LoadMoreText getLoadMoreText() {
        return loadMoreText;
    }

    public void stopLoading() {
        loadMoreText.startLoading();
    }
}
