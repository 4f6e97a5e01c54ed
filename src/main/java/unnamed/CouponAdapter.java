/*
 * Feeds coupon rows from the activity's coupon list, which the adapter reads on every call rather
 * than keeping its own copy, so a list newly set on the activity appears after
 * notifyDataSetChanged. getView inflates the row layout once, caches its views in a
 * MyCouponViewHolder stored as the view tag, and takes them back from the tag when the list
 * recycles the row.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.Coupons;
import com.priritec.qunongzhuang.navigation.user.MyCouponActivity;

public class CouponAdapter extends BaseAdapter {
	
	final MyCouponActivity activity;
	
	public CouponAdapter(MyCouponActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		// A null coupon list counts as zero rows; otherwise the count is the list's size.
		return this.activity.getCoupons() != null
				&& this.activity.getCoupons().size() > 0 ? this.activity.getCoupons().size() : 0;
	}

	@Override
	public Object getItem(int position) {

		return null;
	}

	@Override
	public long getItemId(int position) {

		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		MyCouponViewHolder ticketHandler2 = null;
		if (null == convertView) {
			convertView = View.inflate(
					this.activity.getApplicationContext(),
					R.layout.content_item_ticket, null);
			ticketHandler2 = new MyCouponViewHolder(this);
			ticketHandler2.titleView = (TextView) convertView
					.findViewById(R.id.item_tickets_title);
			ticketHandler2.timeView = (TextView) convertView
					.findViewById(R.id.item_tickets_time);
			ticketHandler2.statusView = (TextView) convertView
					.findViewById(R.id.item_tickets_statu);
			ticketHandler2.imageView = (ImageView) convertView
					.findViewById(R.id.item_tickets_image);
			convertView.setTag(ticketHandler2);
		} else {
			ticketHandler2 = (MyCouponViewHolder) convertView.getTag();
		}

		// The title uses the coupon's sp name and falls back to the deal name when that is empty.
		if (this.activity.getCoupons().get(position).getSpName().isEmpty()) {
			ticketHandler2.titleView.setText(this.activity.getCoupons().get(position).getDealName()); // 标题
		} else {
			ticketHandler2.titleView.setText(this.activity.getCoupons().get(position).getSpName()); // 标题
		}
		// The coupon's remaining time is filled into the coupon_use_end_time format string.
		ticketHandler2.timeView.setText(this.activity.getString(R.string.coupon_use_end_time, this.activity.getCoupons().get(position).getLessTime()));

		return convertView;
	}

}
