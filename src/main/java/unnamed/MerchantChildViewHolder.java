/*
 * Holds view slots for a normal merchant child row. The adapter creates it and stores it as the
 * row's tag but assigns none of the fields.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.TextView;

class MerchantChildViewHolder {

	final MerchantExpandableAdapter adapter;
	ImageView imageView1;
	TextView textView1;
	TextView textView2;
	ImageView imageView2;
	TextView textView3;
	
	MerchantChildViewHolder(MerchantExpandableAdapter adapter) {
		this.adapter = adapter;
	}
	
}
