/*
 * Click listener for one payment row's radio button. It writes its position into the adapter's
 * package-private selectedPosition and redraws, which has the same effect as onItemClick.
 */
package unnamed;

import android.view.View;

class PayMethodClickListener implements View.OnClickListener {
    final PayMethodAdapter adapter;
    final int position;

    PayMethodClickListener(PayMethodAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        this.adapter.selectedPosition = this.position;
        this.adapter.notifyDataSetChanged();
    }
}
