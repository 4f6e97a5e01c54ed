/*
 * Default checkbox listener that passes its bound row position and the adapter's activity to
 * DeliveryListActivity.setDefaultDelivery.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

class SetDefaultClickListener implements View.OnClickListener {
    final DeliveryListAdapter adapter;

    final int position;

    SetDefaultClickListener(DeliveryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DeliveryListActivity.setDefaultDelivery(adapter.activity, position);
    }
}
