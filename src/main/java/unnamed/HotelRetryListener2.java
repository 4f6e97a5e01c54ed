package unnamed;

class HotelRetryListener2 implements HotelListener {
    final ManorProductFragment fragment;

    HotelRetryListener2(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        // A retry from the hotel footer requests the next page again.
        fragment.loadMorePage();
    }
}
