/*
 * Shows a short preview of at most the first three comments, each with user name, time, rating,
 * plain text and an image grid. Rows are reused through a CommentPreviewViewHolder kept in the
 * view's tag. Image taps go through a CommentImageClickListener, which reads this adapter's
 * comments field at click time.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.HeightFixGridView;
import com.priritec.qunongzhuang.entry.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentPreviewAdapter extends BaseAdapter {

	/**
	 * Package-visible so CommentImageClickListener can read it. The constructor and setComments
	 * replace it, and null gives a count of 0.
	 */
	List<Comment> comments = new ArrayList<Comment>();

	public CommentPreviewAdapter(List<Comment> comments) {
		this.comments = comments;
	}

	public List<Comment> getComments() {
		return comments;
	}

	public void setComments(List<Comment> comments) {
		this.comments = comments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		int size = 0;
		if (comments != null) {
			// Caps the rows at three: a list of 5 gives 3, and a list of 2 gives 2.
			size = comments.size() > 3 ? 3 : comments.size();
		}
		return size;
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
		CommentPreviewViewHolder holder;
		if (convertView == null) {
			holder = new CommentPreviewViewHolder(this);
			convertView = View.inflate(parent.getContext(),
					R.layout.comment_list_item, null);
			holder.userName = (TextView) convertView.findViewById(R.id.comment_username);
			holder.createTime = (TextView) convertView.findViewById(R.id.comment_publish_time);
			holder.ratingBar = (RatingBar) convertView.findViewById(R.id.comment_ratingbars);
			holder.content = (TextView) convertView.findViewById(R.id.comment_content);
			holder.imageGrid = (HeightFixGridView) convertView.findViewById(R.id.comment_pic);
			convertView.setTag(holder);
		} else {
			holder = (CommentPreviewViewHolder) convertView.getTag();
		}
		holder.userName.setText(comments.get(position).getUser_name());
		holder.createTime.setText(comments.get(position).getCreate_time());
		holder.ratingBar.setRating(comments.get(position).getPoint_percent());
		holder.content.setText(comments.get(position).getContent());
		// Each bind builds a grid adapter with the shared loader and the library's default display
		// options.
		holder.imageGrid
				.setAdapter(new ImageGridAdapter(comments.get(position)
						.getImages(), ImageLoader.getInstance(),
						DisplayImageOptions.createSimple(),comments.get(position).getOimages()));
		// The listener stores the row position, so a tap opens this comment's full images. It
		// replaces any listener left from an earlier bind of the recycled view.
		holder.imageGrid.setOnItemClickListener(new CommentImageClickListener(
				this, position));
		return convertView;
	}

}
