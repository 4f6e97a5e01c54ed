/*
 * Compound view with hour, minute and second text fields from an inflated template that starts a
 * CountdownTicker over the span between an end time and a start time. start2 runs at most once
 * while canStart is true. The static assign methods and getFinishListener let other classes reset
 * that flag, change the times and reach the finish listener.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.priritec.qunongzhuang.R;

import unnamed.CountdownTicker;
import unnamed.OnFinishListener;

public class Countdown extends LinearLayout {

    /**
     * Latch cleared by start2; once false, further start2 calls do nothing until assignCanStart
     * sets it back.
     */
    private boolean canStart = true;
    private OnFinishListener finishListener;
    private long endTime, startTime;
    private TextView hourView, minuteView, secondView;

    public Countdown(Context context) {
        this(context, null);
    }

    public Countdown(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Countdown(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initViews(context);
    }

    private void initViews(Context context) {
        View countDownView = View.inflate(context, R.layout.view_countdown_template, null);
        hourView = (TextView) countDownView.findViewById(R.id.hour);
        minuteView = (TextView) countDownView.findViewById(R.id.minute);
        secondView = (TextView) countDownView.findViewById(R.id.second);
        addView(countDownView);
    }

    public void setCountDownFinishListener(OnFinishListener listener) {
        this.finishListener = listener;
    }

    public void setEndtime(long endtime) {
        this.endTime = endtime;
    }

    public void setHour(String hour) {
        hourView.setText(hour);
    }

    public void setmStartTime(long mStartTime) {
        this.startTime = mStartTime;
    }

    public void setMinute(String minute) {
        minuteView.setText(minute);
    }

    public void setSecond(String second) {
        secondView.setText(second);
    }

    /**
     * Both times are stored before start2 runs, since it reads them from the fields.
     */
    public void setTimes(long mEndTime, long mStartTime) {
        endTime = mEndTime;
        this.startTime = mStartTime;
        start2();
    }

    public void start2() {
        if (canStart) {
            canStart = false;
            // The latch is cleared even when the end is not after the start; then no ticker runs,
            // and later calls do nothing until the flag is reset.
            if (this.endTime > this.startTime) {
                // Example: end 5000 and start 2000 give a span of 3000, passed with 1000 as the
                // third argument.
                CountdownTicker ticker = new CountdownTicker(this, endTime - startTime, 1000);
                ticker.start();
            }

        }

    }

    /**
     * These static setters return the value they assign, so a caller can use the assignment as an
     * expression.
     */
    public static long assignEndTime(Countdown countdown, long l) {
        countdown.endTime = l;
        return l;
    }

    public static long assignStartTime(Countdown countdown, long l) {
        countdown.startTime = l;
        return l;
    }

    public static boolean assignCanStart(Countdown countdown, boolean b) {
        countdown.canStart = b;
        return b;
    }

    public static OnFinishListener getFinishListener(Countdown countdown) {
        return countdown.finishListener;
    }
}
