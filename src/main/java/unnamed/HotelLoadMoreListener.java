/*
 * Forwards the hotel adapter's load-more callback to the fragment, which advances the page and
 * fetches it.
 */
package unnamed;

class HotelLoadMoreListener implements HotelListener {
    final ManorProductFragment fragment;

    HotelLoadMoreListener(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onLoadMore() {
        fragment.loadMorePage();
    }
}
