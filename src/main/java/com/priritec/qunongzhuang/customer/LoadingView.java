/*
 * Full-size white panel with a centred image and a caption below it, switched between loading,
 * empty, network-error and stopped states. The constructor builds both children and enters the
 * loading state. Entering it sets a frame-animation resource as the image background and keeps it
 * in animation. startLoading runs that animation, and the empty, error and stop methods halt it.
 * Each state method sets both the int state and the LoadState enum; startLoading relies on
 * setStateLoading for the int.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

import unnamed.DensityUtil;

public class LoadingView extends RelativeLayout {
	ImageView loadingImage;
	AnimationDrawable animation;
	TextView messageText;
	private Drawable emptyDrawable;
	private String emptyText;
	/**
	 * Integer codes stored in state; they match the numbers given to the LoadState constants.
	 */
	public static int STATE_LOADING = 0;
	public static int STATE_EMPTY = 1;
	public static int STATE_NET_EXCEPTION = 2;
	public static int STATE_STOP = 3;
	private Drawable netExceptionDrawable;

	public int state;// 初始状态为动画状态
	private LoadState loadState;

	public enum LoadState {
		Loading(0), Empty(1), NetException(2), Stop(3);
		private int value;

		LoadState(int value) {
			this.value = value;
		}
	}

	public boolean isAnimating() {
		return animation.isRunning();
	}

	public LoadingView(Context context) {
		this(context, null);
	}

	public LoadingView(Context context, AttributeSet attrs) {
		this(context, attrs, 0);
	}

	public LoadingView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initViews(context);
		// Default image and text for the empty state. setEmptyDrawable and setEmptyText can
		// replace them before setStateEmpty is called.
		emptyDrawable = getResources().getDrawable(
				R.drawable.icon_list_empty);
		if (netExceptionDrawable == null)
			netExceptionDrawable = getResources().getDrawable(R.drawable.ic_main_net_exception);
		if (TextUtils.isEmpty(emptyText))
			emptyText = getResources().getString(R.string.refresh_for_data);
	}

	private void initViews(Context context) {
		setBackgroundColor(Color.WHITE);
		// The image is added first because the caption's BELOW rule needs the id that
		// createImageView gives loadingImage.
		addView(createImageView(context));
		addView(createTextView(context));
		setStateLoading();
	}

	private View createTextView(Context context) {
		messageText = new TextView(context);
		RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		l.addRule(RelativeLayout.BELOW, loadingImage.getId());
		l.addRule(RelativeLayout.CENTER_HORIZONTAL);
		l.topMargin = DensityUtil.dip2px(context, 10);
		messageText.setLayoutParams(l);
		messageText.setTextColor(Color.parseColor("#868686"));
		messageText.setTextSize(14);
		messageText.setGravity(Gravity.CENTER);
		return messageText;
	}

	private View createImageView(Context context) {
		loadingImage = new ImageView(context);
		// Gives the image a resource id looked up by name so that the caption can be laid out
		// below it.
		loadingImage.setId(getResources().getIdentifier("loadview", "id", context.getPackageName()));
		RelativeLayout.LayoutParams l = new RelativeLayout.LayoutParams(
				LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
		l.addRule(RelativeLayout.CENTER_IN_PARENT);
		loadingImage.setLayoutParams(l);
		return loadingImage;
	}

	/** 开始加载动画，显示loadingview */
	public final void startLoading() {
		loadState = LoadState.Loading;
		setStateLoading();
		// Only GONE is undone; an INVISIBLE view stays invisible.
		if (getVisibility() == View.GONE)
			setVisibility(View.VISIBLE);
		// setStateLoading has just reread animation from the fresh image background, so this
		// starts the frames now on screen.
		if (animation != null) {
			animation.start();
		}
	}

	/** 停止加载动画，隐藏 loadingview */
	public final void stopLoading() {
		loadState = LoadState.Stop;
		state = STATE_STOP;
		animation.stop();
		// GONE removes the panel from layout. startLoading and setStateEmpty make it visible
		// again; setLoadState_NetWorkException does not.
		setVisibility(GONE);
	}

	public LoadState getState() {
		return loadState;
	}

	public void setEmptyDrawable(Drawable emptyDrawable) {
		this.emptyDrawable = emptyDrawable;
	}

	public void setEmptyText(String emptyText) {
		this.emptyText = emptyText;
	}

	public void setLoadState_NetWorkException() {
		loadState = LoadState.NetException;
		state = STATE_NET_EXCEPTION;
		animation.stop();
		// Replacing the background leaves animation pointing at the old loading drawable until
		// setStateLoading reloads it.
		loadingImage.setBackgroundDrawable(netExceptionDrawable);
		messageText.setText("数据获取失败\n请检查网络后重新加载");
	}

	public void setNetExceptionDrawable(Drawable netExceptionDrawable) {
		this.netExceptionDrawable = netExceptionDrawable;
	}

	public void setStateEmpty() {
		loadState = LoadState.Empty;
		setVisibility(View.VISIBLE);
		state = STATE_EMPTY;
		animation.stop();
		loadingImage.setBackgroundDrawable(emptyDrawable);
		messageText.setText(emptyText);
	}

	public void setStateLoading() {
		loadState = LoadState.Loading;
		state = STATE_LOADING;
		// The resource must be an animation list, or the cast below fails. Setting it each call
		// gives a new background, which the cast then reads.
		loadingImage.setBackgroundResource(R.drawable.gif_loading_ricefield_fit_400);
		animation = (AnimationDrawable) loadingImage.getBackground();
		messageText.setText("努力加载中...");
	}
}
