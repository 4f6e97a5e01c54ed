/*
 * Keeps the clear icon in step with focus. Its static updateClearIcon is shared with
 * ClearTextWatcher, so text edits apply the same rule.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.customer.EdittextWithClear;

/**
 * Shows the clear icon only while the field has focus and text.
 */
public class ClearFocusListener implements View.OnFocusChangeListener {
    final EdittextWithClear view;

    public ClearFocusListener(EdittextWithClear view) {
        this.view = view;
    }

    static void updateClearIcon(EdittextWithClear view) {
        // Without stored compound drawables there is nothing to show or hide, so the visibility
        // flag stays as it was.
        if (view.compoundDrawables == null) {
            return;
        }
        view.clearIconVisible = view.hasFocus() && view.length() > 0;
        if (view.clearIconVisible) {
            EdittextWithClear.showDrawablesOf(view);
        } else {
            EdittextWithClear.hideClearDrawableOf(view);
        }
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        updateClearIcon(view);
    }
}
