/*
 * Toggles a row's selection when it is tapped. It then re-derives the select-all box, updates the
 * total and rebinds all rows so their check boxes show the new flag.
 */
package unnamed;

import android.view.View;

class ItemSelectClickListener implements View.OnClickListener {

    final CartGoodsAdapter adapter;

    final int position;

    ItemSelectClickListener(CartGoodsAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.goodsList.get(position).setIsSelect(!adapter.goodsList.get(position).isSelect());
        adapter.cartFragment.selectAllBox.setChecked(adapter.cartFragment.allSelected());
        adapter.cartFragment.updateTotalText();
        adapter.notifyDataSetChanged();
    }
}
