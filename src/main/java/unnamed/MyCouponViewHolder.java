/*
 * Caches a coupon row's views, found once when the row is inflated and taken back from the view
 * tag on reuse.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class MyCouponViewHolder {
	
	final CouponAdapter adapter;
	
	TextView titleView;
	TextView timeView;
	TextView statusView;
	ImageView imageView;
	
	MyCouponViewHolder(CouponAdapter adapter) {
		this.adapter = adapter;
	}
}
