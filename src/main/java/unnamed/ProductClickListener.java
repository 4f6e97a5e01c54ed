/*
 * Opens the product detail screen for the tapped row, passing its id, a service flag of 1 and its
 * original price.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

class ProductClickListener implements View.OnClickListener {
    final ManorProductAdapter adapter;
    final int position;

    ProductClickListener(ManorProductAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // The position is fixed when the row is bound, and the item is looked up again at click
        // time, so the list must still hold that position.
        Intent in = new Intent(adapter.fragment.getActivity(), ManorProductDetailActivity.class);
		in.putExtra("id", new Integer(adapter.items.get(position).getId()).intValue());
		in.putExtra("isService",1);
		in.putExtra("orprice", adapter.items.get(position).getOrigin_price());
        adapter.fragment.startActivity(in);
    }
}
