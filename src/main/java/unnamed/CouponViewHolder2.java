package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches a coupon row's views; kept in the row's tag for reuse.
 */
class CouponViewHolder2 {
	
	final CouponAdapter adapter;
	
	TextView titleView;
	TextView timeView;
	TextView statusView;
	ImageView imageView;
	
	CouponViewHolder2(CouponAdapter adapter) {
		this.adapter = adapter;
	}
}
