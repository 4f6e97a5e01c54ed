/*
 * Handles the reply to a feedback submission. The error hooks show toasts for network and HTTP
 * errors. A what of 100 parses the stored response body as a ResultInfo.
 */
package unnamed;

import com.priritec.qunongzhuang.R;
import android.os.Message;

import com.google.gson.JsonSyntaxException;
import com.priritec.qunongzhuang.entry.ResultInfo;
import com.priritec.qunongzhuang.navigation.my.FeedBackNewActivity;

/**
 * Status 1 thanks the user and closes the page; otherwise the server's message is shown.
 */
public class FeedbackHandler extends MessageHandler {
    final FeedBackNewActivity activity;

    public FeedbackHandler(FeedBackNewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onNetworkError(Message msg) {
        activity.showToast(R.string.network_exception);
    }

    @Override
    public void onServerError(Message msg) {
        activity.showToast(R.string.msg_error);
    }

    @Override
    public void handleMessage(Message msg) {
        // super stores the body in response, which the parse below reads.
        super.handleMessage(msg);
        if (msg.what == 100) {
            try {
                ResultInfo result = gson.fromJson(response, ResultInfo.class);
                // The server's info text is shown for every parsed reply, before the status check
                // decides whether to close.
                activity.showToast(result.getInfo());
                if (result.getStatus() == 1) {
                    activity.finish();
                }
            } catch (JsonSyntaxException e) {
                activity.showToast(R.string.msg_error);
            }
        }
    }
}
