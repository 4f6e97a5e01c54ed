/*
 * Pages a hotel list in a RecyclerView with an optional load-more footer. Rows of type 0 are built
 * from the detail item layout; when hasMore is set, one extra row of type 1 follows them, and
 * binding that footer at once asks the HotelListener for the next page through triggerLoadMore.
 * The caller answers with addHotels, which appends and refreshes, and setHasMore, which only
 * changes the flag and takes effect on the next refresh. A tap on the footer retries through
 * HotelRetryListener.
 */
package unnamed;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.entry.newEntry.HotelEntry;

import java.util.ArrayList;
import java.util.List;

public class HotelAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {
	private HotelListener listener;
	/**
	 * Starts as an empty list so addHotels and clearHotels work before any setHotels call.
	 */
	List<HotelEntry> hotels = new ArrayList<>();
	private boolean hasMore = false;
	private LoadMoreViewHolder loadMoreHolder;

	@Override
	public int getItemCount() {
		if (hotels != null && hotels.size() > 0) {
			// The footer is added only when at least one hotel exists: 10 hotels with hasMore give
			// 11 rows, and an empty list gives none.
			return hasMore ? hotels.size() + 1 : hotels.size();
		}
		return 0;
	}

	/**
	 * Shared by the footer bind and the retry listener; it needs loadMoreHolder to have been set
	 * by a footer bind first.
	 */
	final void triggerLoadMore() {
		loadMoreHolder.stopLoading();
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public int getItemViewType(int position) {
		// Any position past the last hotel is the footer, for example position 10 of 11 rows.
		if (position >= hotels.size()) {
			return 1;
		}
		return 0;
	}

	@Override
	public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		LayoutInflater inflater = LayoutInflater.from(parent.getContext());
		View view = null;
		RecyclerViewHolder holder = null;
		switch (viewType) {
			case 0:
				view = inflater.inflate(R.layout.new_manor_detail_item, parent, false);
				holder = new DetailViewHolder(view);
				break;

			case 1:
				view = inflater.inflate(R.layout.recycler_load_more, parent, false);
				holder = new LoadMoreViewHolder((LoadMoreText) view);
				break;
		}
		return holder;
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case 0:
				DetailViewHolder detailHolder = (DetailViewHolder) holder;
				detailHolder.getTitleView().setText(hotels.get(position).getName());
				detailHolder.getPriceView().setText(hotels.get(position).getGoods_brief());
				if (TextUtils.isEmpty(hotels.get(position).getGoods_brief())) {
					detailHolder.getPriceView().setText("  暂无详情");
				} else {
					detailHolder.getPriceView().setText(hotels.get(position).getGoods_brief());
				}
				ImageLoader.getInstance().displayImage(hotels.get(position).getIcon(), detailHolder.getThumbnail());
				detailHolder.getSubtitleView().setText("已售出" + hotels.get(position).getBuy_count());
				detailHolder.getItemView().setOnClickListener(new HotelClickListener(this, position));
				break;

			case 1:
				LoadMoreViewHolder moreHolder = (LoadMoreViewHolder) holder;
				loadMoreHolder = moreHolder;
				triggerLoadMore();
				moreHolder.getLoadMoreText().setOnClickListener(new HotelRetryListener(this, moreHolder));
				break;
		}
	}

	public void setListener(HotelListener listener) {
		this.listener = listener;
	}

	public void setHotels(List<HotelEntry> hotels) {
		this.hotels = hotels;
		notifyDataSetChanged();
	}

	public void addHotels(List<HotelEntry> hotels) {
		this.hotels.addAll(hotels);
		notifyDataSetChanged();
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public List<HotelEntry> getHotels() {
		return hotels;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public LoadMoreViewHolder getLoadMoreHolder() {
		return loadMoreHolder;
	}

	public void clearHotels() {
		hotels.clear();
		notifyDataSetChanged();
	}

	public HotelListener getListener() {
		return listener;
	}
}
