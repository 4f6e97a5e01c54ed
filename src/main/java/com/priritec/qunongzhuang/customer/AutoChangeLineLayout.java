/*
 * Arranges children left to right and wraps to a new row when the next child would cross the right
 * padding, with set gaps between columns and rows. onMeasure and onLayout run the same wrapping
 * rule over non-GONE children, so the measured height matches where children end up. Each row is
 * as tall as its tallest child.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;

import com.priritec.qunongzhuang.R;

public class AutoChangeLineLayout extends ViewGroup {

    private int verticalSpacing;
    private int horizontalSpacing;
    private int maxLines;

    public AutoChangeLineLayout(Context context) {
        this(context, null);
    }

    public AutoChangeLineLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AutoChangeLineLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 1 of the styleable is read as the vertical gap and index 0 as the horizontal gap,
        // each falling back to 5px.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.AutoChangeLineLayout);
        verticalSpacing = typedArray.getDimensionPixelSize(1, 5);
        horizontalSpacing = typedArray.getDimensionPixelSize(0, 5);
        typedArray.recycle();
    }


    private void logMessage(String message) {
        Log.i(getClass().getSimpleName(), message);
    }

    public int getmHorizontalSpacing() {
        return horizontalSpacing;
    }

    public int getmVerticalSpacing() {
        return verticalSpacing;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        int childHeight = 0;
        int right = getPaddingRight();
        int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE) {
                int childW = child.getMeasuredWidth();
                int childH = child.getMeasuredHeight();
                // A child wider than the space still gets a row of its own; when it is the first
                // child, yPos grows by verticalSpacing alone, leaving a gap above it.
                if (xPos + childW + right > width) {
                    xPos = getPaddingLeft();
                    yPos += (childHeight + verticalSpacing);
                    childHeight = childH;
                }
                childHeight = Math.max(childH, childHeight);
                child.layout(xPos, yPos, xPos + childW, yPos + childH);
                xPos += childW + horizontalSpacing;
            }
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // An UNSPECIFIED width becomes 0, so each child with positive width wraps onto its own
        // row.
        int selfWidth = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED
                ? 0 : MeasureSpec.getSize(widthMeasureSpec);
        Log.e("AutoChangeLineLayout", "MeasureSpec" + getMeasuredWidth());
        int xPos = getPaddingLeft();
        int yPos = getPaddingTop();
        int childHeight = 0;
        int right = getPaddingRight();
        int bottom = getPaddingBottom();
        int childrenCount = getChildCount();
        for (int i = 0; i < childrenCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChild(child, widthMeasureSpec, heightMeasureSpec); //测量子控件的高和宽，以获得控件应占据的宽高
            int childW = child.getMeasuredWidth();  //子控件的宽、高在OnMeasure作用后方可获得
            int childH = child.getMeasuredHeight();
            // Example: width 300, padding 10 all round, spacing 5, three children 100x40. The
            // first two fit (xPos 115, then 220); the third needs 330, so it wraps with xPos 115
            // and yPos 55, and the height becomes 55+40+10 = 105 before resolveSize.
            if (xPos + childW + right > selfWidth) {
                // The wrapped child already occupies the start of the new row, so xPos moves past
                // it here instead of in the else branch.
                xPos = getPaddingLeft() + childW + horizontalSpacing;
                yPos += (childHeight + verticalSpacing);
                childHeight = childH;
            } else {
                xPos += childW + horizontalSpacing;
            }
            childHeight = Math.max(childH, childHeight);
        }
        int selfHeight = resolveSize(yPos + childHeight + bottom, heightMeasureSpec);
        Log.e("AutoChangeLine", "change resolveHeight : " + selfHeight);
        Log.e("AutoChangeLine", "change resolveWidth : " + selfWidth);
        setMeasuredDimension(selfWidth, selfHeight);
    }

    @Override
    public void removeAllViews() {
        super.removeAllViews();
    }

    /**
     * The new gap is used on the next measure and layout pass; the setter does not request one.
     */
    public void setmHorizontalSpacing(int mHorizontalSpacing) {
        this.horizontalSpacing = mHorizontalSpacing;
    }

    public void setmVerticalSpacing(int mVerticalSpacing) {
        this.verticalSpacing = mVerticalSpacing;
    }
}
