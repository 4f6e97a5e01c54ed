/*
 * Computes the transition epicenter from the held view's on-screen bounds the first time it is
 * asked, then reuses that rectangle.
 */
package unnamed;

import android.graphics.Rect;
import android.transition.Transition;

final class EpicenterViewCallback extends Transition.EpicenterCallback {
    private Rect epicenterRect;
    final EpicenterViewHolder holder;

    EpicenterViewCallback(EpicenterViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public Rect onGetEpicenter(Transition transition) {
        // If the view is still null, null is returned and the next call tries again.
        if (epicenterRect == null && holder.view != null) {
            epicenterRect = TransitionHelper.getViewBoundsOnScreen(holder.view);
        }
        return epicenterRect;
    }
}
