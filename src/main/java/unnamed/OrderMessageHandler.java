/*
 * Receives the replies to the hotel order screen's network requests and turns them into UI
 * changes. Message code 0 carries order details, code 1 the result of deleting an order and code
 * 101 the result of refunding the balance; these match the codes posted by OrderDetailTask,
 * CancelOrderTask and RefundBalanceTask. Every message first dismisses the loading dialog, and the
 * base class then processes it before the switch reads the inherited response and gson fields.
 * Handled parse failures and server or network errors show a toast and close the activity.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.R;
import com.priritec.qunongzhuang.entry.newEntry.HotelOrderDetail;
import com.priritec.qunongzhuang.navigation.groupon.hotel.HotelOrderMessengeActivity;
import com.priritec.qunongzhuangseller.entry.DeleteOrderEntry;

import java.lang.reflect.Type;
import java.util.HashMap;

public class OrderMessageHandler extends MessageHandler {

    final HotelOrderMessengeActivity activity;
    public OrderMessageHandler(HotelOrderMessengeActivity activity) {
        this.activity = activity;
    }



    @Override
    public void onServerError(android.os.Message message){
        // Both error callbacks show their own toast message and then close the screen.
        Toast.makeText(activity, R.string.error_network, Toast.LENGTH_SHORT).show();
        activity.finish();
    };
    @Override
    public void onNetworkError(android.os.Message message){
        Toast.makeText(activity, R.string.error_connet_exception, Toast.LENGTH_SHORT).show();
        activity.finish();
    };



    @Override
    public void handleMessage(android.os.Message msg) {
        // Dismissing before dispatch removes the dialog even for codes the switch ignores.
        if (HotelOrderMessengeActivity.getLoadingDialog(activity).isShowing()) {
            HotelOrderMessengeActivity.getLoadingDialog(activity).dismiss();
        }

        super.handleMessage(msg);
        switch (msg.what) {
            case 1:
                try {
                    DeleteOrderEntry returnCodeEntry = gson.fromJson(response, DeleteOrderEntry.class);
                    Intent data;
                    // Only a return_code of 1 counts as deleted, and the screen then closes with
                    // RESULT_OK and an empty Intent. Any other code keeps the screen open and
                    // shows the server's info text.
                    if (returnCodeEntry.getReturn_code() == 1) {
                        Toast.makeText(activity, returnCodeEntry.getInfo(), Toast.LENGTH_SHORT).show();
                        data = new Intent();
                        activity.setResult(Activity.RESULT_OK, data);
                        activity.finish();
                    } else {
                        Toast.makeText(activity, returnCodeEntry.getInfo(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JsonSyntaxException e) {
                    Toast.makeText(activity, R.string.error_json, Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                break;
            case 0:
                try {
                    // A null response skips the update.
                    if (response != null) {
                        // The detail is stored on the activity before it is shown, and
                        // RefundBalanceTask later reads it from there.
                        HotelOrderMessengeActivity.setOrderDetail(activity, gson
                                .fromJson(response, HotelOrderDetail.class));
                        HotelOrderMessengeActivity.showOrderDetail(activity,
                                HotelOrderMessengeActivity.getOrderDetail(activity));
                        // Sleeps 500 ms on the handler's thread before checking the dialog a
                        // second time.
                        SystemClock.sleep(500);
                        if (HotelOrderMessengeActivity.getLoadingDialog(activity).isShowing()) {
                            HotelOrderMessengeActivity.getLoadingDialog(activity).dismiss();
                        }
                    }
                } catch (Exception e) {
                    // This broad catch also covers errors thrown while the detail is displayed,
                    // not only parse errors.
                    Toast.makeText(activity, R.string.error_json, Toast.LENGTH_SHORT)
                            .show();
                    activity.finish();
                }
                break;
            case 101:
                try {
                    Type type = new StringMapTypeToken(this).getType();
                    HashMap<String, String> map = (HashMap<String, String>) gson.fromJson(
                            response, type);
                    // Success needs all three fields to equal the string "1". Calling equals on
                    // the "1" literal turns a missing key, which comes back as null, into a plain
                    // false.
                    if ("1".equals(map.get("return_code"))
                            && "1".equals(map.get("user_login_status"))
                            && "1".equals(map.get("status"))) {
                        Toast.makeText(activity, "已成功取消该订单，余额已返还",
                                Toast.LENGTH_SHORT).show();
                        activity.setResult(activity.RESULT_OK);
                        activity.finish();
                    } else {
                        // The failure toast appends the server's name field.
                        Toast.makeText(activity, "取消失败 ："+map.get("name"),
                                Toast.LENGTH_SHORT).show();
                    }

                } catch (JsonParseException jsonException) {
                    Toast.makeText(activity, R.string.error_json,
                            Toast.LENGTH_SHORT).show();
                    activity.finish();
                }
                break;
            default:
                break;
        }
    }

}
