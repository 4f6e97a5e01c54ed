/*
 * Image view that measures itself with the width spec on both axes, so its height follows the
 * width.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

/**
 * Image view whose height follows its width.
 */
public class SquareImage extends ImageView {
    public SquareImage(Context context) {
        super(context);
    }

    public SquareImage(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is passed as the height spec too: with an exact width of 300 the view
        // becomes 300 by 300.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
