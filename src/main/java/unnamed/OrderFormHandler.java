/*
 * Handles replies for the order form, where code 14 carries the result of binding a phone number
 * and code 18 the result of submitting an order. Network and server failures are keyed on
 * msg.arg1, while successful replies are keyed on msg.what. For both codes, a failure dismisses
 * the activity's progress dialog and shows a toast.
 */
package unnamed;

import android.os.Message;
import android.widget.Toast;

import com.priritec.qunongzhuang.entry.SubOrderResult;
import com.priritec.qunongzhuang.entry.newEntry.BandPhoneResult;
import com.priritec.qunongzhuang.pay.OrderFormActivity;

public class OrderFormHandler extends MessageHandler{
    final OrderFormActivity activity;
    public OrderFormHandler(OrderFormActivity activity){
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg) {
        switch (msg.arg1) {
            case 14:
                OrderFormActivity.getProgressDialog(activity).dismiss();
                // Clearing the stored mobile after a failed bind means the number saved by
                // BindPhoneTask is not kept.
                OrderFormActivity.setMobile(activity, null);
                Toast.makeText(activity.getApplicationContext(), "绑定手机号失败", Toast.LENGTH_SHORT).show();
                break;
            case 18:
                OrderFormActivity.getProgressDialog(activity).dismiss();
                Toast.makeText(activity.getApplicationContext(), "提交失败，网络异常", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void onServerError(Message msg) {
        switch (msg.arg1) {
            case 14:
                OrderFormActivity.getProgressDialog(activity).dismiss();
                OrderFormActivity.setMobile(activity, null);
                Toast.makeText(activity.getApplicationContext(), "绑定手机号失败", Toast.LENGTH_SHORT).show();
                break;
            case 18:
                OrderFormActivity.getProgressDialog(activity).dismiss();
                Toast.makeText(activity.getApplicationContext(), "提交失败，服务异常", Toast.LENGTH_SHORT).show();
                break;
            default:
                break;
        }
    }

    @Override
    public void handleMessage(Message msg) {
        // The superclass runs first, and the response and gson fields read below are inherited
        // from it.
        super.handleMessage(msg);
        switch (msg.what) {
            case 14:
                BandPhoneResult bandPhoneResult = this.gson.fromJson(this.response, BandPhoneResult.class);
                // A null parse result or any status other than 1 counts as failure. The failure
                // toast then appends the result's name when there is one.
                boolean success = bandPhoneResult != null && bandPhoneResult.getStatus() == 1;
                if (success) {
                    // On success the views are refreshed and then onRightButtonClick is invoked.
                    // The progress dialog is not dismissed on this path.
                    OrderFormActivity.refreshViews(activity);
                    activity.onRightButtonClick();
                } else {
                    OrderFormActivity.getProgressDialog(activity).dismiss();
                    Toast.makeText(activity.getApplicationContext(), "绑定手机号失败" + (bandPhoneResult == null ? "" : bandPhoneResult.getName()), Toast.LENGTH_SHORT).show();
                }
                break;
            case 18:
                // The dialog is dismissed before parsing, so it closes whatever the status. Status
                // 1 passes the result to onSubmitResult, and any other value shows its info text.
                OrderFormActivity.getProgressDialog(activity).dismiss();
                SubOrderResult subOrderResult = this.gson.fromJson(
                        this.response, SubOrderResult.class);
                if (subOrderResult.getStatus() == 1) {//提交成功
                    OrderFormActivity.onSubmitResult(activity, subOrderResult);
                } else {
                    Toast.makeText(activity.getApplicationContext(), "提交失败,"+subOrderResult.getInfo(), Toast.LENGTH_SHORT).show();
                }
                break;
            default:
                break;
        }
    }
}
