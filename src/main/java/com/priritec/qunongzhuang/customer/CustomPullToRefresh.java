/*
 * Header view for the Ultra Pull-To-Refresh PtrFrameLayout: a loading image at the left, a
 * centered status text and an arrow at the right. The library calls the PtrUIHandler methods
 * through a pull cycle, and they share two pieces of state. refreshing keeps the status text fixed
 * during a refresh. animatable is the loading image's background animation: reset and prepare
 * fetch it, refresh begin starts it, and refresh complete stops and clears it. The arrow spins
 * with an endless rotation while refreshing.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.drawable.Animatable;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrUIHandler;
import in.srain.cube.views.ptr.indicator.PtrIndicator;

public class CustomPullToRefresh extends RelativeLayout implements PtrUIHandler {
    Animatable animatable;
    ImageView arrowImage;
    ImageView loadingImage;
    RotateAnimation rotateAnimation;
    TextView statusText;
    /**
     * True from refresh begin until refresh complete; position changes leave the text alone while
     * it is set.
     */
    boolean refreshing;


    public CustomPullToRefresh(Context context) {
        this(context, null);
    }

    public CustomPullToRefresh(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomPullToRefresh(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
        initAnimation();
    }

    private void initAnimation() {
        // Full turn about the view's own center, 500 ms per turn at constant speed, repeating
        // until the animation is cleared.
        rotateAnimation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setFillAfter(false);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        rotateAnimation.setDuration(500);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setRepeatMode(RotateAnimation.RESTART);
    }

    private void initViews(Context context) {
        // Padding of 30 dp on the left and 10 dp on the top, right and bottom, converted to pixels
        // for the current display.
        setPadding((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 30, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources()
                .getDisplayMetrics()), (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 10, getResources().getDisplayMetrics()));
        // PtrFrameLayout params so the header fills the frame's width and wraps its height.
        PtrFrameLayout.LayoutParams params = new PtrFrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        this.setLayoutParams(params);
        // RelativeLayout rules place the children: loading image at the left and vertically
        // centered, text centered across the full width with a 15 dp left margin, arrow at the
        // right.
        addView(createLoadingView(context));
        addView(createTitleView(context));
        addView(createArrowView(context));
    }

    private View createArrowView(Context context) {
        arrowImage = new ImageView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(ALIGN_PARENT_RIGHT);
        params.addRule(CENTER_VERTICAL);
        arrowImage.setLayoutParams(params);
        arrowImage.setImageResource(R.drawable.ic_navigation_arrow_downward);
        return arrowImage;
    }

    private View createTitleView(Context context) {
        statusText = new TextView(context);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_IN_PARENT);
        params.leftMargin = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15, context.getResources().getDisplayMetrics());
        statusText.setLayoutParams(params);
        // getDimensionPixelSize already returns pixels, so the unit is set to PX to avoid a second
        // scaling.
        statusText.setTextSize(TypedValue.COMPLEX_UNIT_PX, getResources().getDimensionPixelSize(R.dimen.tx_small));
        statusText.setTextColor(getResources().getColor(R.color.light_gray));
        statusText.setGravity(Gravity.CENTER);
        return statusText;
    }

    private View createLoadingView(Context context) {
        loadingImage = new ImageView(context);
        LayoutParams params = new RelativeLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.addRule(CENTER_VERTICAL);
        loadingImage.setLayoutParams(params);
        loadingImage.setBackgroundResource(R.drawable.loading_image_list);
        return loadingImage;
    }

    @Override
    public void onUIPositionChange(PtrFrameLayout frame, boolean isUnderTouch, byte status, PtrIndicator ptrIndicator) {
        final int mOffsetToRefresh = frame.getOffsetToRefresh();
        final int currentPos = ptrIndicator.getCurrentPosY();
        // During a refresh the loading text stays in place.
        if (refreshing) {
            return;
        }
        // Past the refresh offset the text prompts to release, otherwise to pull; e.g. offset 120
        // with position 150 shows the release prompt.
        if (currentPos > mOffsetToRefresh) {
            statusText.setText("松手刷新");
        } else {
            statusText.setText("下拉刷新");
        }
    }

    @Override
    public void onUIRefreshBegin(PtrFrameLayout frame) {
        refreshing = true;
        // animatable is assigned in onUIReset or onUIRefreshPrepare; this start call needs one of
        // them to have run since refresh complete last set it to null.
        animatable.start();
        statusText.setText("加载中...");
        arrowImage.startAnimation(rotateAnimation);
    }

    @Override
    public void onUIRefreshComplete(PtrFrameLayout frame) {
        // The null check lets completion run even when no animation was fetched.
        if (animatable != null) {
            animatable.stop();
            animatable = null;
        }
        refreshing = false;
        arrowImage.clearAnimation();
    }

    @Override
    public void onUIRefreshPrepare(PtrFrameLayout frame) {
        statusText.setText("下拉刷新");
        refreshing = false;
        // setAnimation only attaches the rotation; startAnimation in onUIRefreshBegin starts it.
        arrowImage.setAnimation(rotateAnimation);
        // The cast requires the loading_image_list background to be Animatable.
        animatable = (Animatable) loadingImage.getBackground();
    }

    @Override
    public void onUIReset(PtrFrameLayout frame) {
        Log.i(getClass().getSimpleName(), "onUIReset");
        animatable = (Animatable) loadingImage.getBackground();
    }
}
