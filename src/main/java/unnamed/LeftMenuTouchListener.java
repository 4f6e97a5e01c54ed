/*
 * Closes the owning LeftMenuDialog on any touch reaching its view, returning true so the event
 * counts as consumed.
 */
package unnamed;

import android.view.MotionEvent;
import android.view.View;

class LeftMenuTouchListener implements View.OnTouchListener {

    final LeftMenuDialog dialog;

    LeftMenuTouchListener(LeftMenuDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        dialog.dismiss();
        return true;
    }
}
