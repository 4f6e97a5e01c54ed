/*
 * Opens the hotel detail screen for a tapped row, passing the id of the entry found in the
 * adapter's current list at the position captured at bind time as the "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

class DetailHotelClickListener implements View.OnClickListener {
	final DetailHotelAdapter adapter;
	final int position;

	DetailHotelClickListener(DetailHotelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ManorHotelDetailActivity.class);
		intent.putExtra("id", adapter.hotelList.get(position).getId());
		v.getContext().startActivity(intent);
	}
}
