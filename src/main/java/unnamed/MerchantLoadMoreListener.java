/*
 * Forwards the merchant adapter's load-more callback to the fragment, which advances the page and
 * fetches it.
 */
package unnamed;

class MerchantLoadMoreListener implements MerchantListener {
    final ManorProductFragment fragment;

    MerchantLoadMoreListener(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMorePage();
    }
}
