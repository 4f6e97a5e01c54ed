/*
 * Applies the select-all box's state after the click to every cart item through the fragment.
 */
package unnamed;

import android.view.View;

class SelectAllClickListener implements View.OnClickListener {

    final CartFragment cartFragment;

    SelectAllClickListener(CartFragment cartFragment) {
        this.cartFragment = cartFragment;
    }

    @Override
    public void onClick(View view) {
        cartFragment.selectAllGoods(cartFragment.selectAllBox.isChecked());
    }
}
