/*
 * Delete button listener that keeps the row position it was bound with and passes it, with the
 * adapter's activity, to DeliveryListActivity.deleteDelivery.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.navigation.user.DeliveryListActivity;

class DeleteDeliveryClickListener implements View.OnClickListener {
    final DeliveryListAdapter adapter;

    final int position;

    DeleteDeliveryClickListener(DeliveryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        DeliveryListActivity.deleteDelivery(adapter.activity, position);
    }
}
