/*
 * Pages a list of merchants in a RecyclerView with shop rows and an optional load-more footer.
 * Shop rows show name, address, star rating, logo and a row of tag chips built from the
 * slash-separated tag names. The footer follows them when hasMore is set and triggers the
 * MerchantListener on bind. MerchantScrollListener also reads hasMore, loadMoreHolder and listener
 * straight from this adapter to request the next page when scrolling stops at the bottom, so those
 * three fields are state shared by both classes. A tap on a row opens its detail screen, and a tap
 * on a footer in NET_ERROR retries.
 */
package unnamed;

import android.content.Context;
import android.content.res.Resources;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.entry.MerchantBase;

import java.util.ArrayList;
import java.util.List;

public class MerchantListAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {
	private Context context;
	boolean hasMore = false;
	LoadMoreViewHolder loadMoreHolder;

	MerchantListener listener;
	/**
	 * Created once per adapter; scroll-based loading runs only after this listener, obtained
	 * through getScrollListener, is attached to the RecyclerView.
	 */
	private RecyclerView.OnScrollListener scrollListener = new MerchantScrollListener(this);
	ArrayList<MerchantBase> merchants = new ArrayList<>();

	@Override
	public int getItemCount() {
		if (merchants != null && merchants.size() > 0) {
			// The footer appears only with at least one merchant: 15 merchants plus hasMore give
			// 16 rows, with position 15 as the footer.
			return hasMore ? merchants.size() + 1 : merchants.size();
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
		if(position >= merchants.size()){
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
				view = inflater.inflate(R.layout.shop_item, parent, false);
				holder = new ShopViewHolder(view);
				break;

			case 1:
				view = inflater.inflate(R.layout.recycler_load_more, parent, false);
				holder = new LoadMoreViewHolder((LoadMoreText) view);
				break;
		}
		return holder;
	}

	/**
	 * Each bind adds fresh tag views, so they must be removed when the holder is recycled;
	 * otherwise a reused row would show the previous merchant's tags plus its own.
	 */
	@Override
	public void onViewRecycled(RecyclerViewHolder holder) {
		if(holder instanceof ShopViewHolder){
			if(((ShopViewHolder) holder).getTagLayout() != null){
				((ShopViewHolder) holder).getTagLayout().removeAllViews();
			}
		}
		super.onViewRecycled(holder);
	}

	@Override
	public void onBindViewHolder(RecyclerViewHolder holder, int position) {
		switch (getItemViewType(position)) {
			case 0:
				ShopViewHolder shopHolder = (ShopViewHolder) holder;
				//如果没有名称，则提示没有名称
				if(merchants.get(position).getName()==null ||merchants.get(position).getName().toString().length()<=0 ||" ".equals(merchants.get(position).getName())){
					shopHolder.getTitleView().setText(holder.itemView.getContext().getResources().getString(R.string.no_name));
				}else{
					shopHolder.getTitleView().setText(merchants.get(position).getName());
				}

				// The address line is hidden for null, empty or single-space text and shown again
				// otherwise, since a recycled holder may carry the GONE state from an earlier row.
				if(merchants.get(position).getAddress()==null || merchants.get(position).getAddress().toString().length()<=0 ||" ".equals(merchants.get(position).getAddress())){
					shopHolder.getDescView().setVisibility(View.GONE);
				}else{
					shopHolder.getDescView().setVisibility(View.VISIBLE);
					shopHolder.getDescView().setText(merchants.get(position).getAddress());
				}

				// starC is a string; Float.parseFloat throws NumberFormatException on non-numeric
				// text and NullPointerException on null.
				shopHolder.getRatingBar().setRating(Float.parseFloat(merchants.get(position).getStarC()));
				Log.e("ManorAdapter", "width : " + shopHolder.getPhotoView().getLayoutParams().width);
				ImageLoader.getInstance().displayImage(merchants.get(position).getLogo(), shopHolder.getPhotoView());

				holder.itemView.setOnClickListener(new MerchantClickListener(this, position));
				// tags are separated by "/"
				String tags[] = merchants.get(position).getTs_name().split("/");
				context = holder.itemView.getContext();
				Resources resources = context.getResources();
				// Empty pieces are skipped: "a//b" splits into a, an empty string and b, giving
				// two chips, and split already drops trailing empty pieces such as the one in
				// "a/b/".
				for(int i = 0; i < tags.length; i++){
					if(!TextUtils.isEmpty(tags[i])){
						TextView tagText = new TextView(context);
						ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
							ViewGroup.LayoutParams.WRAP_CONTENT);
						tagText.setLayoutParams(layoutParams);
						tagText.setSingleLine();
						tagText.setTextColor(resources.getColor(R.color.white));
						// The size is given in raw pixels because getDimensionPixelSize already
						// converts the dimension to pixels.
						tagText.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.shop_tag_text_size));
						tagText.setBackgroundResource(R.drawable.circle_tag_background);
						tagText.setPadding(resources.getDimensionPixelSize(R.dimen.shop_tag_padding),
							resources.getDimensionPixelSize(R.dimen.shop_tag_padding),
							resources.getDimensionPixelSize(R.dimen.shop_tag_padding),
							resources.getDimensionPixelSize(R.dimen.shop_tag_padding));
						tagText.setText(tags[i]);
						shopHolder.getTagLayout().addView(tagText);
					}
				}
				break;

			case 1:
				LoadMoreViewHolder moreHolder = (LoadMoreViewHolder) holder;
				loadMoreHolder = moreHolder;
				triggerLoadMore();
				moreHolder.getLoadMoreText().setOnClickListener(new MerchantRetryListener(this, moreHolder));
				break;
		}
	}

	public void setListener(MerchantListener listener) {
		this.listener = listener;
	}

	public void setLoadMoreHolder(LoadMoreViewHolder loadMoreHolder) {
		this.loadMoreHolder = loadMoreHolder;
	}

	public void setMerchants(ArrayList<MerchantBase> merchants) {
		this.merchants = merchants;
		notifyDataSetChanged();
	}

	public void addMerchants(List<MerchantBase> merchants) {
		this.merchants.addAll(merchants);
		notifyDataSetChanged();
	}

	public void setHasMore(boolean hasMore) {
		this.hasMore = hasMore;
	}

	public RecyclerView.OnScrollListener getScrollListener() {
		return scrollListener;
	}

	public ArrayList<MerchantBase> getMerchants() {
		return merchants;
	}

	public void clearMerchants() {
		if (merchants != null) {
			merchants.clear();
		}
	}

	public boolean hasMore() {
		return hasMore;
	}

	public LoadMoreViewHolder getLoadMoreHolder() {
		return loadMoreHolder;
	}

	public MerchantListener getListener() {
		return listener;
	}
}
