/*
 * Pages a list of manor goods in a RecyclerView with an optional load-more footer, following the
 * same scheme as the hotel list. Goods rows (type 0) show title, brief or placeholder text, icon,
 * a styled price line and the sold count. The footer row (type 1) appears after them when hasMore
 * is set and, once bound, calls the GoodsListener for the next page. New pages arrive through
 * addGoods; a tap on a goods row opens its detail screen, and a tap on the footer retries after a
 * network error.
 */
package unnamed;

import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.entry.newEntry.ManorGoodsEntry;

import java.util.ArrayList;
import java.util.List;

public class ManorGoodsAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {
	private GoodsListener listener;
	List<ManorGoodsEntry> goods = new ArrayList<>();
	private boolean hasMore = false;
	private LoadMoreViewHolder loadMoreHolder;

	@Override
	public int getItemCount() {
		if (goods != null && goods.size() > 0) {
			// With 20 goods and hasMore set, positions 0 to 19 are goods and position 20 is the
			// footer; with no goods there is no footer either.
			return hasMore ? goods.size() + 1 : goods.size();
		}
		return 0;
	}

	final void triggerLoadMore() {
		loadMoreHolder.stopLoading();
		if (listener != null) {
			listener.onLoadMore();
		}
	}

	@Override
	public int getItemViewType(int position) {
		if (position >= goods.size()) {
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
				Context context = detailHolder.getItemView().getContext();
				detailHolder.getTitleView().setText(goods.get(position).getTitle());
				// An empty or null brief shows fixed placeholder text instead of a blank line.
				if (TextUtils.isEmpty(goods.get(position).getGoods_brief())) {
					detailHolder.getPriceView().setText("  暂无详情");
				} else {
					detailHolder.getPriceView().setText(goods.get(position).getGoods_brief());
				}

				ImageLoader.getInstance().displayImage(goods.get(position).getIcon(), detailHolder.getThumbnail());

				// The subtitle is built in order: the current price resized by a 1.75 factor and
				// colored, a unit suffix, then the original price struck through with its suffix;
				// setText resets the line so the appends never stack across binds.
				SpannableString price = TextSpanUtils.resizeText("" + goods.get(position).getCur_price(), 1.75f);
				price = TextSpanUtils.applyColorSpan(price, context.getResources().getColor(R.color.price_color));
				detailHolder.getSubtitleView().setText(price);

				detailHolder.getSubtitleView().append("元  ");
				SpannableString oriPrice = TextSpanUtils.strikethroughText("" + goods.get(position).getOri_price());
				detailHolder.getSubtitleView().append(oriPrice);
				detailHolder.getSubtitleView().append("元");

				// The sold count goes through resizeText at factor 1, so the resource-formatted
				// text is set as a SpannableString like the price line.
				detailHolder.getStatusView().setText(TextSpanUtils.resizeText(context.getString(R.string.sold_count,
					goods.get(position).getBuy_count()), 1f));
				detailHolder.getItemView().setOnClickListener(new ManorGoodsClickListener(this, position));
				break;

			case 1:
				LoadMoreViewHolder moreHolder = (LoadMoreViewHolder) holder;
				loadMoreHolder = moreHolder;
				triggerLoadMore();
				moreHolder.getLoadMoreText().setOnClickListener(new ManorGoodsRetryListener(this, moreHolder));
				break;
		}
	}

	public void setListener(GoodsListener listener) {
		this.listener = listener;
	}

	public void setGoods(List<ManorGoodsEntry> goods) {
		this.goods = goods;
		notifyDataSetChanged();
	}

	public void addGoods(List<ManorGoodsEntry> goods) {
		this.goods.addAll(goods);
		notifyDataSetChanged();
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public List<ManorGoodsEntry> getGoods() {
		return goods;
	}

	public boolean hasMore() {
		return hasMore;
	}

	public LoadMoreViewHolder getLoadMoreHolder() {
		return loadMoreHolder;
	}

	public void clearGoods() {
		goods.clear();
		notifyDataSetChanged();
	}

	public GoodsListener getListener() {
		return listener;
	}
}
