/*
 * Animates a PullToZoomListViewEx header from a stretched height back to its normal height. start
 * records the time, duration and current stretch ratio, then posts this runnable. Each run sets
 * the header height from the interpolated scale and posts itself again, until the scale reaches 1
 * or stop is called.
 */
package unnamed;

import android.os.SystemClock;
import android.util.Log;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.customer.pulltozoom.PullToZoomListViewEx;

public class ScalingRunnable
        implements Runnable
{

    public ScalingRunnable(PullToZoomListViewEx pulltozoomlistviewex)
    {
        pullToZoomListView = pulltozoomlistviewex;
        // Starts as finished, so isFinished reports true before the first start.
        finished = true;
    }

    public boolean isFinished()
    {
        return finished;
    }

    public void run()
    {
        if (pullToZoomListView.zoomView != null)
        {
            // A ratio of 1 or less means the header is not stretched, so nothing is animated.
            if (!finished && startScale > 1.0)
            {
                // uptimeMillis counts elapsed time since boot, so duration is
                // measured in elapsed milliseconds.
                float f = (float)(SystemClock.uptimeMillis() - startTime) / duration;
                float f1 = startScale;
                // The scale slides from startScale toward 1 as the interpolated value grows.
                // startScale 1.5 with interpolation 0.5 gives 1.25, which sets a 200 px header to
                // 250.
                float f2 = f1 - (startScale - 1.0F) * PullToZoomListViewEx.getScaleInterpolator().getInterpolation(f);
                android.view.ViewGroup.LayoutParams layoutparams = PullToZoomListViewEx.getHeaderContainer(pullToZoomListView).getLayoutParams();
                Log.d(PullToZoomListViewEx.getLogTag(), (new StringBuilder()).append("ScalingRunnable --> f2 = ").append(f2).toString());
                if ((double)f2 > 1.0D)
                {
                    layoutparams.height = (int)(f2 * (float)PullToZoomListViewEx.getHeaderHeight(pullToZoomListView));
                    PullToZoomListViewEx.getHeaderContainer(pullToZoomListView).setLayoutParams(layoutparams);
                    pullToZoomListView.post(this);
                    return;
                } else
                {
                    // Once the scale drops to 1 or below, the loop ends without writing that last
                    // height.
                    finished = true;
                    return;
                }
            }
        }
    }

    public void start(long l)
    {
        if (pullToZoomListView.zoomView != null)
        {
            startTime = SystemClock.uptimeMillis();
            duration = l;
            // Header container bottom over its normal height; for example, 300 / 200 gives 1.5.
            startScale = (float)PullToZoomListViewEx.getHeaderContainer(pullToZoomListView).getBottom() / PullToZoomListViewEx.getHeaderHeight(pullToZoomListView);
            finished = false;
            pullToZoomListView.post(this);
        }
    }

    public void stop()
    {
        finished = true;
    }

    protected long duration;
    protected boolean finished;
    final PullToZoomListViewEx pullToZoomListView;
    protected float startScale;
    protected long startTime;
}
