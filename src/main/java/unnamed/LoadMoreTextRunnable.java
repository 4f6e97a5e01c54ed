package unnamed;

import com.priritec.qunongzhuang.customer.LoadMoreText;

class LoadMoreTextRunnable
        implements Runnable
{

    LoadMoreTextRunnable(LoadMoreTextHandler loadmoretexthandler)
    {
        handler = loadmoretexthandler;
    }

    /**
     * getAndAdvanceFrame runs before showNextFrameOf, both on the same LoadMoreText as the handler.
     */
    public void run()
    {
        LoadMoreText.getAndAdvanceFrame(handler.loadMoreText);
        LoadMoreText.showNextFrameOf(handler.loadMoreText);
    }

    final LoadMoreTextHandler handler;
}
