/*
 * Builds merchant info rows from one layout, caching the container, image, title and time views in
 * a MerchantViewHolder kept as the view tag. Each getView call attaches new click listeners to the
 * container and the image, each holding this adapter. When present, the activity's item list sets
 * the row count.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.navigation.user.MerchantInfoListActivity;

public class MerchantInfoListAdapter extends BaseAdapter {
	
	final MerchantInfoListActivity activity;
	
	public MerchantInfoListAdapter(MerchantInfoListActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return this.activity.getItems() != null ? this.activity.getItems().size() : 10;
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

		MerchantViewHolder holder = null;
		if (null == convertView) {
			holder = new MerchantViewHolder(this);
			convertView = View.inflate(parent.getContext(), R.layout.item_list_merchantinfo, null);
			holder.container = (LinearLayout) convertView.findViewById(R.id.picture_container);
			holder.imageView = (ImageView) convertView.findViewById(R.id.merchantinfo_picture);
			holder.titleView =  (TextView) convertView.findViewById(R.id.merchantinfo_title);
			holder.timeView =  (TextView) convertView.findViewById(R.id.merchantinfo_time);
			convertView.setTag(holder);
		} else {
			holder = (MerchantViewHolder) convertView.getTag();
		}

		// Listeners are set on every bind, not only when the row is inflated, so a recycled row's
		// earlier listeners are replaced.
		holder.container.setOnClickListener(new MerchantItemClickListener(this));
		holder.imageView.setOnClickListener(new MerchantImageClickListener(this));
		
		return convertView;
	}
}
