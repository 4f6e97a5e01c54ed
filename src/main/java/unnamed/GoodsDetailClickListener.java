/*
 * Row click listener that opens the product detail screen for result with request code 1, passing
 * the order id and the row's goods id.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.navigation.user.GrouponOrderDetailActivity;
import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

class GoodsDetailClickListener implements View.OnClickListener {

    final GrouponOrderGoodsAdapter adapter;
    final int i;

    GoodsDetailClickListener(GrouponOrderGoodsAdapter grouponorderadapter, int i) {
        this.adapter = grouponorderadapter;
        this.i = i;
    }

    @Override
    public void onClick(View view) {
        Intent i2 = new Intent(adapter.activity, ManorProductDetailActivity.class);
        i2.putExtra("order_id", adapter.activity.orderDetail.getId());
        // The goods id is stored as a string and parsed here, so a non-numeric value throws
        // NumberFormatException on click.
        i2.putExtra("id", Integer.parseInt(GrouponOrderDetailActivity.getGoodsList(adapter.activity).get(i).getGoods_id()));
        adapter.activity.startActivityForResult(i2, 1);
    }
}
