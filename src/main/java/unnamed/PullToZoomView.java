/*
 * Contract for a pull-to-zoom view of type T. It reads attributes, reports readiness at pull start
 * and end and whether zoom and header are active, and exposes the header, zoom and root views.
 */
package unnamed;

import android.content.res.TypedArray;
import android.view.View;

public interface PullToZoomView<T extends View>
{
    abstract void parseAttributes(TypedArray typedarray);

    abstract boolean isReadyForPullStart();

    abstract boolean isReadyForPullEnd();

    abstract boolean isZoomEnabled();

    abstract boolean isHeaderShown();

    abstract View getHeaderView();

    abstract T getPullRootView();

    View getZoomView();
}
