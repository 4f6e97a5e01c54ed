/*
 * Receives the apply-URL reply (what code 100), closes the progress view and loads the returned
 * URL, taken from msg.obj, into the activity's web view.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;

import com.priritec.qunongzhuang.ui.ExpressActivity;

public class ExpressUrlHandler extends Handler {

    final ExpressActivity activity;

    public ExpressUrlHandler(ExpressActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        if (msg.what == 100)
        {
            // The isShowing check keeps an already closed progress view from being dismissed
            // twice.
            if (ExpressActivity.getProgressView(activity).isShowing())
                ExpressActivity.getProgressView(activity).dismiss();
            ExpressActivity.getWebView(activity).loadUrl(msg.obj.toString());
        }
    }
}
