/*
 * Caches a merchant row's container, title, time and image views so getView can skip findViewById
 * for recycled rows.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

class MerchantViewHolder {
	
	final MerchantInfoListAdapter adapter;
	
	LinearLayout container;
	TextView titleView;
	TextView timeView;
	ImageView imageView;
	
	MerchantViewHolder(MerchantInfoListAdapter adapter) {
		this.adapter = adapter;
	}
}
