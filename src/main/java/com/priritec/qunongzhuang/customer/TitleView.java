/*
 * Builds a row in code with a title text followed by a content text that takes the remaining width
 * and aligns its text right. Both are centred vertically. The setters forward to the two texts,
 * and getContentView hands out the right-hand one for further changes.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * One row with a title on the left and its content on the right.
 */
public class TitleView extends LinearLayout {
    private final TextView titleView;
    private final TextView contentView;

    public TitleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER_VERTICAL);
        titleView = new TextView(context);
        contentView = new TextView(context);
        contentView.setGravity(Gravity.RIGHT);
        addView(titleView);
        // Width 0 with weight 1 gives the content all space left after the title, so its right
        // gravity puts the text at the row's end.
        addView(contentView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
    }

    public void setTitle(CharSequence title) {
        titleView.setText(title);
    }

    public void setContent(CharSequence content) {
        contentView.setText(content);
    }

    /**
     * TextView.setTextSize(float) takes scaled pixels, so the same number follows the user's font
     * scale.
     */
    public void setTitleViewSize(float size) {
        titleView.setTextSize(size);
    }

    public void setContentSize(float size) {
        contentView.setTextSize(size);
    }

    public TextView getContentView() {
        return contentView;
    }
}
