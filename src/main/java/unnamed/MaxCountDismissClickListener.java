/*
 * Closes the max-count dialog when its OK text is tapped.
 */
package unnamed;

import android.view.View;

class MaxCountDismissClickListener implements View.OnClickListener {
    final MaxCountDialog dialog;

    MaxCountDismissClickListener(MaxCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
