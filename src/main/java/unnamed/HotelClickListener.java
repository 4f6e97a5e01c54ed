/*
 * Opens the hotel detail screen for the tapped row, reading the entry from the adapter's hotels
 * list at the position captured when the row was bound and passing its id as "id".
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

class HotelClickListener implements View.OnClickListener {
	final HotelAdapter adapter;
	final int position;

	HotelClickListener(HotelAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ManorHotelDetailActivity.class);
		intent.putExtra("id", adapter.hotels.get(position).getId());
		v.getContext().startActivity(intent);
	}
}
