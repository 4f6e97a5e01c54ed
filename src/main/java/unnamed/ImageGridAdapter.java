/*
 * Shows a grid of thumbnail URLs as square images loaded by the given image loader. It is also its
 * own item-click listener: a tap opens the photo viewer with the original-size URL list and the
 * tapped index. The two lists must line up by index, because the thumbnail position is used as the
 * index into the originals.
 */
package unnamed;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.customer.SquareImage;
import com.priritec.qunongzhuang.ui.ScanPhotoActivity;

import java.util.ArrayList;

public class ImageGridAdapter extends BaseAdapter implements
		AdapterView.OnItemClickListener {

	/**
	 * Thumbnail URLs. Their size sets the cell count, and null counts as 0.
	 */
	private ArrayList<String> imageUrls = new ArrayList<String>();
	private ArrayList<String> originalUrls = new ArrayList<String>();
	private ImageLoader imageLoader;
	private DisplayImageOptions displayOptions;

	public ImageGridAdapter(ArrayList<String> imageUrls,
			ImageLoader imageLoader, DisplayImageOptions displayOptions,ArrayList<String> originalUrls) {
		this.imageUrls = imageUrls;
		this.imageLoader = imageLoader;
		this.displayOptions = displayOptions;
		this.originalUrls = originalUrls;
	}

	@Override
	public int getCount() {
		return imageUrls != null && imageUrls.size() > 0 ? imageUrls.size() : 0;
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
		// Creates a new view for each cell, ignoring convertView. MATCH_PARENT fills the grid
		// column, and FIT_XY stretches the bitmap to it.
		SquareImage imageView = new SquareImage(parent.getContext());
		imageView.setLayoutParams(new AbsListView.LayoutParams(
				AbsListView.LayoutParams.MATCH_PARENT,
				AbsListView.LayoutParams.MATCH_PARENT));
		imageView.setScaleType(ImageView.ScaleType.FIT_XY);
		// The load is asynchronous: the call returns at once, and the bitmap is set later.
		imageLoader.displayImage(imageUrls.get(position),
				imageView, displayOptions);
		return imageView;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		Intent intent = new Intent(parent.getContext(),ScanPhotoActivity.class);
		intent.putStringArrayListExtra("pics", originalUrls);
		intent.putExtra("current",position);
		parent.getContext().startActivity(intent);
	}

}
