/*
 * Opens the product detail screen for the tapped goods row, taking goods_id from the entry at the
 * position captured at bind time and storing it as a primitive int under the "id" extra.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

class ManorGoodsClickListener implements View.OnClickListener {
	final ManorGoodsAdapter adapter;
	final int position;

	ManorGoodsClickListener(ManorGoodsAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ManorProductDetailActivity.class);
		intent.putExtra("id", new Integer(adapter.goods.get(position).getGoods_id()).intValue());
		v.getContext().startActivity(intent);
	}
}
