/*
 * Background task that logs and requests the fragment's current page, tagged with the first-page
 * code 111 that the handler switches on.
 */
package unnamed;

import android.util.Log;

class LoadFirstPageRunnable implements Runnable {
    final ManorProductFragment fragment;

    LoadFirstPageRunnable(ManorProductFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // With page 1 this asks for url&page=1.
        String url = fragment.url + "&page=" + fragment.page;
        Log.e("ManorProductFragment", url);
        HttpUtils.getRequest(url, fragment.handler, 111);
    }
}
