/*
 * Reapplies ClearFocusListener's rule on each text change, so the icon follows the first typed and
 * last deleted character while the field has focus.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.priritec.qunongzhuang.customer.EdittextWithClear;

/**
 * Shows the clear icon while the focused field holds text.
 */
public class ClearTextWatcher implements TextWatcher {
    final EdittextWithClear view;

    public ClearTextWatcher(EdittextWithClear view) {
        this.view = view;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        ClearFocusListener.updateClearIcon(view);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
