package unnamed;

import android.text.Editable;
import android.text.TextWatcher;

import com.priritec.qunongzhuang.pay.OrderFormActivity;

/**
 * Watches the order form's verify code field: the order can be submitted only with a code typed.
 */
public class VerifyCodeWatcher implements TextWatcher {
    final OrderFormActivity activity;

    public VerifyCodeWatcher(OrderFormActivity activity) {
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
        activity.setSubmitEnabled(s.length() > 0);
    }
}
