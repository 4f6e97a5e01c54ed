/*
 * Extends ScrollView so that a PullCallback receives every new vertical scroll offset through
 * onPull, onPullStart when a touch goes down, and onPullEnd when it lifts or is cancelled.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.ScrollView;

import unnamed.PullCallback;

/*
 * A ScrollView that reports scroll changes and the start and end of touches to a registered callback.
 */
public class ObservableScrollView extends ScrollView {
    /**
     * While this is null, nothing is reported and the view behaves like a plain ScrollView.
     */
    private PullCallback callbacks;

    public ObservableScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public int computeVerticalScrollRange() {
        return super.computeVerticalScrollRange();
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (callbacks != null) {
            // t is the new vertical scroll position in pixels.
            callbacks.onPull(t);
        }
    }

    public void setCallbacks(PullCallback callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (null != callbacks) {
            switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                callbacks.onPullStart();
                break;
            case MotionEvent.ACTION_CANCEL:
                callbacks.onPullEnd();
                break;
            case MotionEvent.ACTION_UP:
                callbacks.onPullEnd();
                break;
            default:
                break;
            }
        }
        // Every event still reaches ScrollView, so the callbacks only observe touches and never
        // block scrolling.
        return super.onTouchEvent(ev);
    }

}
