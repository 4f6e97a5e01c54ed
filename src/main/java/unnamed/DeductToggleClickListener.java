/*
 * Click handler that flips whether the account balance is used for a hotel order. Each click
 * inverts the activity's balance flag and radio button together and rewrites the pay button text
 * from the current total price. The other payment methods are shown only when the balance is
 * switched off.
 */
package unnamed;

import android.view.View;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;

public class DeductToggleClickListener implements View.OnClickListener {
    final HotelOrderDetailActivity activity;

    public DeductToggleClickListener(HotelOrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onClick(View v) {
        // The stored flag, not the radio's own state, decides the branch, so both are updated
        // together to stay in step.
        if (HotelOrderDetailActivity.isBalanceChecked(activity)) {
            HotelOrderDetailActivity.getPayButton(activity).setText(activity.getResources().getString(R.string.pay_button_text, HotelOrderDetailActivity.getTotalPrice(activity)));
            HotelOrderDetailActivity.getBalanceRadio(activity).setChecked(false);
            HotelOrderDetailActivity.setBalanceChecked(activity,false);
            HotelOrderDetailActivity.getPaymentMethodLayout(activity).setVisibility(View.VISIBLE);
        } else {
            HotelOrderDetailActivity.getPayButton(activity).setText(activity.getResources().getString(R.string.pay_button_text, HotelOrderDetailActivity.getTotalPrice(activity)));
            HotelOrderDetailActivity.getBalanceRadio(activity).setChecked(true);
            HotelOrderDetailActivity.setBalanceChecked(activity,true);
            HotelOrderDetailActivity.getPaymentMethodLayout(activity).setVisibility(View.GONE);
        }
    }

}
