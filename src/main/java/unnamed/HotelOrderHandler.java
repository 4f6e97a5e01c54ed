/*
 * Handles the responses for a hotel order screen. Every message first closes a visible loading
 * dialog. A tag-10 response (the hotel order post) leads either to the pay-result screen or to a
 * payment screen, depending on the account balance status. A tag-100 response stores the user's
 * account and balance and rebuilds the views. On any error a payment-failure toast is shown.
 */
package unnamed;

import android.content.Intent;
import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.UserAccount;
import com.priritec.qunongzhuang.pay.HotelOrderDetailActivity;
import com.priritec.qunongzhuang.pay.PayHotelOrderActivity;
import com.priritec.qunongzhuang.pay.PayResultActivity;
import com.priritec.qunongzhuangseller.entry.HotelResultOrderEntry;

public class HotelOrderHandler extends MessageHandler {
    final HotelOrderDetailActivity activity;

    public HotelOrderHandler(HotelOrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerError(Message msg) {
        Toast.makeText(this.activity, R.string.seller_js_pay_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onNetworkError(Message msg) {
        Toast.makeText(this.activity, R.string.seller_js_pay_failure, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void handleMessage(Message msg) {
        // Runs before the switch, so the dialog closes for every message tag.
        if (HotelOrderDetailActivity.getLoadingDialog(this.activity) != null && HotelOrderDetailActivity.getLoadingDialog(this.activity).isVisible()) {
            HotelOrderDetailActivity.getLoadingDialog(this.activity).dismiss();
        }
        super.handleMessage(msg);
        Intent intent;
        switch (msg.what) {
            case 10:
                try {
                    HotelResultOrderEntry result = (HotelResultOrderEntry) this.gson.fromJson(response, HotelResultOrderEntry.class);
                    // Status "1" leads to the result screen; any other value, including null, goes
                    // to the payment screen.
                    if ("1".equals(result.getAccount_money_status())) {
                        Toast.makeText(this.activity.getApplicationContext(), R.string.hotel_order_success, Toast.LENGTH_SHORT).show();
                        intent = new Intent(this.activity, PayResultActivity.class);
                        // Here order_id and goods are put as ints, while the payment branch below
                        // puts order_id as a String, so each receiver must read the extra with the
                        // matching type.
                        intent.putExtra("order_id", Integer.parseInt(result.getOrder_id()));
                        intent.putExtra("goods", Integer.parseInt(this.activity.hotelId));
                        this.activity.startActivityForResult(intent, 1);
                        // Sets result code 100 on this activity for whichever screen started it.
                        this.activity.setResult(100);
                        return;
                    }
                    intent = new Intent(this.activity, PayHotelOrderActivity.class);
                    intent.putExtra("order_id", result.getOrder_id());
                    this.activity.startActivityForResult(intent, 1);
                    return;
                } catch (JsonParseException e) {
                    e.printStackTrace();
                    Toast.makeText(this.activity, R.string.hotel_order_failure, Toast.LENGTH_SHORT).show();
                    return;
                }
            case 100:
                try {
                    HotelOrderDetailActivity.setUserAccount(this.activity, (UserAccount) this.gson.fromJson(response, UserAccount.class));
                    // The balance is copied from user_info right after the account is stored, and
                    // initViews runs only after both are set.
                    HotelOrderDetailActivity.setBalance(this.activity, HotelOrderDetailActivity.getUserAccount(this.activity).getUser_info().getMoney());
                    this.activity.initViews();
                    return;
                } catch (JsonSyntaxException e2) {
                    e2.printStackTrace();
                    Toast.makeText(this.activity, R.string.hotel_order_failure, Toast.LENGTH_SHORT).show();
                    return;
                }
            default:
                return;
        }
    }
}
