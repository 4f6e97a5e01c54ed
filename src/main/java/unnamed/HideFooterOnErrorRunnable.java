/*
 * Hides the load-more footer view after a network error; the handler posts it with a one-second
 * delay so the error text is seen first.
 */
package unnamed;

import android.view.View;

class HideFooterOnErrorRunnable implements Runnable {
    final CollectionHandler handler;

    HideFooterOnErrorRunnable(CollectionHandler handler) {
        this.handler = handler;
    }

    @Override
    public void run() {
        handler.fragment.loadMoreView.setVisibility(View.GONE);
    }
}
