/*
 * Draws its items in equal slots from top to bottom and maps a touch's height to a slot index.
 * Down and move events report onProgress only when the index changes, while up or cancel clears
 * the index and reports onComplete. The callback is used without a check, so it must be set before
 * touches arrive.
 */
package com.priritec.qunongzhuang.customer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import unnamed.ProgressCallback;

/**
 * Vertical index bar. While touched it reports the index of the item under the finger through
 * onProgress, and onComplete when the finger lifts.
 */
public class Sidebar extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Empty at first, so drawing and touching work before setSideItems is called.
     */
    private String[] sideItems = new String[0];
    private ProgressCallback callback;
    /**
     * -1 means no slot is held; keeping the last index stops repeated moves inside one slot from
     * reporting again.
     */
    private int touchedIndex = -1;

    public Sidebar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public void setSideItems(String[] sideItems) {
        this.sideItems = sideItems;
        invalidate();
    }

    public void setOnSidebarItemClick(ProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Dividing by at least 1 keeps the slot height finite when there are no items.
        float itemHeight = (float) getHeight() / Math.max(sideItems.length, 1);
        // Text fills 70% of a slot unless the width is the tighter limit: a 520 px bar with 20
        // items has 26 px slots, so size 18.2 when the bar is at least about 40 px wide.
        paint.setTextSize(Math.min(itemHeight * 0.7f, getWidth() / 2.2f));
        for (int i = 0; i < sideItems.length; i++) {
            // The baseline sits three quarters of the way down slot i, so the text roughly centres
            // in it.
            canvas.drawText(sideItems[i], getWidth() / 2f, itemHeight * (i + 0.75f), paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            // Height fraction times count: y 130 on a 520 px bar with 20 items gives index 5. A
            // finger past the bottom gives an index of at least the count, which the check below
            // drops.
            int index = (int) (event.getY() / getHeight() * sideItems.length);
            if (index >= 0 && index < sideItems.length && index != touchedIndex) {
                touchedIndex = index;
                callback.onProgress(index);
            }
        } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
            touchedIndex = -1;
            callback.onComplete();
        }
        // Always claims the event, so the bar keeps getting the move and up events of the gesture.
        return true;
    }
}
