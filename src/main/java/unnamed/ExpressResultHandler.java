/*
 * Handles the reply to the express lookup sent by the query job. Network and server errors show a
 * toast and close the screen. A code-101 reply is parsed into an express entry stored on the
 * activity, cached in preferences under "expressresult", and then shown either as a result or as
 * the empty view. The superclass handleMessage runs first; the response string and gson used below
 * are inherited from it.
 */
package unnamed;

import com.priritec.qunongzhuang.R;

import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.ui.ExpressActivity;
import com.priritec.qunongzhuangseller.entry.ExpressEntry;

public class ExpressResultHandler extends MessageHandler {

    final ExpressActivity activity;

    public ExpressResultHandler(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg) {
        Toast.makeText(activity, R.string.post_cart_fail_net_error, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void onServerError(Message msg) {
        Toast.makeText(activity, R.string.request_erro, Toast.LENGTH_SHORT).show();
        activity.finish();
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Only code 101 is processed; any other what code is left to the superclass alone.
        if (msg.what == 101)
        {
           Log.e("debugexopress", response);
            try {
                ExpressActivity.setEntry(activity, gson.fromJson(response, ExpressEntry.class));
                if (!ExpressActivity.getEntry(activity).getStatus().equals("201")) {
                    ExpressActivity.setData(activity, ExpressActivity.getEntry(activity).getData());
                    // For a result, the cached text is the activity's result prefix followed by
                    // the raw JSON, and a trailing dot is added when it is stored.
                    response = ExpressActivity.getResultPrefix(activity) + response;
                    ExpressActivity.getPreferences(activity).edit().putString("expressresult", response + ".").commit();
                    ExpressActivity.showResult(activity);
                } else {
                    // For status "201" the raw JSON, without the prefix, is still cached under the
                    // same key before the empty view replaces the result view.
                    ExpressActivity.getProgressView(activity).dismiss();
                    ExpressActivity.getPreferences(activity).edit().putString("expressresult", response + ".").commit();
                    ExpressActivity.getEmptyView(activity).setVisibility(View.VISIBLE);
                    ExpressActivity.getResultView(activity).setVisibility(View.GONE);
                }

            } catch (JsonSyntaxException e){
                Toast.makeText(activity, R.string.unknow, Toast.LENGTH_SHORT).show();
                activity.finish();
            }
        }
    }
}
