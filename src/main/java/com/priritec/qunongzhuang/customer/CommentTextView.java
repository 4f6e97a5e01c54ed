/*
 * Caps text shown in this TextView at 60 characters by overriding the setText overload, appending
 * three dots to longer text.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

/**
 * 评论超出60字数 不显示完
 */
public class CommentTextView extends TextView {
    public CommentTextView(Context context) {
        super(context);
    }

    public CommentTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CommentTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    @Override
    public void setText(CharSequence text, BufferType type) {
        // A 75-character comment becomes its first 60 characters plus "...", 63 in all; 60 or
        // fewer pass through as given.
        if (text.length() > 60) {
            super.setText(text.subSequence(0, 60) + "...", type);
        } else
            super.setText(text, type);
    }
}
