/*
 * A GridView that measures its height to fit every row rather than clipping to the space it is
 * offered.
 */
package com.priritec.qunongzhuang.navigationbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.GridView;

public class RadioGridView extends GridView {

	public RadioGridView(Context context) {
		this(context, null);
	}

	public RadioGridView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public RadioGridView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);

	}



	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// let the grid take the full height of its content
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}





}
