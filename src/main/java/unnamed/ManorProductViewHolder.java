/*
 * Holds the views of one product row, so the adapter's bind step can fill the icon, name, brief,
 * price and sold count without looking them up again.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

class ManorProductViewHolder extends RecyclerViewHolder {
    final ManorProductFragment fragment;
    ImageView icon;
    TextView nameView;
    TextView briefView;
    TextView priceView;
    TextView countView;
    View itemView;

    public ManorProductViewHolder(ManorProductFragment fragment,View itemView) {
        super(itemView);
        this.fragment = fragment;
        icon = (ImageView) itemView.findViewById(R.id.manorProductItem_icon);
        nameView = (TextView) itemView.findViewById(R.id.manorProductItem_name);
        briefView = (TextView) itemView.findViewById(R.id.manorProductItem_brief);
        priceView = (TextView) itemView.findViewById(R.id.manorProductItem_price);
        countView = (TextView) itemView.findViewById(R.id.manorProductItem_count);
        // Kept in its own field because the adapter attaches the row's click listener to it.
        this.itemView = itemView;
    }
}
