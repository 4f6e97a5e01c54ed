/*
 * Forwards a tap on a failed message's icon to the adapter's resend listener, if one is set,
 * together with the item at the stored position.
 */
package unnamed;

import android.view.View;

class ResendClickListener implements View.OnClickListener{
	
	final FeedBackAdapter adapter;
	final int position;
	
	ResendClickListener(FeedBackAdapter adapter,int position){
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		if(adapter.listener!=null){
			// The item is fetched at click time, so it reflects the list as it is at that moment.
			adapter.listener.onResend(adapter.feedBacks.get(position), position);
		}
	}
	
}
