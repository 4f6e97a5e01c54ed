package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * Text view for a title line with a subtitle.
 */
public class WithSubTitleTextView extends TextView {
    public WithSubTitleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
