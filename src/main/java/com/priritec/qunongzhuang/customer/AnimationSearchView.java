/*
 * An EditText search box with a collapsed and an expanded state. While collapsed, onDraw shifts
 * the canvas so the hint and left icon sit centred; the first touch expands it, and
 * setExpanded(false) clears text and focus and hides the keyboard. Every setExpanded call redraws
 * and notifies the OnToggleListener.
 */
package com.priritec.qunongzhuang.customer;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.EditText;

import com.priritec.qunongzhuang.R;

import unnamed.ActivityInitHelper;
import unnamed.OnToggleListener;

public class AnimationSearchView extends EditText {

    private boolean expanded = false;

    /**
     * The listener fires on every call, even when the state does not change.
     */
    public void setExpanded(boolean isExpanded) {
        this.expanded = isExpanded;
        if (!isExpanded) {
            clearFocus();
            setText("");
            ActivityInitHelper.hideSoftInput(this,getContext());
        }
        if (editStateChangeListener != null) {
            editStateChangeListener.onToggle(isExpanded);
        }
        invalidate();
    }

    public AnimationSearchView(Context context) {
        this(context, null);
    }

    public AnimationSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AnimationSearchView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public AnimationSearchView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public OnToggleListener getEditStateChangeListener() {
        return editStateChangeListener;
    }

    private OnToggleListener editStateChangeListener;


    @Override
    protected void onDraw(Canvas canvas) {
        // Collapsed drawing needs a non-null hint. Example: width 600, left padding 20, hint
        // 200px, icon 40 plus padding 10 gives 250, so the content shifts by (600-250)/2-20 = 155.
        if (!expanded) {
            float textWidth = getPaint().measureText(getHint().toString());
            Drawable iconDrawable = getCompoundDrawables()[0];//TODO 逻辑写死了，待改进
            float iconWidth = iconDrawable != null ? iconDrawable.getIntrinsicWidth() + getCompoundDrawablePadding() : 0;
            float allWidth = textWidth + iconWidth;
            canvas.translate((getWidth() - allWidth) / 2 - getPaddingLeft(), 0);
        }
        super.onDraw(canvas);
    }


    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        // Runs after the XML attributes are applied, so this colour replaces any hint colour set
        // in the layout.
        setHintTextColor(getResources().getColor(R.color.rd_color_gray_shallow));
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        Log.e("EditText", "focused :　" + focused);
        // Only gaining focus shows the keyboard; hiding it is left to setExpanded(false).
        if (focused) {
            ActivityInitHelper.showSoftInput(getContext());
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every path ends in super.onTouchEvent; the only extra step is expanding on an
        // ACTION_DOWN while collapsed, before the base class handles the touch.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (!expanded) {
                    setExpanded(true);
                    return super.onTouchEvent(event);
                }
                break;
            default:
                return super.onTouchEvent(event);
        }
        return super.onTouchEvent(event);
    }

    public void setEditStateChangeListener(OnToggleListener onToggleListener) {
        this.editStateChangeListener = onToggleListener;
    }
}
