/*
 * Hides the soft keyboard on any touch of the view this listener is attached to, taking the window
 * token from whichever view currently holds focus.
 */
package unnamed;

import android.app.Activity;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

public class AddDeliveryTouchListener implements View.OnTouchListener {
    final AddDeliveryActivity activity;
    public AddDeliveryTouchListener(AddDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focused = activity.getCurrentFocus();
        // Nothing to hide the keyboard from when no view has focus
        if (focused != null) {
            imm.hideSoftInputFromWindow(focused.getWindowToken(), 0);
        }
        // Returning false leaves the touch unconsumed, so the view's own click or scroll handling
        // still runs.
        return false;
    }
}
