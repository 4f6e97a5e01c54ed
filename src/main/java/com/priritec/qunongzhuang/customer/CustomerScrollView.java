/*
 * Scroll view that lets its single child be dragged past the top or bottom edge at a quarter of
 * the finger's travel and slides it back on release. Touch events go through handleTouch and then
 * to normal ScrollView handling. originalRect is the shared state: empty when no drag is in
 * progress, and holding the child's resting bounds while one is.
 */
package com.priritec.qunongzhuang.customer;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.ScrollView;

public class CustomerScrollView extends ScrollView {
    private static final int DRAG_DIVISOR = 4;
    private View contentView;
    private float lastY;
    private Rect originalRect = new Rect();

    public CustomerScrollView(Context context) {
        super(context);
    }

    public CustomerScrollView(Context context, AttributeSet attrs) {
		super(context, attrs);
    }

    public void animateBack() {
        // The animation runs from the dragged top to the recorded top over 200 ms while the child
        // is laid out at the recorded bounds at once; emptying the rectangle marks the drag as
        // over.
        TranslateAnimation animation = new TranslateAnimation(0, 0, contentView.getTop(), originalRect.top);
        animation.setDuration(200);
        contentView.startAnimation(animation);
        contentView.layout(originalRect.left, originalRect.top, originalRect.right, originalRect.bottom);
        originalRect.setEmpty();
    }

    public void handleTouch(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN /* 0 */:
                this.lastY = event.getY();
                break;
            case MotionEvent.ACTION_UP /* 1 */:
                if (hasMoved()) {
                    animateBack();

                }
                break;
            case MotionEvent.ACTION_MOVE /* 2 */:
                // The int cast happens before the division: a finger moving from y 100 to y 140
                // gives -40 / 4 = -10, shifting the child down 10 px, and moves under 4 px give 0.
                int deltaY = (((int) (this.lastY - event.getY())) / DRAG_DIVISOR);
                this.lastY = event.getY();
                if (isAtEdge()) {
                    // The first move at an edge only records the resting bounds; later moves shift
                    // the child.
                    if (originalRect.isEmpty()) {
                        originalRect.set(contentView.getLeft(), contentView.getTop(), contentView.getRight(),
                                contentView.getBottom());
                    } else {
                        int newTop = contentView.getTop() - deltaY;
                        contentView.layout(contentView.getLeft(), newTop, contentView
                                .getRight(), contentView.getBottom() - deltaY);
                    }
                }
                break;
            default:
                break;
        }
    }

    public boolean hasMoved() {
        return !originalRect.isEmpty();
    }

    public boolean isAtEdge() {
        int contentHeight = this.contentView.getMeasuredHeight();
        int scrollY = getScrollY();
        int height = getHeight();
        // With content shorter than the view, maxScrollY is negative and only scrollY 0 counts as
        // an edge.
        int maxScrollY = contentHeight - height;
        return (scrollY == 0) || (scrollY == maxScrollY);
    }

    @Override
    protected void onFinishInflate() {
        if (getChildCount() > 0) {
            // Only the first child is tracked; with none, onTouchEvent skips the drag handling.
            this.contentView = getChildAt(0);
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (contentView == null) {
            return super.onTouchEvent(event);
        }

        handleTouch(event);
        return super.onTouchEvent(event);
    }
}
