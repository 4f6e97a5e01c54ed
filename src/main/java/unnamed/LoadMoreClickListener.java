/*
 * Lets the load-more footer work as a retry button after a failed page.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.customer.LoadMoreText.LoadState;

class LoadMoreClickListener implements View.OnClickListener {
    final ManorProductAdapter adapter;
    final LoadMoreViewHolder holder;

    LoadMoreClickListener(ManorProductAdapter adapter, LoadMoreViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // Clicks are ignored unless the footer shows a network error; then the footer is reset and
        // the fragment requests the page again.
        if (holder.getLoadState() == LoadState.NET_ERROR) {
            holder.stopLoading();
            adapter.fragment.loadMorePage();
        }
    }
}
