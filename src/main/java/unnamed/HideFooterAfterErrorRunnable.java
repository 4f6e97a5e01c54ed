/*
 * Hides the load-more footer view after a server error; the handler posts it to run one second
 * later, once the error text has shown.
 */
package unnamed;

import android.view.View;

class HideFooterAfterErrorRunnable implements Runnable {
    final CollectionHandler handler;

    HideFooterAfterErrorRunnable(CollectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.fragment.loadMoreView.setVisibility(View.GONE);
    }
}
