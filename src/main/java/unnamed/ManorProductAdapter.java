/*
 * Shows the service-type product list in a RecyclerView: one row per entry plus, while more pages
 * remain, a trailing load-more footer. Binding that footer is what makes the fragment fetch the
 * next page, and the footer holder is remembered so the handler can later update it after success
 * or failure. Rows open the detail screen through ProductClickListener, and the footer becomes a
 * retry button through LoadMoreClickListener.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;

import com.priritec.qunongzhuang.customer.LoadMoreText;
import com.priritec.qunongzhuang.entry.newEntry.ManorProductEntry;

import java.util.ArrayList;
import java.util.List;

class ManorProductAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {
    final ManorProductFragment fragment;

    /**
     * Set by the handler from page versus page_total; when true it adds the footer slot to the
     * count.
     */
    private boolean hasMore = false;

    /**
     * Last bound footer; null until the footer has been bound once, and the handler calls methods
     * on it.
     */
    private LoadMoreViewHolder loadMoreHolder;

    List<ManorProductEntry> items = new ArrayList<>();


    ManorProductAdapter(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        // An empty list shows no footer even when hasMore is true; with 10 items and hasMore the
        // count is 11, and the footer sits at position 10.
        return items == null || items.size() <= 0 ? 0 : hasMore ? (items.size() + 1) : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        int type = 0;
        // Any position past the last item is the footer, type 1.
        if (position < items.size()) {
            type = 0;
        } else {
            type = 1;
        }
        return type;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerViewHolder holder = null;
        switch (viewType) {
            case 0:
                holder = new ManorProductViewHolder(fragment,LayoutInflater.from(parent.getContext()).inflate(R.layout.list_manor_goods_item, parent, false));
                break;

            case 1:
                // The footer layout's root must be a LoadMoreText or this cast fails.
                holder = new LoadMoreViewHolder((LoadMoreText) LayoutInflater.from(parent.getContext()).inflate(R.layout.list_load_more, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        switch (getItemViewType(position)) {
            case 0:
                ManorProductViewHolder productHolder = (ManorProductViewHolder) holder;

                productHolder.nameView.setText(items.get(position).getName());
                if (TextUtils.isEmpty(items.get(position).getGoods_brief()))
                    productHolder.briefView.setText(fragment.getString(R.string.noBriefTxt));
                else
                    productHolder.briefView.setText(items.get(position).getGoods_brief());

                ImageLoader.getInstance().displayImage(items.get(position).getIcon(), productHolder.icon);

                // The current price is enlarged 1.75 times and tinted with the primary color, then
                // the struck-through original price follows, each with its unit.
                SpannableString price = TextSpanUtils.applyHighlight("" + items.get(position).getCurrent_price(), 1.75f);
                price = TextSpanUtils.applyColorSpan(price, fragment.getResources().getColor(R.color.colorPrimary));
                productHolder.priceView.setText(price);
                productHolder.priceView.append("元  ");
                price = TextSpanUtils.strikethroughText("" + items.get(position).getOrigin_price());
                productHolder.priceView.append(price);
                productHolder.priceView.append("元");

                productHolder.countView.setText(fragment.getString(R.string.buyCountTxt, items.get(position).getBuy_count()));

                productHolder.itemView.setOnClickListener(new ProductClickListener(this, position));//为条目进入详情页添加监听器
                break;

            case 1:
                LoadMoreViewHolder loadMoreHolder = (LoadMoreViewHolder) holder;
                loadMoreHolder.stopLoading();
                this.loadMoreHolder = loadMoreHolder;
                // Showing the footer starts the next-page request at once, so reaching the end of
                // the list loads more without a tap.
                fragment.loadMorePage();
                loadMoreHolder.getLoadMoreText().setOnClickListener(new LoadMoreClickListener(this, loadMoreHolder));
                break;
        }
    }

    public void setItems(List<ManorProductEntry> items) {
        // The adapter keeps the caller's list itself from here on, so later addItems calls add to
        // that list.
        this.items.clear();
        this.items = items;
        notifyDataSetChanged();
    }

    public void addItems(List<ManorProductEntry> items) {
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    /**
     * No notify happens here; the new count takes effect at the next notifyDataSetChanged, such as
     * the one in setItems or addItems.
     */
    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }


    public List<ManorProductEntry> getItems() {
        return items;
    }

    public boolean hasMore() {
        return hasMore;
    }

    public LoadMoreViewHolder getLoadMoreHolder() {
        return loadMoreHolder;
    }

    public void clearItems() {
        this.items.clear();
        notifyDataSetChanged();
    }
}
