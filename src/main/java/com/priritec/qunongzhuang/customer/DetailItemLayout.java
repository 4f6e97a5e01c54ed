/*
 * Horizontal row, built in code, pairing a fixed icon with a text label whose text comes through
 * setText.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

public class DetailItemLayout extends LinearLayout {


    ImageView icon;
    TextView label;

    public DetailItemLayout(Context context) {
        this(context, null);
    }

    public DetailItemLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DetailItemLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setOrientation(LinearLayout.HORIZONTAL);
        // The value goes straight into LayoutParams, which take pixels, so the icon is 30 × 30 px.
        int dp = 30;
        icon = new ImageView(context);
        icon.setLayoutParams(new LinearLayout.LayoutParams(dp,
                dp));
        icon.setScaleType(ImageView.ScaleType.CENTER);
        icon.setImageDrawable(getResources().getDrawable(R.drawable.ic_action_from_1));
        label = new TextView(context);
        // The one-argument setTextSize uses sp units.
        label.setTextSize(16);
        label.setTextColor(Color.BLACK);
        // MATCH_PARENT here lets the label take the width left after the icon.
        label.setLayoutParams(new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        addView(icon);
        addView(label);
    }

    public void setText(String text) {
        label.setText(text);
    }
}
