/*
 * Edit button listener that opens AddDeliveryActivity with the row's delivery entry in the
 * "delivery" extra. The activity is started for a result with request code 1.
 */
package unnamed;

import android.content.Intent;
import android.view.View;

import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

class EditDeliveryClickListener implements View.OnClickListener {
    final DeliveryListAdapter adapter;

    final int position;

    EditDeliveryClickListener(DeliveryListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        Intent addDeliveryIntent = new Intent(adapter.activity, AddDeliveryActivity.class);
        addDeliveryIntent.putExtra("delivery", adapter.activity.deliveries.get(position));
        adapter.activity.startActivityForResult(addDeliveryIntent, 1);
    }
}
