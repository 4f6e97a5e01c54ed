/*
 * Holds view slots for a merchant group header's text, rating, images and divider.
 * MerchantExpandableAdapter creates one for each new header view and keeps it as that view's tag
 * for reuse.
 */
package unnamed;

import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

class MerchantGroupViewHolder {

	final MerchantExpandableAdapter adapter;
	TextView nameView;
	TextView distanceView;
	RatingBar ratingBar;
	
	ImageView logoView;
	ImageView photoView1;
	ImageView photoView2;
	TextView priceView;
	TextView categoryView;
	TextView timeView;
	TextView addressView;
	TextView phoneView;
	
	View divider;
	
	MerchantGroupViewHolder(MerchantExpandableAdapter adapter) {
		this.adapter = adapter;
	}
	
}
