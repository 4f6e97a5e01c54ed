/*
 * Binds the OrderListFragment's flat goods list to rows. It reads fragment.goods and
 * fragment.editMode on every call, so changes appear at the next refresh. Each row keeps an
 * OrderGoodsHolder in its tag, so views are looked up only when the row is inflated.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.OrderGoods;

/**
 * Rows of the fragment's flattened goods. In edit mode the first row of each order shows the
 * check button; checking it marks every row of that order.
 */
public class OrderGoodsAdapter extends BaseAdapter {
    final OrderListFragment fragment;
    /**
     * One set of options for all rows. The loading placeholder also serves as the image for an
     * empty URI and for a failed load, and decoded images are kept in memory.
     */
    private final DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.photo_loading_bg)
            .showImageForEmptyUri(R.drawable.photo_loading_bg)
            .showImageOnFail(R.drawable.photo_loading_bg)
            .cacheInMemory(true)
            .build();

    public OrderGoodsAdapter(OrderListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        return fragment.goods.size();
    }

    @Override
    public Object getItem(int position) {
        return fragment.goods.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        OrderGoodsHolder holder;
        // A new row looks up its views once and stores them in the tag. A recycled row gets them
        // back from the tag.
        if (view == null) {
            view = View.inflate(parent.getContext(), R.layout.list_item_groupon_order, null);
            holder = new OrderGoodsHolder();
            holder.checkView = (RadioButton) view.findViewById(R.id.grouponorder_list_all_item_checkbt);
            holder.imageView = (ImageView) view.findViewById(R.id.grouponorder_list_all_item_image);
            holder.nameView = (TextView) view.findViewById(R.id.grouponorder_list_all_item_name);
            holder.priceView = (TextView) view.findViewById(R.id.grouponorder_list_all_item_tPrice_and_count);
            holder.stateView = (TextView) view.findViewById(R.id.grouponorder_list_all_item_state);
            view.setTag(holder);
        } else {
            holder = (OrderGoodsHolder) view.getTag();
        }
        OrderGoods g = fragment.goods.get(position);
        // INVISIBLE rather than GONE keeps the button's space, so names stay aligned whether or
        // not the button shows.
        holder.checkView.setVisibility(fragment.editMode && g.isFirstOfTheOrder() ? View.VISIBLE : View.INVISIBLE);
        // The checked state is set on every row, even when the button is hidden, so a recycled row
        // never keeps a stale check.
        holder.checkView.setChecked(g.isChecked());
        holder.nameView.setText(g.getName());
        // For example, price_format "12.00" and num 2 give "12.00 x2".
        holder.priceView.setText(g.getPrice_format() + " x" + g.getNum());
        // The state appears once per order, on its first row. Other rows clear it, so recycled
        // text does not linger.
        holder.stateView.setText(g.isFirstOfTheOrder() ? g.getState() : "");
        ImageLoader.getInstance().displayImage(g.getImage(), holder.imageView, options);
        return view;
    }
}
