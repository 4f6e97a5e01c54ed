/*
 * Reacts to the hotel guest-count picker by storing the new count and updating the guest label. It
 * then recomputes the total as average price times nights times guests, rebuilds the guest rows,
 * refreshes the pay button and sets the balance controls. Totals go through BigDecimal values
 * built from the numbers' string forms and are stored back as float.
 */
package unnamed;

import android.view.View;
import android.widget.NumberPicker;

import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;

import java.math.BigDecimal;

public class QuantityChangeListener implements NumberPicker.OnValueChangeListener {
    final HotelOrderDetailActivity activity;

    public QuantityChangeListener(HotelOrderDetailActivity orderDetailActivity) {
        activity = orderDetailActivity;
    }

    @Override
    public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
        activity.guestCount = newVal;//客人数量
        String [] stringArray = activity.getResources().getStringArray(R.array.guest_count_array);
        // newVal indexes the label array from 1, so the picker must range from 1 to the array's
        // length. For example, newVal 2 reads element 1.
        activity.guestCountView.setText(stringArray[newVal - 1] + activity.getResources().getString(R.string.guest_count_text_reserved));

        //总价格计算
        BigDecimal averagePriceDecimal = new BigDecimal(String.valueOf(activity.averagePrice));
        BigDecimal nightCountDecimal = new BigDecimal(String.valueOf(activity.nightCount));
        BigDecimal guestCountDecimal = new BigDecimal(String.valueOf(activity.guestCount));
        // Example: an average price of 200, 2 nights and 3 guests give a total of 1200.
        BigDecimal totalPriceDecimal = averagePriceDecimal.multiply(nightCountDecimal).multiply(guestCountDecimal);
        HotelOrderDetailActivity.setTotalPrice(activity,totalPriceDecimal.floatValue());
        activity.totalPriceView.setText(activity.getResources().getString(R.string.total_price_text) + HotelOrderDetailActivity.getTotalPrice(activity));

        //客人姓名列表
        HotelOrderDetailActivity.applyGuestRows(activity,activity.guestCount);

        //支付 按钮文字
        HotelOrderDetailActivity.getPayButton(activity).setText(activity.getResources().getString(R.string.pay_button_text, HotelOrderDetailActivity.getTotalPrice(activity)));

        // Compares exactly with 0: a zero balance hides the balance option and makes the radio
        // unclickable. A negative balance matches none of the branches below and leaves the
        // controls as they were.
        if (HotelOrderDetailActivity.getBalance(activity) == 0) {//可用余额为0
            HotelOrderDetailActivity.getBalanceLayout(activity).setVisibility(View.GONE);
            HotelOrderDetailActivity.getBalanceRadio(activity).setClickable(false);
        } else if (HotelOrderDetailActivity.getBalance(activity) > 0 && HotelOrderDetailActivity.getBalance(activity) >= HotelOrderDetailActivity.getTotalPrice(activity) && HotelOrderDetailActivity.getBalanceRadio(activity).isChecked()) {//总价格不足余额，且余额被选中
            HotelOrderDetailActivity.getBalanceLayout(activity).setVisibility(View.VISIBLE);
            HotelOrderDetailActivity.getBalanceRadio(activity).setClickable(true);
        } else if (HotelOrderDetailActivity.getBalance(activity) > 0 && HotelOrderDetailActivity.getBalance(activity) >= HotelOrderDetailActivity.getTotalPrice(activity) && !HotelOrderDetailActivity.getBalanceRadio(activity).isChecked()) {//总价格不足余额，且余额未被选中
            HotelOrderDetailActivity.getBalanceLayout(activity).setVisibility(View.VISIBLE);
            HotelOrderDetailActivity.getBalanceRadio(activity).setClickable(true);
        } else if (HotelOrderDetailActivity.getBalance(activity) > 0 && HotelOrderDetailActivity.getBalance(activity) < HotelOrderDetailActivity.getTotalPrice(activity) && HotelOrderDetailActivity.getBalanceRadio(activity).isChecked()) {//余额不足总价格，且余额被选中
            HotelOrderDetailActivity.getBalanceLayout(activity).setVisibility(View.VISIBLE);
            BigDecimal balanceDecimal =new BigDecimal(String.valueOf(HotelOrderDetailActivity.getBalance(activity)));
            HotelOrderDetailActivity.setTotalPrice(activity,totalPriceDecimal.subtract(balanceDecimal).floatValue());
            HotelOrderDetailActivity.getPaymentMethodLayout(activity).setVisibility(View.VISIBLE);
            HotelOrderDetailActivity.getBalanceRadio(activity).setClickable(true);
        } else if (HotelOrderDetailActivity.getBalance(activity) > 0 && HotelOrderDetailActivity.getBalance(activity) < HotelOrderDetailActivity.getTotalPrice(activity) && !HotelOrderDetailActivity.getBalanceRadio(activity).isChecked()) {//余额不足总价格，且余额未被选中
            HotelOrderDetailActivity.getBalanceLayout(activity).setVisibility(View.VISIBLE);
            HotelOrderDetailActivity.getPaymentMethodLayout(activity).setVisibility(View.VISIBLE);
            HotelOrderDetailActivity.getBalanceRadio(activity).setClickable(true);
        }
    }

}
