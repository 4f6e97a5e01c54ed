/*
 * Only afterTextChanged acts: GONE removes the suggestion list from the layout when the box is
 * empty, e.g. deleting the last character hides it, and the first typed character brings it back.
 */
package unnamed;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.priritec.qunongzhuang.search.SearchActivity;

/**
 * Shows the suggestion list over the history while the search box holds text.
 */
public class SearchTextWatcher implements TextWatcher {
    final SearchActivity activity;

    public SearchTextWatcher(SearchActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        activity.suggestListView.setVisibility(TextUtils.isEmpty(s) ? View.GONE : View.VISIBLE);
    }
}
