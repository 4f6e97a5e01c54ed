/*
 * Background task that requests the list fragment's current page through a p= parameter, tagged
 * with the first-page code 111.
 */
package unnamed;

class LoadFirstPageTask implements Runnable {
    final RefreshListFragment fragment;

    LoadFirstPageTask(RefreshListFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void run() {
        HttpUtils.getRequest(fragment.url + "&p=" + fragment.page, fragment.handler, 111);
    }
}
