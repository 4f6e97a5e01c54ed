/*
 * Shows up to ten message entries as single-line rows, each with the entry's shop name and a fixed
 * left icon.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.MapGroupEntry.Message_listEntity;

import java.util.ArrayList;

public class MapMessageAdapter extends BaseAdapter {

	private ArrayList<Message_listEntity> messages = new ArrayList<Message_listEntity>();

	public ArrayList<Message_listEntity> getMessages() {
		return messages;
	}

	public void setMessages(ArrayList<Message_listEntity> messages) {
		this.messages = messages;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// The start value of 10 is always overwritten. 25 messages give 10, 4 give 4, and null or
		// empty gives 0.
		int count = 10;
		if (messages != null && messages.size() > 0) {
			count = messages.size() < 10 ? messages.size() : 10;
		} else {
			count = 0;
		}
		return count;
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
		// Inflates a new row on every call and does not reuse convertView.
		convertView = View.inflate(parent.getContext(),
				R.layout.item_txt, null);
		TextView textView = (TextView) convertView.findViewById(R.id.txt_content);
		textView.setText(messages.get(position).getShop_name());
		textView.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_goltsnl, 0, 0, 0);
		return convertView;
	}

}
