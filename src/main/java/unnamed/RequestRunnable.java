/*
 * Generic background task that sends a GET request to url and delivers the response to handler
 * under the code what. util is only stored.
 */
package unnamed;

import com.priritec.qunongzhuang.ui.SplashInitDateUtil;

public class RequestRunnable implements Runnable {
    final SplashInitDateUtil util;
    String url;
    MessageHandler handler;
    int what;

    public RequestRunnable(SplashInitDateUtil util, String url, MessageHandler handler, int what) {
        this.util = util;
        this.url = url;
        this.handler = handler;
        this.what = what;
    }

    @Override
    public void run() {
        HttpUtils.getRequest(url, handler, what);
    }
}
