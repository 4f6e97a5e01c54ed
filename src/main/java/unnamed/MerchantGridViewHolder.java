/*
 * Holds the child views of one grid cell, looked up once by MerchantGridAdapter and reused through
 * the view tag when the cell is recycled.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class MerchantGridViewHolder {
	final MerchantGridAdapter adapter;
	ImageView image;
	TextView nameText;
	RatingBar ratingBar;
	TextView commentText;
	TextView categoryText;
	TextView distanceText;

	MerchantGridViewHolder(MerchantGridAdapter adapter) {
		this.adapter = adapter;
	}
}
