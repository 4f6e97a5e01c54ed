/*
 * Selects the payment at the bound position when its radio button is tapped, then refreshes the
 * list so only that row stays checked.
 */
package unnamed;

import android.view.View;

class PayWayClickListener implements View.OnClickListener {
    final PayWayAdapter adapter;
    final int position;

    PayWayClickListener(PayWayAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.selectedIndex = position;
        adapter.notifyDataSetChanged();
    }
}
