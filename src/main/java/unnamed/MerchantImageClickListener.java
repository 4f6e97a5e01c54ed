package unnamed;

import android.view.View;

/**
 * Click listener set on each merchant row's image; like the row's container listener it has
 * nothing to open, since the list has no merchant data behind it.
 */
class MerchantImageClickListener implements View.OnClickListener {
	final MerchantInfoListAdapter adapter;

	MerchantImageClickListener(MerchantInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}
}
