/*
 * Forwards the goods adapter's load-more callback to the fragment, which advances the page and
 * fetches it.
 */
package unnamed;

class GoodsRetryListener implements GoodsListener {
    final ManorProductFragment fragment;

    GoodsRetryListener(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMorePage();
    }
}
