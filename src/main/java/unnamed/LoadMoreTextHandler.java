/*
 * Handler that, for each message it receives, schedules one animation step of its LoadMoreText one
 * second later, unless that text has been stopped.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.customer.LoadMoreText;

public class LoadMoreTextHandler
        extends Handler
{
    final LoadMoreText loadMoreText;

    public LoadMoreTextHandler(LoadMoreText loadmoretext)
    {
        loadMoreText = loadmoretext;
    }

    public void handleMessage(Message message)
    {
        super.handleMessage(message);
        if (!LoadMoreText.isStopped(loadMoreText))
        {
            postDelayed(new LoadMoreTextRunnable(this), 1000L);
        }
    }
}
