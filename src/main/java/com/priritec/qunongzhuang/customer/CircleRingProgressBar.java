/*
 * Draws a circular progress ring: a full circle in one paint and, over it, an arc starting at the
 * top whose sweep is progress/maxProgress of 360 degrees. Colors, stroke width, maximum and
 * progress come from the crpb_ XML attributes or the defaults below. They are copied into two
 * stroke paints at construction, and the setters keep the paints in step and request a redraw.
 * onMeasure forces a square and fixes the radius, which each onDraw then uses for both shapes
 * after clamping progress to the maximum.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.Style;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import com.priritec.qunongzhuang.R;

import unnamed.OnRangeChangeListener;

/**
 * 圆环进度条
 */
public class CircleRingProgressBar extends View {

    /**
     * Defaults used when an XML attribute is absent; DEFAULT_RING_WIDTH also sets the inset of the
     * drawing rectangle in both draw methods.
     */
    private static final int DEFAULT_COMPLETE_COLOR = Color.WHITE;
    private static final float DEFAULT_MIN_SIZE = 48;
    private static final float DEFAULT_SIZE = 112;
    private static final int DEFAULT_UNCOMPLETE_COLOR = Color.BLACK;
    private static final int DEFAULT_MAX_PROGRESS = 100;
    private static final int DEFAULT_PROGRESS = 0;
    private static final int DEFAULT_RING_WIDTH = 8;
    private Paint progressPaint;
    private Paint ringPaint;
    /**
     * Half of the square side chosen in onMeasure; zero until the first measure pass.
     */
    private int radius;

    private float centerX, centerY;

    private OnRangeChangeListener progressListener;


    private int completeColor;
    private int unCompleteColor;
    private int maxProgress;
    private int progress;

    private int ringWidth;

    public CircleRingProgressBar(Context context) {
        this(context, null);
    }

