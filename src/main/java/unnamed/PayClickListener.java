/*
 * Decides what the pay button does when its ripple animation ends. With no stored mobile number it
 * checks the typed number, either asking for one, rejecting an invalid one or loading the user's
 * balance. With a stored number it continues to submission only if delivery is not required or a
 * delivery address has been chosen.
 */
package unnamed;

import android.text.TextUtils;
import android.widget.Toast;

import com.andexert.library.RippleView;
import com.priritec.qunongzhuang.pay.CartOrderActivity;

public class PayClickListener implements RippleView.OnRippleCompleteListener {
    final CartOrderActivity activity;

    public PayClickListener(CartOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onComplete(RippleView v) {
        // The stored mobile is checked first; the typed input matters only while no number is
        // stored.
        if (TextUtils.isEmpty(CartOrderActivity.getMobile2(this.activity))) {
            if (TextUtils.isEmpty(CartOrderActivity.getMobileInput(this.activity).getText().toString())) {
                this.activity.showToast("请填写绑定手机号");
            } else if (PhoneUtils.isValidMobile(CartOrderActivity.getMobileInput(this.activity).getText().toString())) {
                CartOrderActivity.triggerLoadUserBalance(this.activity);
            } else {
                this.activity.showToast("这个真的是手机号吗？");
            }
        } else if (!CartOrderActivity.isDeliveryRequired(this.activity) || CartOrderActivity.getDeliveryEntry(this.activity) != null) {
            this.activity.onRightButtonClick();
        } else {
            Toast.makeText(this.activity.getApplicationContext(), "请添加收货地址！", Toast.LENGTH_LONG).show();
        }
    }
}
