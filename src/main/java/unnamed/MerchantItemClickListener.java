/*
 * Click listener for a merchant row's container, attached by MerchantInfoListAdapter on each bind
 * and holding that adapter.
 */
package unnamed;

import android.view.View;

class MerchantItemClickListener implements View.OnClickListener {
	
	final MerchantInfoListAdapter adapter;
	
	MerchantItemClickListener(MerchantInfoListAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	public void onClick(View v) {
	}

}
