/*
 * Keeps the feedback page's submit button enabled only while the text field holds at least one
 * character.
 */
package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.priritec.qunongzhuang.navigation.my.FeedBackNewActivity;

/**
 * The submit button is enabled only while there is text to send.
 */
public class FeedbackTextWatcher implements TextWatcher {
    final FeedBackNewActivity activity;

    public FeedbackTextWatcher(FeedBackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs after every edit, so deleting back to empty disables the button again.
        // Whitespace-only text still counts.
        activity.submitButton.setEnabled(editable.length() > 0);
    }

    /**
     * The before and during callbacks are required by TextWatcher and have nothing to do here.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
