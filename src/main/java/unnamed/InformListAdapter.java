/*
 * Shows the activity's system messages as rows, each with an optional title, the content and the
 * creation time. Each row is inflated once, its three text views are cached in an InformTabHolder
 * kept as the view tag, and they are filled again on every getView call.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.InfoEntry.Sys_msgsEntity;
import com.priritec.qunongzhuang.navigation.user.InformActivity;

public class InformListAdapter extends BaseAdapter {

	final InformActivity activity;

	public InformListAdapter(InformActivity activity) {

		this.activity = activity;
	}

	@Override
	public int getCount() {

		// No message list means no rows.
		return activity.getMessages() != null ? activity.getMessages().size()
				: 0;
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

		InformTabHolder holder = null;
		if (convertView == null) {
			holder = new InformTabHolder(activity);
			convertView = View.inflate(activity.getApplicationContext(),
					R.layout.item_list_inform, null);
			holder.leftText = (TextView) convertView
					.findViewById(R.id.item_left_txt);
			holder.middleText = (TextView) convertView
					.findViewById(R.id.item_middle_txt);
			holder.rightText = (TextView) convertView
					.findViewById(R.id.item_right_txt);
			convertView.setTag(holder);
		} else {
			holder = (InformTabHolder) convertView.getTag();
		}
		// Visibility is set in both branches because a recycled row may still be GONE from an
		// earlier message that had no title.
		if (!TextUtils
				.isEmpty(activity.getMessages().get(position).getTitle())) {
			holder.leftText.setVisibility(View.VISIBLE);
			holder.leftText.setText(activity.getMessages().get(position)
					.getTitle());
		} else {
			holder.leftText.setVisibility(View.GONE);
		}
		holder.middleText.setText(activity.getMessages().get(position)
				.getContent());
		holder.rightText.setText(activity.getMessages().get(position)
				.getCreate_time());
		return convertView;
	}

}
