/*
 * Shows a list of hotel entries in a RecyclerView: the caller hands in a list through
 * setHotelList, which replaces the list and refreshes every row. Each row inflates the shared
 * product item layout into a ProductViewHolder and fills image, name and sold count from the entry
 * at its position. Each row also gets a DetailHotelClickListener, which reads hotelList back by
 * that position when the row is tapped.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.DetailHotelEntry;

import java.util.ArrayList;

public class DetailHotelAdapter extends BaseRecyclerAdapter {
	ArrayList<DetailHotelEntry> hotelList;


	@Override
	public int getItemCount() {
		// A null list and an empty list both yield zero rows.
		if (hotelList != null && hotelList.size() > 0) {
			return hotelList.size();
		}
		return 0;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return createHotelHolder(parent, viewType);
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		bindHotel((ProductViewHolder) holder, position);
	}

	public void bindHotel(ProductViewHolder holder, int position) {
		ImageLoader.getInstance().displayImage(hotelList.get(position).getImg(), holder.getThumbnail());
		holder.getNameView().setText(hotelList.get(position).getName());
		// The sold count is formatted through the saled string resource, with the entry's buy
		// count as its argument.
		holder.getPriceView().setText(holder.itemView.getContext().getString(R.string.saled, hotelList.get(position).getBuy_count()));
		holder.itemView.setOnClickListener(new DetailHotelClickListener(this, position));
	}

	public void setHotelList(ArrayList<DetailHotelEntry> hotelList) {
		this.hotelList = hotelList;
		notifyDataSetChanged();
	}

	public ProductViewHolder createHotelHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = inflater.inflate(R.layout.scenic_product_item, parent, false);
		return new ProductViewHolder(view);
	}

	public ArrayList<DetailHotelEntry> getHotelList() {
		return hotelList;
	}

	public void clearHotels() {
		if (hotelList != null) {
			hotelList.clear();
		}
	}
}
