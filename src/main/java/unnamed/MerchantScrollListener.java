/*
 * Requests the next merchant page when a downward scroll ends at the bottom of the list, calling
 * the adapter's footer and listener directly.
 */
package unnamed;

import android.support.v7.widget.RecyclerView;

import com.priritec.qunongzhuang.customer.LoadMoreText.LoadState;

class MerchantScrollListener extends RecyclerView.OnScrollListener {
	boolean atBottom = false;
	final MerchantListAdapter adapter;

	MerchantScrollListener(MerchantListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
		super.onScrollStateChanged(recyclerView, newState);
		// load the next page once scrolling stops at the bottom
		if (newState == RecyclerView.SCROLL_STATE_IDLE) {
			// A footer already LOADING, or hasMore being false, blocks another request.
			if (atBottom && adapter.loadMoreHolder.getLoadState() != LoadState.LOADING && adapter.hasMore) {
				adapter.loadMoreHolder.stopLoading();
				if (adapter.listener != null) {
					adapter.listener.onLoadMore();
				}
			}
		}
	}

	@Override
	public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
		super.onScrolled(recyclerView, dx, dy);
		// Only downward scrolls update atBottom, which turns true once canScrollVertically(1)
		// reports nothing left below.
		if (dy > 0) {
			if (!recyclerView.canScrollVertically(1)) {
				atBottom = true;
			} else {
				atBottom = false;
			}
		}
	}
}
