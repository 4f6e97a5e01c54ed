/*
 * Forwards a merchant adapter's load-more callback to the list fragment's loadNextPage.
 */
package unnamed;

class NextPageListener implements MerchantListener {
    final RefreshListFragment fragment;

    NextPageListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadNextPage();
    }
}
