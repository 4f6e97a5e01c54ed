/*
 * Grid view that caps its height at maxLines rows, read from the MaxLinesGridView styleable with a
 * default of 5. When all items fit, or no cap applies, it measures with an unlimited AT_MOST
 * height. Otherwise it sets an exact height from the first child's height.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.GridView;

import com.priritec.qunongzhuang.R;

/**
 * @deprecated
 */
@Deprecated
public class MaxLinesGridView extends GridView {
	private int maxLines;

	public MaxLinesGridView(Context context) {
		this(context, null);
	}

	public MaxLinesGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public MaxLinesGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		TypedArray ta = context.obtainStyledAttributes(attrs,
				R.styleable.MaxLinesGridView);
		this.maxLines = ta.getInt(0, 5);
		ta.recycle();
	}

	public int getMaxLines() {
		return maxLines;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int height;
		Log.i(getClass().getSimpleName(), "child count:" + getCount());
		Log.i(getClass().getSimpleName(), "max :" + getNumColumns());
		// There is no cap when there are no items, maxLines is 0, the column count is auto-fit, or
		// the items fit. For example, 3 columns by 5 lines allow 15 items.
		if (getCount() <= 0 || maxLines == 0 || getNumColumns() == AUTO_FIT
				|| getCount() <= getNumColumns() * getMaxLines()) {
			height = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
					MeasureSpec.AT_MOST);
		} else {
			// 子项尚未布局时 getChildAt(0) 为 null
			if (Build.VERSION.SDK_INT >= 16 && getChildAt(0) != null) {
				// Example: a child of 100 px with maxLines 5, spacing 8 and padding 10 plus 10
				// gives 500 + 32 + 20 = 552 px.
				height = getChildAt(0).getHeight() * maxLines
						+ getVerticalSpacing() * (maxLines - 1)
						+ getPaddingTop() + getPaddingBottom();
				Log.i(getClass().getSimpleName(), "childheight"
						+ getChildAt(0).getHeight());
				height = MeasureSpec.makeMeasureSpec(height,
						MeasureSpec.EXACTLY);
			} else {
				// Reached below API 16, where getVerticalSpacing is unavailable, or before any
				// child is laid out. The parent's spec then passes through unchanged.
				height = heightMeasureSpec;
			}
		}
		super.onMeasure(widthMeasureSpec, height);
	}

	public void setMaxLines(int maxLines) {
		this.maxLines = maxLines;
	}
}
