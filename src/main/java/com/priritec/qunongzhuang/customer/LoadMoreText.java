/*
 * Text footer that either cycles through dotted loading frames or shows an error message, and
 * records which in loadState. startLoading shows the first frame, and each showNextFrame sends
 * empty message 0 to frameHandler. stopLoading sets stopped and removes pending messages, which
 * ends that loop. The handler receives this view and can use the static helpers isStopped,
 * getAndAdvanceFrame and showNextFrameOf.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TextView;

import unnamed.LoadMoreTextHandler;

/**
 * 
 * 上拉加载，显示可用动画或者显示网络异常文字
 * 
 */
public class LoadMoreText extends TextView {
	private boolean paused = true;
	private boolean stopped = true;
	private int frameIndex;
	public enum LoadState{
		NET_ERROR,LOADING,STOP;
	}
	public LoadState loadState;
	private Runnable frameRunnable;

	String[] loadingFrames = { "加载中", "加载中.", "加载中..", "加载中...", };

	public LoadMoreText(Context context) {
		super(context);
	}

	public LoadMoreText(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public LoadMoreText(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public static boolean isStopped(LoadMoreText text) {
		return text.stopped;
	}

	private Handler frameHandler = new LoadMoreTextHandler(this);

	public static int getAndAdvanceFrame(LoadMoreText text) {
		return text.frameIndex++;
	}

	 private void showNextFrame() {
        if (!stopped) {
            // Wraps after the last frame: with four frames, index 4 resets to 0.
            if (this.frameIndex == loadingFrames.length) {
                this.frameIndex = 0;
            }
            // Announce the frame
            String textWithFrame = loadingFrames[this.frameIndex];
            setText(textWithFrame);
            // Schedule the next update
            frameHandler.sendEmptyMessage(0);
        }
    }

	public static void showNextFrameOf(LoadMoreText text) {
		text.showNextFrame();
	}

	public void stopLoading() {
		stopped = true;
		frameHandler.removeMessages(0);
		loadState=LoadState.STOP;
	}
	
	/**
	 * 开始加载动画，显示
	 */
	public void startLoading() {
		loadState = LoadState.LOADING;
		// A second start while already running only updates loadState. It neither restarts the
		// frames nor posts another message.
		if (!stopped)
			return;
		stopped = false;
		setVisibility(View.VISIBLE);

		frameIndex = 0;
		showNextFrame();
	}

	public void setNetErrorStateText(String text) {
		// The animation is stopped first so that a pending frame message cannot overwrite the
		// error text.
		stopLoading();
		if (getVisibility() == View.GONE)
			setVisibility(View.VISIBLE);
		setText(text);
		loadState=LoadState.NET_ERROR;
	}

}
