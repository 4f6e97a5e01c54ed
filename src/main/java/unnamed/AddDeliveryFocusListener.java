/*
 * Hides the soft keyboard whenever a view this listener is attached to loses focus, taking the
 * window token from the address form's consignee field.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.priritec.qunongzhuang.navigation.user.AddDeliveryActivity;

public class AddDeliveryFocusListener implements View.OnFocusChangeListener {
    final AddDeliveryActivity activity;
    public AddDeliveryFocusListener(AddDeliveryActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        // Gaining focus does nothing here; only the focus-loss event closes the keyboard.
        if (!hasFocus) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.consigneeEdit.getWindowToken(), 0);
        }
    }
}
