/*
 * Closes the owning BottomMenuDialog on any touch reaching its view, returning true so the event
 * counts as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class BottomMenuTouchListener implements View.OnTouchListener {

    final BottomMenuDialog dialog;

    BottomMenuTouchListener(BottomMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        return true;
    }
}