    public CircleRingProgressBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleRingProgressBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Attributes are read with no default style; recycle() below hands the array back, so
        // every value must be read before it.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CircleRingProgressBar, 0, 0);
        completeColor = a.getColor(R.styleable.CircleRingProgressBar_crpb_complete_color, DEFAULT_COMPLETE_COLOR);
        unCompleteColor = a.getColor(R.styleable.CircleRingProgressBar_crpb_uncomplete_color, DEFAULT_UNCOMPLETE_COLOR);
        ringWidth = a.getInteger(R.styleable.CircleRingProgressBar_crpb_ring_width, DEFAULT_RING_WIDTH);
        maxProgress = a.getInteger(R.styleable.CircleRingProgressBar_crpb_max_progress, DEFAULT_MAX_PROGRESS);
        progress = a.getInteger(R.styleable.CircleRingProgressBar_crpb_progress, DEFAULT_PROGRESS);
        a.recycle();
        initPaints();
    }


    private float sp(float sp) {
        final float scale = getResources().getDisplayMetrics().scaledDensity;
        return sp * scale;
    }

    private float dp(float dp) {
        final float scale = getResources().getDisplayMetrics().density;
        // Adding 0.5 makes a later int cast round to nearest, e.g. 10 dp at density 1.33 gives
        // 13.8, which casts to 13.
        return dp * scale + 0.5f;
    }

    private void drawRing(Canvas canvas) {
        // The bounds are inset by half the default stroke (8 / 2 = 4 px) on every side, so with
        // radius 75 the rectangle runs from 4,4 to 146,146 and the stroke, centred on that path,
        // stays inside the 150 px square. A sweep of 360 from 0 draws the closed circle.
        final RectF rectF = new RectF(DEFAULT_RING_WIDTH / 2, DEFAULT_RING_WIDTH / 2, radius * 2 - DEFAULT_RING_WIDTH / 2, radius * 2 - DEFAULT_RING_WIDTH / 2);
        canvas.drawArc(rectF, 0, 360, false, ringPaint);
    }

    /**
     * Colors and width are copied into the paints here, and this runs only from the
     * constructor. The setters below update the paints too.
     */
    private void initPaints() {
        ringPaint = new Paint();
        ringPaint.setStyle(Style.STROKE);
        ringPaint.setStrokeWidth(ringWidth);
        ringPaint.setColor(completeColor);
        ringPaint.setAntiAlias(true);

        progressPaint = new Paint();
        progressPaint.setStyle(Style.STROKE);
        progressPaint.setStrokeWidth(ringWidth);
        progressPaint.setColor(unCompleteColor);
        progressPaint.setAntiAlias(true);
    }

    private void drawProgressArc(Canvas canvas) {
        final RectF rectF = new RectF(DEFAULT_RING_WIDTH / 2, DEFAULT_RING_WIDTH / 2, radius * 2 - DEFAULT_RING_WIDTH / 2, radius * 2 - DEFAULT_RING_WIDTH / 2);
        // The 1f factor forces float division; with progress 25 and max 100 the sweep is 360 ×
        // 0.25 = 90 degrees.
        final float sweep = 360f * (getProgress() / (1f * getMaxProgress()));
        // -90 puts the start at 12 o'clock; positive sweeps run clockwise, so a 90 degree arc ends
        // at 3 o'clock.
        canvas.drawArc(rectF, -90, sweep, false, progressPaint);
    }


    private void computeLayout() {
        centerX = getMeasuredWidth() / 2;
        centerY = getMeasuredHeight() / 2;

        // Caps the ringWidth field at the radius, e.g. a width of 10 in a 12 px square (radius 6)
        // becomes 6.
        if (radius < ringWidth) ringWidth = radius;

    }

    public boolean isCompleted() {
        // True once progress reaches or passes the maximum, e.g. 100 of 100.
        return progress >= maxProgress;
    }

    public int getCompleteColor() {
        return completeColor;
    }

    public int getMaxProgress() {
        return maxProgress;
    }

    public int getProgress() {
        return progress;
    }

    public OnRangeChangeListener getProgressListener() {
        return progressListener;
    }

    public int getRingWidth() {
        return ringWidth;
    }

    public int getUnCompleteColor() {
        return unCompleteColor;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // setProgress stores any value, so progress above the maximum is clamped here before
        // drawing and the arc never sweeps past a full circle.
        if (progress > maxProgress) {
            Log.w(this.getClass().getSimpleName(), "progress exceed maxprogess ----");
            progress = maxProgress;
        }
        computeLayout();
        drawRing(canvas);
        drawProgressArc(canvas);
    }


    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = getMeasuredWidth();
        int height = getMeasuredHeight();

        // Takes the smaller measured side so the view is square: 200 × 150 gives size 150 and
        // radius 75.
        int size = Math.min(width, height);
        radius = size / 2;
        setMeasuredDimension(size, size);

    }

    public void setCompleteColor(int completeColor) {
        this.completeColor = completeColor;
        ringPaint.setColor(completeColor);
        invalidate();
    }


    public void setMaxProgress(int maxProgress) {
        // No redraw is requested; the new maximum shows on the next draw.
        this.maxProgress = maxProgress;
    }

    public void setProgress(int progress) {
        this.progress = progress;
        // The listener hears every stored value, including ones outside 0..maxProgress.
        if (progressListener != null) {
            progressListener.onRangeChanged(progress, getMaxProgress());
        }
        // Only in-range values trigger a redraw; others stay stored and appear on the next draw,
        // where onDraw clamps values above the maximum.
        if (progress <= maxProgress && progress >= 0) invalidate();
    }

    public void setProgressListener(OnRangeChangeListener progressListener) {
        this.progressListener = progressListener;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
        // Both paints share one width so the progress arc is as thick as the ring beneath it.
        ringPaint.setStrokeWidth(ringWidth);
        progressPaint.setStrokeWidth(ringWidth);
        invalidate();
    }

    public void setUnCompleteColor(int unCompleteColor) {
        this.unCompleteColor = unCompleteColor;
        progressPaint.setColor(unCompleteColor);
        invalidate();
    }


}
