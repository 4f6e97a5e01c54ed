/*
 * List view whose height is measured to fit all its rows, ignoring the height limit the parent
 * passes.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

//不考虑高度进行测量
public class HeightFixListView extends ListView {
    public HeightFixListView(Context context) {
        super(context);
    }

    public HeightFixListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightFixListView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode. AT_MOST lets the list report its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
