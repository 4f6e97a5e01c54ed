/*
 * Forwards taps on the edit popup's cancel button to the fragment, which unchecks every item and
 * leaves edit mode.
 */
package unnamed;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final CollectionFragment fragment;

    CancelClickListener(CollectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.cancelSelection();
    }
}
