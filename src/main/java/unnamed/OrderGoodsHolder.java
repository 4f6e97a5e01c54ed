package unnamed;

import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

/**
 * Views of one order-list row, kept in the row's tag.
 */
public class OrderGoodsHolder {
    public RadioButton checkView;
    ImageView imageView;
    TextView nameView;
    TextView priceView;
    TextView stateView;
}
