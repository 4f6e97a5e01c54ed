/*
 * Click handler for a room type's order button. If the room name is empty it shows a toast. If no
 * user is logged in it opens the login screen. Otherwise it opens the hotel order screen with the
 * hotel, room type, dates, night count, average price and names. Room data is read from the
 * adapter's items list at the saved position, and hotel data through the adapter's activity.
 */
package unnamed;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.Toast;

import com.priritec.qunongzhuang.application.QNZApplication;
import com.priritec.qunongzhuang.entry.newEntry.HotelAttrEntity;
import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;
import com.priritec.qunongzhuang.ui.LoginActivity;
import com.priritec.qunongzhuang.ui.ManorHotelDetailActivity;

class HotelOrderClickListener implements View.OnClickListener {

	final HotelAttrAdapter adapter;
	final int position;

	HotelOrderClickListener(HotelAttrAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View view) {
		// 跳转到酒店订单编辑页

		if (TextUtils.isEmpty(adapter.items.get(position).getName())) {
			Toast.makeText(adapter.activity.getApplicationContext(), "房型不支持",
					Toast.LENGTH_SHORT).show();
		} else {
			if (!QNZApplication.isLoggedIn) {
				Intent loginActivity = new Intent(adapter.activity,
						LoginActivity.class);
				// Request code 100 lets the hotel detail activity recognise the login result.
				adapter.activity
						.startActivityForResult(loginActivity, 100);
				Toast.makeText(adapter.activity, "请先登录", Toast.LENGTH_SHORT)
						.show();
			} else {
				Intent intent = new Intent(adapter.activity
						.getApplicationContext(), HotelOrderDetailActivity.class);
				intent.putExtra("hotel_id", ManorHotelDetailActivity
						.getHotelId(adapter.activity));
				intent.putExtra("attr_id", adapter.items.get(position).getId());
				intent.putExtra("ben_time", ManorHotelDetailActivity
						.getCheckInDay(adapter.activity).toDateString());
				intent.putExtra("end_time", ManorHotelDetailActivity
						.getCheckOutDay(adapter.activity).toDateString());
				// Nights are the gap between the check-out and check-in epoch days; for example
				// check-in day 100 and check-out day 102 give 2.
				int number = (int) (ManorHotelDetailActivity.getCheckOutDay(
						adapter.activity).getEpochDay() - ManorHotelDetailActivity
						.getCheckInDay(adapter.activity).getEpochDay());
				intent.putExtra("number", number);
				// Float.parseFloat throws NumberFormatException on a non-numeric price and
				// NullPointerException on null, and neither is caught here.
				float average = Float.parseFloat(adapter.items.get(position)
						.getPrice_average());
				intent.putExtra("average", average);
				String name = adapter.items.get(position).getName();
				String hotelName = ManorHotelDetailActivity.getHotelDetail(
						adapter.activity).getTitle();
				// The hotel_name extra holds the room type name, and hotel_name_titel holds the
				// hotel's title.
				intent.putExtra("hotel_name", name);
				intent.putExtra("hotel_name_titel", hotelName);
				adapter.activity.startActivity(intent);
			}
		}

	}// onClick

}
