/*
 * Puts the zoom view inside a frame that the constructor adds as the list's first header, and
 * setZoomView fixes that frame's rest height. While the list sits at its very top, each downward
 * move grows the frame by half the finger's travel and consumes the event. Lift or cancel starts
 * the scaling runnable, built with this list, and a new touch down stops it. The static getters
 * expose the frame, rest height, interpolator and tag to code that holds the list.
 */
package com.priritec.qunongzhuang.customer.pulltozoom;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.widget.AbsListView;
import android.widget.FrameLayout;
import android.widget.ListView;

import unnamed.ScalingRunnable;

/**
 * List whose header, the zoom view, stretches while the list is pulled down at its top and eases
 * back to its own height on release.
 */
public class PullToZoomListViewEx extends ListView {
    private static final String LOG_TAG = "PullToZoomListViewEx";
    private static final Interpolator SCALE_INTERPOLATOR = new DecelerateInterpolator();
    public View zoomView;
    private final FrameLayout headerContainer;
    /**
     * Built with this list; touch handling stops it on down and starts it on release.
     */
    private final ScalingRunnable scalingRunnable = new ScalingRunnable(this);
    /**
     * Rest height from setZoomView; the frame only grows while the new height is above it.
     */
    private int headerHeight;
    /**
     * Y of the previous event, updated on every event, so each move measures travel since the last
     * one.
     */
    private float lastY;

    public PullToZoomListViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
        headerContainer = new FrameLayout(context);
        // Added in the constructor so this frame comes before any header added later.
        addHeaderView(headerContainer);
    }

    public static Interpolator getScaleInterpolator() {
        return SCALE_INTERPOLATOR;
    }

    public static FrameLayout getHeaderContainer(PullToZoomListViewEx view) {
        return view.headerContainer;
    }

    public static String getLogTag() {
        return LOG_TAG;
    }

    public static int getHeaderHeight(PullToZoomListViewEx view) {
        return view.headerHeight;
    }

    public void setZoomView(View zoomView, int height) {
        this.zoomView = zoomView;
        headerHeight = height;
        // AbsListView params are the kind a list header needs, and they fix the frame at the given
        // height.
        headerContainer.setLayoutParams(new AbsListView.LayoutParams(LayoutParams.MATCH_PARENT, height));
        headerContainer.addView(zoomView);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Stops any ease-back in progress so the finger takes over from the current
                // height.
                scalingRunnable.stop();
                break;
            case MotionEvent.ACTION_MOVE:
                // Half the travel since the last event is added: a 40 px drag down on a 300 px
                // frame asks for 320.
                int height = headerContainer.getHeight() + (int) ((ev.getY() - lastY) / 2);
                // Grows only with a zoom view set, the header as the first visible item, its top
                // at 0, and a height above the rest height; any other move scrolls the list as
                // usual.
                if (zoomView != null && getFirstVisiblePosition() == 0 && headerContainer.getTop() == 0 && height > headerHeight) {
                    headerContainer.getLayoutParams().height = height;
                    headerContainer.requestLayout();
                    lastY = ev.getY();
                    // Consumes the move so the list does not scroll while the header stretches.
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Release and cancel both start the runnable with 200, whatever height the frame
                // reached.
                scalingRunnable.start(200);
                break;
        }
        lastY = ev.getY();
        return super.onTouchEvent(ev);
    }
}
