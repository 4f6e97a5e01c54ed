/*
 * Shows a feedback conversation with two kinds of rows: received messages, and sent messages that
 * also have a progress bar and a failure icon. Send status lives on each FeedBackInfo.
 * finishSending and markSendFailed flip its flags and redraw, with -1 meaning the last item.
 * Tapping a failure icon reaches the registered OnResendListener through ResendClickListener,
 * which reads the listener and the list from this adapter. prependItems puts older messages at the
 * top, and addItem appends new ones at the bottom.
 */
package unnamed;

import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.FeedBackInfo;

import java.util.ArrayList;

public class FeedBackAdapter extends BaseAdapter{
	
	/**
	 * View type ids returned by getItemViewType. They must stay between 0 and
	 * getViewTypeCount()-1, which here means 0 and 1.
	 */
	private static final int TYPE_RECEIVE = 0;
	private static final int TYPE_SEND = 1;
	
	/**
	 * Package-visible so ResendClickListener can fetch the item to resend.
	 */
	ArrayList<FeedBackInfo> feedBacks = new ArrayList<>();
	
	OnResendListener listener;
	
	public ArrayList<FeedBackInfo> getFeedBacks() {
		return feedBacks;
	}

	/*
	 * Mark the last sending item as send fail
	 */
	public void markLastSendFailed(){
		markSendFailed(-1);
	}
	
	/**
	 * Mark the sending item as send fail
	 * @param position
	 */
	public void markSendFailed(int position){
		// -1 selects the last item. On an empty list the computed index is -1, and get throws.
		if(position==-1){
			feedBacks.get(feedBacks.size()-1).setIsSendFail(true);
			feedBacks.get(feedBacks.size()-1).setIsSending(false);
		}else{
			feedBacks.get(position).setIsSendFail(true);
			feedBacks.get(position).setIsSending(false);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Replace the specify item in the list
	 * @param position
	 * @param item
	 */
	public void replaceItem(int position,FeedBackInfo item){
		this.feedBacks.set(position, item);
		notifyDataSetChanged();
	}
	
	/**
	 * Set the on resend listener
	 * @param listener
	 */
	public void setResendListener(OnResendListener listener){
		this.listener = listener;
	}
	
	/**
	 * Add a new item
	 * @param item
	 */
	public void addItem(FeedBackInfo item){
		this.feedBacks.add(item);
		notifyDataSetChanged();
	}
	
	/**
	 * reset the list of the adapter
	 * @param feedBacks
	 */
	public void setFeedBacks(ArrayList<FeedBackInfo> feedBacks){
		// Clears the previous list object before replacing the reference, so anything else still
		// holding the old list sees it emptied.
		this.feedBacks.clear();
		this.feedBacks = feedBacks;
		notifyDataSetChanged();
	}
	
	/**
	 * Finished sending the last item
	 */
	public void finishLastSending(){
		finishSending(-1);
	}
	
	/**
	 * Finished sending the specify position
	 * @param position
	 */
	public void finishSending(int position){
		if(position==-1){
			feedBacks.get(feedBacks.size()-1).setIsSending(false);
		}else{
			feedBacks.get(position).setIsSending(false);
		}
		notifyDataSetChanged();
	}
	
	/**
	 * Prepend some old message to the top of list
	 * @param olds
	 */
	public void prependItems(ArrayList<FeedBackInfo> olds){
		// Inserts the items in the given order before all current ones, so existing positions
		// shift by olds.size(). Prepending 5 items moves item 0 to position 5.
		this.feedBacks.addAll(0, olds);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return feedBacks!=null&&feedBacks.size()>0?feedBacks.size():0;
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
	public int getViewTypeCount() {
		// With two types, a sent row is only recycled into another sent row, so each holder always
		// has the views its type needs.
		return 2;
	}
	
	@Override
	public int getItemViewType(int position) {
		// A true flag marks a message sent by the current user.
		return feedBacks.get(position).isSendOrReceive()?TYPE_SEND:TYPE_RECEIVE;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		FeedBackViewHolder vHolder;
		// getItemViewType is computed here for the log and again for the switch.
		Log.i(getClass().getSimpleName(), "type:"+getItemViewType(position));
		switch (getItemViewType(position)) {
		case TYPE_RECEIVE:
			if(convertView==null){
				convertView = View.inflate(parent.getContext(), R.layout.feed_back_receive_item, null);
				vHolder = new FeedBackViewHolder(this);
				vHolder.textView = (TextView) convertView.findViewById(R.id.feedback_left_text);
				convertView.setTag(vHolder);
			}else{
				vHolder = (FeedBackViewHolder) convertView.getTag();
			}
			// A received row shows a fixed sender label and the time, then the contents on a new
			// line.
			vHolder.textView.setText("小美 "+feedBacks.get(position).getTime());
			vHolder.textView.append("\n");
			vHolder.textView.append(feedBacks.get(position).getContents());
			break;
		case TYPE_SEND:
			if(convertView==null){
				convertView = View.inflate(parent.getContext(), R.layout.feed_back_send_item, null);
				vHolder = new FeedBackViewHolder(this);
				vHolder.textView = (TextView) convertView.findViewById(R.id.feedback_right_text);
				vHolder.progressBar = (ProgressBar) convertView.findViewById(R.id.progressBar);
				vHolder.failIcon = (ImageView) convertView.findViewById(R.id.textFailure);
				convertView.setTag(vHolder);
			}else{
				vHolder = (FeedBackViewHolder) convertView.getTag();
			}
			vHolder.textView.setText(feedBacks.get(position).getTime()+" 我");
			vHolder.textView.append("\n");
			vHolder.textView.append(feedBacks.get(position).getContents());
			// The progress bar shows while sending, and the failure icon after markSendFailed.
			// Both are reset on every bind because views are recycled.
			vHolder.progressBar.setVisibility(feedBacks.get(position).isSending()?View.VISIBLE:View.GONE);
			vHolder.failIcon.setVisibility(feedBacks.get(position).isSendFail()?View.VISIBLE:View.GONE);
			// A new listener on each bind ties the icon to this row's current position.
			vHolder.failIcon.setOnClickListener(new ResendClickListener(this, position));
			break;

		default:
			break;
		}
		return convertView;
	}

}
