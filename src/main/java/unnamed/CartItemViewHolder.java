/*
 * Holds the three TextViews of one cart row, found once when the row is inflated so that binding
 * does not search the layout again.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

class CartItemViewHolder extends RecyclerViewHolder {
    final CartItemAdapter adapter;
    TextView nameView;
    TextView numberView;
    TextView priceView;

    public CartItemViewHolder(CartItemAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.nameView = (TextView) itemView.findViewById(R.id.cart_goods_name);
        this.numberView = (TextView) itemView.findViewById(R.id.cart_goods_num);
        this.priceView = (TextView) itemView.findViewById(R.id.cart_goods_price);
    }
}
