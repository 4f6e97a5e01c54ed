/*
 * Caches the views of one comment-preview row so CommentPreviewAdapter can rebind a recycled row.
 * The adapter fills the fields after construction.
 */
package unnamed;

import android.widget.RatingBar;
import android.widget.TextView;

import com.priritec.qunongzhuang.customer.HeightFixGridView;

class CommentPreviewViewHolder {
	
	final CommentPreviewAdapter adapter;
	TextView userName;
	TextView createTime;
	RatingBar ratingBar;
	TextView content;
	
	HeightFixGridView imageGrid;
	
	CommentPreviewViewHolder(CommentPreviewAdapter adapter) {
		this.adapter = adapter;
	}
	
}
