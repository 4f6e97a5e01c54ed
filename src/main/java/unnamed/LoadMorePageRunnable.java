/*
 * Background task that requests the fragment's current page, already advanced by loadMorePage,
 * tagged with the next-page code 112.
 */
package unnamed;

class LoadMorePageRunnable implements Runnable {
    final ManorProductFragment fragment;

    LoadMorePageRunnable(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        HttpUtils.getRequest(fragment.url + "&page=" + fragment.page, fragment.handler, 112);
    }
}
