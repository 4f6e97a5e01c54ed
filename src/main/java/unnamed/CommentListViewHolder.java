/*
 * Caches the views of one comment-list row so CommentListAdapter can rebind a recycled row without
 * looking them up again. The adapter fills the fields after construction.
 */
package unnamed;

import android.widget.RatingBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.customer.HeightFixGridView;
import com.ms.square.android.expandabletextview.ExpandableTextView;

class CommentListViewHolder {
	
	final CommentListAdapter adapter;
	TextView userName;
	TextView createTime;
	RatingBar ratingBar;
	ExpandableTextView content;
	
	HeightFixGridView imageGrid;
	
	CommentListViewHolder(CommentListAdapter adapter) {
		this.adapter = adapter;
	}
	
}
