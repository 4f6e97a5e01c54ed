/*
 * Binds cart goods to rows from a list the adapter owns, setting name, image, count, price and
 * selection. setGoods and clearGoods change that list in place instead of replacing it. Each bind
 * attaches listeners that call back into the adapter and its fragment, so changes to a row's
 * count, selection or deletion reach the fragment's totals and dialogs.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.view.ViewGroup;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.priritec.qunongzhuang.entry.newEntry.CartEntry;

import java.util.ArrayList;

/**
 * Adapter for the goods in the cart.
 */
class CartGoodsAdapter extends BaseRecyclerAdapter {

    ArrayList<CartEntry.Goods> goodsList = new ArrayList<>();

    final CartFragment cartFragment;

    CartGoodsAdapter(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }


    @Override
    public int getItemCount() {

        return goodsList != null && goodsList.size() > 0 ? goodsList.size() : 0;
    }

    @Override
    public RecyclerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerViewHolder holder, int position) {
        bindGoods((CartViewHolder) holder, position);
    }

    public void bindGoods(CartViewHolder holder, final int position) {
        holder.nameText.setText(goodsList.get(position).getName());

        ImageLoader.getInstance().displayImage(goodsList.get(position).getIcon(), holder.goodsImage);

        // The number is stored as a string, and parseInt throws NumberFormatException unless it
        // holds a plain integer.
        holder.countView.setCount(Integer.parseInt(goodsList.get(position).getNumber()));
        holder.countView.setPosition(position);

        holder.priceText
                .setText(cartFragment.getString(R.string.manor_list_price,
                                                goodsList.get(position).getUnit_price()));

        holder.selectBox.setChecked(goodsList.get(position).isSelect());

        // keeps the item's number in sync with the count view
        holder.countView.setListener(new CartCountChangeListener(this));

        // Positions are captured at bind time, so rows must be rebound after the list changes.
        holder.itemView.setOnClickListener(new ItemSelectClickListener(this, position));

        holder.deleteButton.setOnClickListener(new ItemDeleteClickListener(this, position));
    }

    public void setGoods(ArrayList<CartEntry.Goods> goods) {
        goodsList.clear();
        goodsList.addAll(goods);
        notifyDataSetChanged();
    }

    public CartViewHolder createHolder(ViewGroup parent, int viewType) {
        View itemView = View.inflate(parent.getContext(), R.layout.manor_cart_item, null);
        return new CartViewHolder(cartFragment, itemView);
    }

    public ArrayList<CartEntry.Goods> getGoods() {
        return goodsList;
    }

    public void clearGoods() {
        goodsList.clear();
        notifyDataSetChanged();
    }

    /**
     * The full data-set notice after the removal rebinds every row, so the listeners capture new
     * positions. For example, removing index 1 of 3 moves the last item from position 2 to
     * position 1.
     */
    public void removeItem(int position) {
        getGoods().remove(position);
        notifyItemRemoved(position);
        notifyDataSetChanged();
    }
}
