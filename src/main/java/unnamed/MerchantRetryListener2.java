package unnamed;

class MerchantRetryListener2 implements MerchantListener {
    final ManorProductFragment fragment;

    MerchantRetryListener2(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // A retry from the merchant footer requests the next page again.
        fragment.loadMorePage();
    }
}
