/*
 * Fills a full comment list in which each row shows user name, time, rating, expandable text and a
 * three-column grid of thumbnails. Row views are reused through a view holder stored as the view's
 * tag. One image loader and one set of display options, built in the constructor, are handed to
 * every row's ImageGridAdapter. The expand state of each row's text is kept in one
 * SparseBooleanArray keyed by position, so a recycled view shows the expansion of the row it is
 * now bound to.
 */
package unnamed;

import android.graphics.Bitmap;
import android.util.SparseBooleanArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.HeightFixGridView;
import com.priritec.qunongzhuang.entry.CommentListEntry.Dp_listEntity;
import com.ms.square.android.expandabletextview.ExpandableTextView;

import java.util.ArrayList;

public class CommentListAdapter extends BaseAdapter {

	/**
	 * Starts as an empty list, so getCount returns 0 before setComments. setComments may replace
	 * it with null, which getCount also treats as 0.
	 */
	private ArrayList<Dp_listEntity> comments = new ArrayList<Dp_listEntity>();
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;
	/**
	 * Holds one expanded or collapsed flag per row position, shared across all recycled views.
	 */
	private SparseBooleanArray expandStates = new SparseBooleanArray();

	public CommentListAdapter() {
		initLoaders();
	}

	/**
	 * Initializes the image loader
	 */
	private void initLoaders() {
		imageLoader = ImageLoader.getInstance();
		// RGB_565 uses two bytes per pixel instead of four, halving bitmap memory. Images are
		// cached in memory and on disk, and EXIF orientation is applied.
		this.displayOptions = new DisplayImageOptions.Builder()
				.cacheInMemory(true).cacheOnDisk(true)
				.considerExifParams(true).bitmapConfig(Bitmap.Config.RGB_565).build();
	}

	public ArrayList<Dp_listEntity> getComments() {
		return comments;
	}

	public void setComments(ArrayList<Dp_listEntity> comments) {
		this.comments = comments;
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return comments != null && comments.size() > 0 ? comments.size() : 0;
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
		CommentListViewHolder holder;
		// Views and holder are built only when there is no view to recycle. Otherwise the holder
		// cached in the tag is reused.
		if (convertView == null) {
			convertView = View.inflate(parent.getContext(),
					R.layout.item_comment_stub, null);
			holder = new CommentListViewHolder(this);
			holder.userName = (TextView) convertView
					.findViewById(R.id.comment_list_username);
			holder.createTime = (TextView) convertView
					.findViewById(R.id.comment_list_publish_time);
			holder.ratingBar = (RatingBar) convertView
					.findViewById(R.id.comment_list_ratingbar);
			holder.content = (ExpandableTextView) convertView
					.findViewById(R.id.comment_list_expandableTextView);
			holder.imageGrid = (HeightFixGridView) convertView
					.findViewById(R.id.comment_list_multipic);
			holder.imageGrid.setNumColumns(3);
			convertView.setTag(holder);
		} else {
			holder = (CommentListViewHolder) convertView.getTag();
		}
		holder.userName.setText(comments.get(position).getUser_name());
		holder.createTime.setText(comments.get(position).getCreate_time());
		holder.ratingBar.setRating(comments.get(position).getPoint_percent());
		// Passing the shared state array and the position lets the text view restore this row's
		// own expansion.
		holder.content.setText(comments.get(position).getContent(),
				expandStates, position);
		// A new grid adapter is created on each bind. It carries the thumbnail URLs for display
		// and the original URLs for the viewer it opens on tap.
		ImageGridAdapter imageGridAdapter = new ImageGridAdapter(
				comments.get(position).getImages(),
				imageLoader, displayOptions,
				comments.get(position).getOimages());
		holder.imageGrid.setAdapter(imageGridAdapter);
		// The same object serves as grid adapter and click listener, so a tap opens the original
		// images of this row.
		holder.imageGrid.setOnItemClickListener(imageGridAdapter);
		return convertView;
	}

}
