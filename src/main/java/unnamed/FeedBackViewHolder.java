/*
 * Caches the views of one feedback row. Received rows fill only textView, while sent rows also
 * fill the progress bar and failure icon.
 */
package unnamed;

import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * Caches view for feed back item
 *
 */
class FeedBackViewHolder {
	
	TextView textView;
	ProgressBar progressBar;
	ImageView failIcon;
	final FeedBackAdapter adapter;
	
	FeedBackViewHolder(FeedBackAdapter adapter) {
		this.adapter = adapter;
	}

}
