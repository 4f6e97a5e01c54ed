/*
 * Holds a lottery row's four views, found once when the row is inflated and reused while the row
 * is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class LotteryViewHolder {
	
	final LotteryAdapter adapter;
	
	ImageView imageView;
	TextView titleView;
	TextView timeView;
	TextView serialView;
	
	LotteryViewHolder(LotteryAdapter adapter) {
		this.adapter = adapter;
	}
}
