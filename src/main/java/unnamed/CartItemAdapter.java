/*
 * Shows cart entries in a RecyclerView, one row per entry, with its name, unit price and quantity.
 * The price and quantity texts are filled into string resources from the owning activity. setData
 * swaps in a new list and redraws.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.OrderInfoEntry;
import com.priritec.qunongzhuang.pay.CartOrderActivity;

import java.util.ArrayList;
import java.util.List;

public class CartItemAdapter extends BaseRecyclerAdapter<RecyclerViewHolder> {
    final CartOrderActivity activity;
    /**
     * Starts empty, so the list shows nothing until setData is called. It must never be null,
     * because getItemCount calls size on it.
     */
    private List<OrderInfoEntry.CartListEntity> cartList;

    public CartItemAdapter(CartOrderActivity activity) {
        super();
        this.activity = activity;
        this.cartList = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return this.cartList.size();
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new CartItemViewHolder(this, LayoutInflater.from(parent.getContext()).inflate(R.layout.add_cart_order_item, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates CartItemViewHolder.
        CartItemViewHolder viewHolder = (CartItemViewHolder) holder;
        viewHolder.nameView.setText(this.cartList.get(position).getName());
        viewHolder.priceView.setText(this.activity.getString(R.string.order_goods_price, new Object[]{this.cartList.get(position).getUnit_price()}));
        viewHolder.numberView.setText(this.activity.getString(R.string.order_goods_number, new Object[]{this.cartList.get(position).getNumber()}));
    }

    public void setData(List<OrderInfoEntry.CartListEntity> data) {
        // Stores the caller's list reference itself, so later changes to that list appear after
        // the next refresh.
        this.cartList = data;
        notifyDataSetChanged();
    }
}
