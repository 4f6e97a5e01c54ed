/*
 * Once its dialog is shown, asks the input method manager to bring up the soft keyboard for the
 * given edit text, using the implicit show flag. Waiting for onShow means the edit text is already
 * in a visible window when the request is made.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;

public class KeyboardShowListener implements DialogInterface.OnShowListener {
    final HotelOrderDetailActivity activity;
    final EditText editText;

    public KeyboardShowListener(HotelOrderDetailActivity orderDetailActivity, EditText editText) {
        activity = orderDetailActivity;
        this.editText = editText;
    }

    @Override
    public void onShow(DialogInterface dialog) {
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }
}
