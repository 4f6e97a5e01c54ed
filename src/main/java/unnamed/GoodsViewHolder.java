/*
 * Per-row cache of the views inside one groupon order goods item, filled once when the adapter
 * inflates the row and brought back through the view's tag when the row is recycled.
 */
package unnamed;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;

public class GoodsViewHolder {

    /**
     * Root layout of the row, which receives the listener that opens the product detail screen.
     */
    LinearLayout itemLayout;
    ImageView goodsImage;
    TextView goodsName;
    TextView goodsPrice;
    TextView commentText;
    LinearLayout confirmLayout;
    TextView couponStatusText;
    TextView couponPasswordText;
    Button refundButton;
    TextView refundStatusText;
    TextView receivedText;
    LinearLayout addressLayout;
    TextView addressText;
    TextView noteText;
    TextView remarkText;
    TextView deliveryStatusText;
    TextView companyText;
    TextView expressNumberText;
    TextView trackText;
    Button confirmButton;
    final GrouponOrderDetailActivity activity;

    GoodsViewHolder(GrouponOrderDetailActivity activity) {
        this.activity = activity;
    }
}
