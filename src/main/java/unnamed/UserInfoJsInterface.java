/*
 * Bridge used by the user-center scripts. It collects three values in arrival order. On the third
 * value it hands them to the activity on the UI thread: on the first load it saves them and loads
 * the target URL, and later it updates the displayed info.
 */
package unnamed;

import android.util.Log;
import android.webkit.JavascriptInterface;

import com.priritec.qunongzhuang.temp.TempUserCenterActivity;

public class UserInfoJsInterface {

    final TempUserCenterActivity activity;

    public UserInfoJsInterface(TempUserCenterActivity activity) {
        this.activity = activity;
        // The three slots match the three scripts the user-center client runs.
        infos = new String[3];
    }

    String[] infos;

    @JavascriptInterface
    public void processHTMLs(String value) {
        Log.i(getClass().getSimpleName(), "value:" + value);
        // Slots fill in order. Once all three hold values, later calls change nothing, because
        // nothing here clears the array.
        if (infos[0] == null) {
            infos[0] = value;
        } else if (infos[1] == null) {
            infos[1] = value;
        } else if( infos[2] == null) {
            infos[2] = value;
            // The bridge calls in on its own thread; the WebView and the title are used on the UI thread.
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (!activity.infoLoaded) {
                        activity.saveUserInfo(infos);
                        activity.webView.loadUrl(activity.targetUrl);
                    }
                    else {
                        TempUserCenterActivity.updateUserInfo(activity, infos);
                    }
                }
            });
        }
    }
}
