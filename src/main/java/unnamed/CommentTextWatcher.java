/*
 * Updates EvaluateActivity's length indicator after each edit of the comment field.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.priritec.qunongzhuang.navigation.user.EvaluateActivity;

/**
 * Shows the comment's current length next to the field.
 */
public class CommentTextWatcher implements TextWatcher {
    final EvaluateActivity activity;

    public CommentTextWatcher(EvaluateActivity activity) {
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
        // This counts the whole text rather than the change, so typing "abc" and then deleting one
        // character shows 2.
        activity.commentLengthIndicator.setText(String.valueOf(s.length()));
    }
}
