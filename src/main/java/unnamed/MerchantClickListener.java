/*
 * Opens the manor detail screen for a tapped merchant row, passing the whole MerchantBase entry at
 * the bound position as the "merchant" extra rather than just an id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.ui.ManorDetailActivity;

class MerchantClickListener implements View.OnClickListener {
	final MerchantListAdapter adapter;
	final int position;

	MerchantClickListener(MerchantListAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ManorDetailActivity.class);
		intent.putExtra("merchant", adapter.merchants.get(position));
		v.getContext().startActivity(intent);
	}
}
