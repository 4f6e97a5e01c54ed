/*
 * Keeps the four compound drawables captured at inflation so that the right-hand one can be
 * removed and put back. The touch, text-change and focus listeners attached in the constructor
 * each receive this view and can call the static showDrawablesOf and hideClearDrawableOf helpers.
 * The first measure after inflation strips the right drawable, so the view starts without it. The
 * measured height only ever grows.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.EditText;

import unnamed.ClearButtonTouchListener;
import unnamed.ClearTextWatcher;
import unnamed.ClearFocusListener;

public class EdittextWithClear extends EditText {

	/**
	 * Holds left, top, right and bottom, in the order getCompoundDrawables returns them. It stays
	 * null until onFinishInflate runs.
	 */
	public Drawable[] compoundDrawables;
	public boolean clearIconVisible;

	public boolean compoundDrawablesEnabled;
	boolean inflated;
	/**
	 * Largest height seen by onMeasure; it never shrinks. For example, passes measuring 48 then 40
	 * px both end at 48.
	 */
	private int maxMeasuredHeight;

	public EdittextWithClear(Context context) {
		this(context,null);
	}

	public EdittextWithClear(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public EdittextWithClear(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		setOnTouchListener(new ClearButtonTouchListener(this));
		addTextChangedListener(new ClearTextWatcher(this));
		setOnFocusChangeListener(new ClearFocusListener(this));
	}

	/**
	 * 展示4个方向的图片。
	 */
	private void showDrawables() {
		setCompoundDrawablesWithIntrinsicBounds(this.compoundDrawables[0],
				this.compoundDrawables[1], this.compoundDrawables[2],
				this.compoundDrawables[3]);
	}

	public static void showDrawablesOf(EdittextWithClear view) {
		view.showDrawables();
	}

	/**
	 * 隐藏右边的清除图片。
	 */
	private void hideClearDrawable() {
		setCompoundDrawablesWithIntrinsicBounds(this.compoundDrawables[0],
				this.compoundDrawables[1], null, this.compoundDrawables[3]);
	}

	public static void hideClearDrawableOf(EdittextWithClear view) {
		view.hideClearDrawable();
	}

	@Override
	protected void onFinishInflate() {
		// Snapshot of the drawables set in XML, reused by every later show or hide call.
		this.compoundDrawables = getCompoundDrawables();
		super.onFinishInflate();
		inflated = true;
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		maxMeasuredHeight = (maxMeasuredHeight > getMeasuredHeight()) ? maxMeasuredHeight : getMeasuredHeight();
		setMeasuredDimension(getMeasuredWidth(), maxMeasuredHeight);
		// Runs once: the flag is cleared, so only the first measure after inflation drops the
		// right drawable. The drawables keep the bounds they already carry.
		if (inflated){
			inflated=!inflated;
			setCompoundDrawables(this.compoundDrawables[0],
					this.compoundDrawables[1], null,
					this.compoundDrawables[3]);
		}
	}
}
