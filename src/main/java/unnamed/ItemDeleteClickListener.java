/*
 * Passes a delete tap on a cart row to the fragment's confirmDelete, with the position captured
 * when the row was bound.
 */
package unnamed;

import android.view.View;

class ItemDeleteClickListener implements View.OnClickListener {

    final CartGoodsAdapter adapter;

    final int position;

    ItemDeleteClickListener(CartGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.cartFragment.confirmDelete(position);
    }
}
