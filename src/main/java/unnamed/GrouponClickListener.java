/*
 * Opens the product detail screen for a tapped group-buy row. The entry's id is a string, so it is
 * parsed to an int before being passed as the "id" extra, and a non-numeric id throws
 * NumberFormatException.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.ui.ManorProductDetailActivity;

class GrouponClickListener implements View.OnClickListener {
	final GrouponAdapter adapter;
	final int position;

	GrouponClickListener(GrouponAdapter adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	@Override
	public void onClick(View v) {
		Intent intent = new Intent(v.getContext(), ManorProductDetailActivity.class);
		intent.putExtra("id", Integer.parseInt(adapter.grouponList.get(position).getId()));
		v.getContext().startActivity(intent);
	}
}
