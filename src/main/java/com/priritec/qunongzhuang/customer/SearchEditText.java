/*
 * Search field with a clear icon at the right end: a ClearIconWatcher added in the constructor
 * toggles the icon through updateClearIcon, and a finger lifted inside the icon's area empties the
 * text. The icon is the XML drawableRight if one is set, otherwise search_clear.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.MotionEvent;
import android.widget.EditText;

import com.priritec.qunongzhuang.R;

import unnamed.ClearIconWatcher;

public class SearchEditText extends EditText {
    /**
     * Field initializers run after the super constructor, so this reads the drawableRight set in
     * XML; if there is none, the constructor loads the fallback.
     */
    private Drawable clearIcon = getCompoundDrawables()[2];// drawableRight

    public SearchEditText(Context context) {
        this(context, null);
    }

    public SearchEditText(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.editTextStyle);
    }

    public SearchEditText(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (null == clearIcon) {
            clearIcon = getResources().getDrawable(R.drawable.search_clear);
        }
        this.addTextChangedListener(new ClearIconWatcher(this));
    }

    public static void updateClearIcon(SearchEditText text, boolean visible) {
        text.setClearIconVisible(visible);
    }

    private void setClearIconVisible(boolean visible) {
        Log.i(this.getClass().getSimpleName(), "change" + visible);
        // Only the right drawable changes, and the other three are passed back unchanged.
        Drawable right = visible ? clearIcon : null;
        setCompoundDrawablesWithIntrinsicBounds(getCompoundDrawables()[0], getCompoundDrawables()[1], right,
                getCompoundDrawables()[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (null != clearIcon) {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                Rect bounds = clearIcon.getBounds();
                final float x = event.getX();
                final float y = event.getY();

                // The hit box runs from the right padding edge leftward by the icon width and
                // upward from bottom by the icon height. With centred gravity, height 100 and an
                // icon 40 tall, bottom is 70 and y must lie between 30 and 70.
                final int right = getWidth() - getPaddingRight();
                int bottom;
                if ((getGravity() & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.CENTER_VERTICAL) {
                    bottom = getHeight() / 2 + bounds.bottom / 2;// height / 2 + half the icon height
                } else {
                    bottom = getHeight() - getPaddingBottom();
                }

                if (x >= right - bounds.right && x <= right && y >= bottom - bounds.bottom && y <= bottom) {
                    Log.i(this.getClass().getSimpleName(), "touch action in clear");
                    setText("");
                }
            }
        }
        // The event always goes on to EditText, so focus and cursor handling still happen after a
        // clear.
        return super.onTouchEvent(event);
    }
}
