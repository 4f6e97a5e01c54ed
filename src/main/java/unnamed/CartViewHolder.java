/*
 * Holds one cart row's views, looked up once from the inflated item layout so each bind only sets
 * values. The count view, delete text and check box are the targets the adapter wires listeners to
 * on every bind. The fragment reference is stored but not read here.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.priritec.qunongzhuang.customer.CountView;

class CartViewHolder extends RecyclerViewHolder {

    final CartFragment cartFragment;

    ImageView goodsImage;

    TextView nameText;

    TextView priceText;

    CountView countView;

    TextView deleteButton;

    CheckBox selectBox;

    public CartViewHolder(CartFragment cartFragment, View view) {
        super(view);
        this.cartFragment = cartFragment;
        goodsImage = (ImageView) view.findViewById(R.id.item_image);
        nameText = (TextView) view.findViewById(R.id.item_name);
        priceText = (TextView) view.findViewById(R.id.item_price);
        countView = (CountView) view.findViewById(R.id.item_count);
        deleteButton = (TextView) view.findViewById(R.id.item_delete);
        selectBox = (CheckBox) view.findViewById(R.id.item_select);
    }
}
