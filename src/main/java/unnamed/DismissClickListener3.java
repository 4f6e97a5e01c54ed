package unnamed;

import android.view.View;

/**
 * Closes the limit dialog from its OK button.
 */
class DismissClickListener3 implements View.OnClickListener {
    final MaxCountDialog dialog;

    DismissClickListener3(MaxCountDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        dialog.dismiss();
    }
}
