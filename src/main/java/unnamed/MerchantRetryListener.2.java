package unnamed;

class MerchantRetryListener implements MerchantListener {
    final RefreshListFragment fragment;

    MerchantRetryListener(RefreshListFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * A retry from the merchant footer requests the next page again.
     */
    @Override
    public void onRetry() {
        fragment.loadNextPage();
    }
}
