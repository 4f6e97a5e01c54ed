/*
 * Turns the responses of three cart-order requests into UI actions, choosing the branch by
 * msg.what on success and by msg.arg1 on server or network errors. It reads the response text and
 * the gson instance inherited from MessageHandler, and it reaches into the activity through its
 * static accessors. Tag 12 loads delivery methods, tag 13 binds a phone number, and tag 14 submits
 * the order.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.customer.HeightFixListView;
import com.priritec.qunongzhuang.entry.SubOrderResult;
import com.priritec.qunongzhuang.entry.newEntry.BandPhoneResult;
import com.priritec.qunongzhuang.entry.newEntry.DeliveryMethodObject;
import com.priritec.qunongzhuang.pay.CartOrderActivity;

public class CartOrderHandler extends MessageHandler {
    final CartOrderActivity activity;

    public CartOrderHandler(CartOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onServerError(Message msg) {
        switch (msg.arg1) {
            case 12:
                // On a server error for the delivery request, the progress dialog is closed and
                // loading is started again.
                CartOrderActivity.getProgressDialog(this.activity).dismiss();
                CartOrderActivity.triggerStartLoadingDelivery(this.activity);
                return;
            case 13:
                // Clearing the stored mobile after a failed bind means the stored number is empty
                // again.
                CartOrderActivity.setMobile(this.activity, "");
                Toast.makeText(this.activity.getApplicationContext(), "绑定手机号失败", Toast.LENGTH_SHORT).show();
                return;
            case 14:
                CartOrderActivity.getSubmitDialog(this.activity).dismiss();
                this.activity.showToast("提交失败");
                return;
            default:
                return;
        }
    }

    @Override
    public void onNetworkError(Message msg) {
        switch (msg.arg1) {
            case 12:
                // On a network error the delivery list cannot be loaded, so the screen is closed
                // after the toast.
                this.activity.showToast(this.activity.getString(R.string.tip_let_load_delivery, new Object[]{""}));
                this.activity.finish();
                return;
            case 13:
                CartOrderActivity.setMobile(this.activity, "");
                Toast.makeText(this.activity.getApplicationContext(), "绑定手机号失败", Toast.LENGTH_SHORT).show();
                return;
            case 14:
                CartOrderActivity.getSubmitDialog(this.activity).dismiss();
                this.activity.showToast("提交失败");
                return;
            default:
                return;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The superclass call comes first; this method then reads the inherited response field.
        super.handleMessage(msg);
        SubOrderResult subOrderResult;
        switch (msg.what) {
            case 12:
                // Dismissed before parsing so that the dialog also closes when the JSON is
                // malformed.
                CartOrderActivity.getProgressDialog(this.activity).dismiss();
                try {
                    DeliveryMethodObject deliveryMethodObject = (DeliveryMethodObject) gson.fromJson(response, DeliveryMethodObject.class);
                    // Both codes must be 1; any other result returns without a message or a change
                    // to the list.
                    if (deliveryMethodObject.getReturn_code() == 1 && deliveryMethodObject.getUser_login_status() == 1) {
                        HeightFixListView listView = (HeightFixListView) this.activity.findViewById(R.id.pay_delivery_method);
                        // The same DeliveryMethodAdapter serves as the list's adapter and as its
                        // item-click listener.
                        CartOrderActivity.setDeliveryHelper(this.activity, new DeliveryMethodAdapter(deliveryMethodObject.getDelivery_list()));
                        listView.setAdapter(CartOrderActivity.getDeliveryHelper(this.activity));
                        listView.setOnItemClickListener(CartOrderActivity.getDeliveryHelper(this.activity));
                        return;
                    }
                    return;
                } catch (JsonSyntaxException e) {
                    this.activity.showToast(R.string.msg_error);
                    return;
                }
            case 13:
                try {
                    BandPhoneResult bandPhoneResult = (BandPhoneResult) gson.fromJson(response, BandPhoneResult.class);
                    if (bandPhoneResult.getUser_login_status() == 1 && bandPhoneResult.getStatus() == 1) {
                        // After a successful bind, checking and submission of the order continue
                        // at once.
                        CartOrderActivity.triggerCheckAndSubmit(this.activity);
                        return;
                    }
                    CartOrderActivity.setMobile(this.activity, "");
                    // Appends the server's page title to the failure toast.
                    Toast.makeText(this.activity.getApplicationContext(), "绑定手机号失败" + bandPhoneResult.getPage_title(), Toast.LENGTH_SHORT).show();
                    return;
                } catch (JsonSyntaxException e2) {
                    Toast.makeText(this.activity.getApplicationContext(), "绑定手机号失败" + e2.getMessage(), Toast.LENGTH_SHORT).show();
                    return;
                }
            case 14:
                // The submit dialog closes whether the response parses or not.
                CartOrderActivity.getSubmitDialog(this.activity).dismiss();
                try {
                    subOrderResult = (SubOrderResult) gson.fromJson(response, SubOrderResult.class);
                    // Only status 1 counts as success; any other status shows the server's info
                    // text.
                    if (subOrderResult.getStatus() == 1) {
                        CartOrderActivity.handleOrderResult(this.activity, subOrderResult);
                        return;
                    }
                    Toast.makeText(this.activity.getApplicationContext(), "提交失败," + subOrderResult.getInfo(), Toast.LENGTH_SHORT).show();
                    return;
                } catch (JsonSyntaxException e22) {
                    this.activity.showToast("提交失败");
                    return;
                }
            default:
                return;
        }
    }
}
