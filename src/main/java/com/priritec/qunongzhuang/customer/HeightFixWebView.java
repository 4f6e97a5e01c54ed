/*
 * Web view whose height is measured to fit its whole content, ignoring the height limit the parent
 * passes. Its constructors and destroy simply pass through to WebView.
 */
package com.priritec.qunongzhuang.customer;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.webkit.WebView;

//不考虑高度进行测量
public class HeightFixWebView extends WebView {
    public HeightFixWebView(Context context) {
        super(context);
    }

    public HeightFixWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public HeightFixWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /**
     * The four-argument WebView constructor exists only from Lollipop, so this one may only be
     * called on that level or above.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public HeightFixWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void destroy() {
        super.destroy();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Integer.MAX_VALUE >> 2 is the largest size a MeasureSpec can hold, because its top two
        // bits carry the mode. AT_MOST lets the page report its full content height.
        int expandSpec = MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }
}
