/*
 * Links text changes of a SearchEditText to its clear icon through SearchEditText.updateClearIcon.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.priritec.qunongzhuang.customer.SearchEditText;

/**
 * Shows the clear icon while the search box holds text.
 */
public class ClearIconWatcher implements TextWatcher {
    final SearchEditText text;

    public ClearIconWatcher(SearchEditText text) {
        this.text = text;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // This is checked on every change, so deleting the last character passes false and typing
        // the first passes true.
        SearchEditText.updateClearIcon(text, s.length() > 0);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
