/*
 * Lets the clear icon of an EdittextWithClear act as a button without taking over the field's
 * touches.
 */
package unnamed;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.priritec.qunongzhuang.customer.EdittextWithClear;

/**
 * Empties the field when a touch ends on its visible clear icon.
 */
public class ClearButtonTouchListener implements View.OnTouchListener {
    final EdittextWithClear view;

    public ClearButtonTouchListener(EdittextWithClear view) {
        this.view = view;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        Drawable clear = view.getCompoundDrawables()[2];
        // The hit area is the icon's width inside the right padding. For example, width 300,
        // padding 10 and icon 24 give x ≥ 266. Returning false lets the field still handle the
        // touch.
        if (event.getAction() == MotionEvent.ACTION_UP && view.clearIconVisible && clear != null
                && event.getX() >= view.getWidth() - view.getPaddingRight() - clear.getIntrinsicWidth()) {
            view.setText("");
        }
        return false;
    }
}
