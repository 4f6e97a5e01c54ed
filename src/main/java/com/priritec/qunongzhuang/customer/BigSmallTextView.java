/*
 * Draws all characters but the last at 1.5 times the text size and the last at the normal size.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.util.AttributeSet;
import android.widget.TextView;

public class BigSmallTextView extends TextView{
	public BigSmallTextView(Context context) {
		super(context);
	}

	public BigSmallTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BigSmallTextView(Context context, AttributeSet attrs,
			int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	@Override
	public void setText(CharSequence input, TextView.BufferType type) {
		// Null or empty text is passed through unchanged.
		if (input == null || input.length() == 0) {
			super.setText(input, type);
			return;
		}
		// Example: "98%" at text size 41 shows "98" at (int)61.5 = 61px and "%" at 41px; a
		// one-character input gets an empty enlarged part and shows at normal size.
		CharSequence bigger = input.subSequence(0, input.length() - 1);
		SpannableString spannableString = new SpannableString(bigger);
		spannableString.setSpan(new AbsoluteSizeSpan((int) (getTextSize() * 1.5)), 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		CharSequence smaller = input.subSequence(input.length() - 1, input.length());
		SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
		spannableStringBuilder.append(spannableString);
		spannableStringBuilder.append(smaller);
		super.setText(spannableStringBuilder,type);
	}
}
