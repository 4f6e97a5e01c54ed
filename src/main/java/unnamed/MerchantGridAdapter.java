/*
 * Fills a grid of merchants for an AdapterView, reusing each inflated cell through a
 * MerchantGridViewHolder kept in the view's tag. Every cell shows name, rating, comment count,
 * category and an image, plus the distance to the merchant when the caller supplied a location.
 * The list, the user's coordinates and the ImageLoader all come from the constructor and nothing
 * here changes them, so the distance choice is the same for every cell.
 */
package unnamed;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.MerchantBase;

import java.util.ArrayList;

public class MerchantGridAdapter<T extends MerchantBase> extends BaseAdapter {
	ArrayList<T> merchants;
	DisplayImageOptions displayOptions;
	ImageLoader imageLoader;
	double latitude, longitude;

	public MerchantGridAdapter(ArrayList<T> merchants, double latitude, double longitude, ImageLoader imageLoader) {
		this.merchants = merchants;
		this.latitude = latitude;
		this.longitude = longitude;
		this.imageLoader = imageLoader;
		// One option set serves every cell: the same empty-image drawable stands for loading, a
		// missing URL and a failure; images are cached in memory and on disk; RGB_565 uses 2 bytes
		// per pixel instead of 4; and resetting before loading clears a recycled cell's old
		// picture.
		displayOptions = new DisplayImageOptions.Builder()
			.showImageOnLoading(R.drawable.preference_lodge_list_item_image_empty)
			.showImageForEmptyUri(R.drawable.preference_lodge_list_item_image_empty)
			.showImageOnFail(R.drawable.preference_lodge_list_item_image_empty).cacheInMemory(true)
			.cacheOnDisk(true)
			.resetViewBeforeLoading(true).bitmapConfig(Bitmap.Config.RGB_565)
			.build();
	}


	@Override
	public int getCount() {
		return merchants.size();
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
		MerchantGridViewHolder viewHolder;
		View view = convertView;
		// A null convertView means a fresh cell, so it is inflated and its child views are looked
		// up once; otherwise the holder stored in the tag already points at them.
		if (view == null) {
			view = View.inflate(parent.getContext(), R.layout.merchant_grid_item, null);
			viewHolder = new MerchantGridViewHolder(this);
			viewHolder.image = ((ImageView) view.findViewById(R.id.merchant_grid_item_image));
			Log.i(getClass().getSimpleName(), "height" + viewHolder.image.getLayoutParams().height);
			viewHolder.nameText = ((TextView) view.findViewById(R.id.merchant_grid_item_name_text));
			viewHolder.ratingBar =
				((RatingBar) view.findViewById(R.id.merchant_grid_item_rating_bar));
			viewHolder.commentText = (TextView) view.findViewById(R.id.merchant_grid_item_comment_text);
			viewHolder.categoryText = (TextView) view.findViewById(R.id.merchant_grid_item_category_text);
			viewHolder.distanceText = (TextView) view.findViewById(R.id.merchant_grid_item_distance_text);
			view.setTag(viewHolder);
		} else {
			viewHolder = ((MerchantGridViewHolder) view.getTag());
		}


		viewHolder.nameText.setText(merchants.get(position).getName());
		viewHolder.ratingBar.setRating(new Float(merchants.get(position).getAvg_point()));
		viewHolder.commentText.setText(merchants.get(position).getComment_count() + "人评价");
		viewHolder.categoryText.setText(merchants.get(position).getCate_name());

		String previewImageUrl = merchants.get(position).getPreview();

		// Falls back to the logo when there is no preview. With neither, the empty-image drawable is shown.
		if (TextUtils.isEmpty(previewImageUrl)) {
			if (!TextUtils.isEmpty(merchants.get(position).getLogo())) {
				imageLoader.displayImage(merchants.get(position).getLogo(),
					viewHolder.image, displayOptions);
			} else {
				imageLoader.displayImage(null, viewHolder.image, displayOptions);
			}
		} else {
			// the preview path is relative; drop its first character before prefixing the host
			previewImageUrl = previewImageUrl.substring(1, previewImageUrl.length());
			imageLoader.displayImage(ApiUrls.BASE_URL + previewImageUrl,
				viewHolder.image, displayOptions);
		}

		// Zero in either coordinate counts as no location, so the distance text is hidden. Ypoint
		// is passed as latitude and Xpoint as longitude, both parsed from strings, and a
		// non-numeric value throws NumberFormatException.
		if (latitude != 0 && longitude != 0) {
			double distance = GeoDistance.distance(latitude, longitude,
				Double.parseDouble(merchants.get(position).getYpoint()),
				Double.parseDouble(merchants.get(position).getXpoint()));
			viewHolder.distanceText.setText(distance + "km");
		} else {
			viewHolder.distanceText.setVisibility(View.INVISIBLE);
		}

		return view;
	}
}
