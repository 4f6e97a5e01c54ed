/*
 * Copies a count change from a cart row's count view into that item's number string, then
 * refreshes the fragment's total text.
 */
package unnamed;

class CartCountChangeListener implements OnPositionListener {

    final CartGoodsAdapter adapter;

    CartCountChangeListener(CartGoodsAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onPositionChanged(int position) {

    }

    @Override
    public void onRangeChanged(int count, int position) {
        adapter.goodsList.get(position).setNumber(String.valueOf(count));
        adapter.cartFragment.updateTotalText();
    }
}
