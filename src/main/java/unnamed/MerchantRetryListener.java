/*
 * Retries the merchant page when the footer is tapped while its load state is NET_ERROR; a tap in
 * any other state does nothing.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.customer.LoadMoreText.LoadState;

class MerchantRetryListener implements View.OnClickListener {
	final MerchantListAdapter adapter;
	final LoadMoreViewHolder holder;

	MerchantRetryListener(MerchantListAdapter adapter, LoadMoreViewHolder holder) {
		this.adapter = adapter;
		this.holder = holder;
	}

	@Override
	public void onClick(View v) {
		if (holder.getLoadState() == LoadState.NET_ERROR) {
			adapter.triggerLoadMore();
		}
	}
}
