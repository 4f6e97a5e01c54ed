/*
 * Shows or hides its first child by animating that child's height between zero and the height it
 * needs, with each click handled by a listener that receives this field and calls toggle. The
 * child is picked up in onFinishInflate, so toggle only works once inflation is done. The update
 * listeners receive this field, not the animator's target.
 */
package com.priritec.qunongzhuang.customer;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.CollapseHeightUpdater;
import unnamed.ExpandHeightUpdater;
import unnamed.MaterialFieldClickListener;

/**
 * Field whose first child folds open and shut, animated, on each click.
 */
public class MaterialTextField extends FrameLayout {
    public View expandableView;

    public MaterialTextField(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(new MaterialFieldClickListener(this));
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        expandableView = getChildAt(0);
    }

    public void toggle() {
        ValueAnimator animator;
        // Any height above zero counts as open, so the child animates from that height down to 0.
        if (expandableView.getHeight() > 0) {
            animator = ValueAnimator.ofInt(expandableView.getHeight(), 0);
            animator.addUpdateListener(new CollapseHeightUpdater(this));
        } else {
            // Measures the child at the field's exact width with no height limit, which gives the
            // full height it wants before it animates up from 0.
            expandableView.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
            animator = ValueAnimator.ofInt(0, expandableView.getMeasuredHeight());
            animator.addUpdateListener(new ExpandHeightUpdater(this));
        }
        animator.start();
    }
}
