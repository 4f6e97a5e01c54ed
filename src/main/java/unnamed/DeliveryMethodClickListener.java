/*
 * Handles a tap on one row's radio button by making that row the adapter's selected delivery
 * method, then redrawing the list so the other buttons clear.
 */
package unnamed;

import android.view.View;

class DeliveryMethodClickListener implements View.OnClickListener {

	final DeliveryMethodAdapter adapter;
	final int position;

	DeliveryMethodClickListener(DeliveryMethodAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		adapter.selectedPosition = position;
		adapter.notifyDataSetChanged();
	}

}
