/*
 * Text view that measures with the width spec on both axes, so it stays as tall as it is wide.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view whose height follows its width.
 */
public class SquareTextView extends TextView {
    public SquareTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The width spec is reused as the height spec: an exact width of 48 gives a 48 by 48 view.
        super.onMeasure(widthMeasureSpec, widthMeasureSpec);
    }
}
