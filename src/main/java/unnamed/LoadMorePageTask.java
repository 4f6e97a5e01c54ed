/*
 * Background task that requests the list fragment's current page through a p= parameter, tagged
 * with the next-page code 112.
 */
package unnamed;

class LoadMorePageTask implements Runnable {
    final RefreshListFragment fragment;

    LoadMorePageTask(RefreshListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        HttpUtils.getRequest(fragment.url + "&p=" + fragment.page, fragment.handler, 112);
    }
}
