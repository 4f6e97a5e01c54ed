package unnamed;

import android.os.Handler;
import android.os.Message;

import com.google.gson.Gson;

/**
 * Base of the response handlers. HttpUtils sends what = the request code with the body in obj,
 * or NETWORK_ERROR / HTTP_ERROR with the request code in arg1 (and the HTTP status in arg2).
 * handleMessage calls the matching error hook, or keeps the body in response; subclasses call
 * super.handleMessage first and then read response.
 */
public abstract class MessageHandler extends Handler {
    protected Gson gson = new Gson();
    protected String response;

    public void onNetworkError(Message msg) {
    }

    public void onServerError(Message msg) {
    }

    public String getResult(String body) {
        return body;
    }

    @Override
    public void handleMessage(Message msg) {
        if (msg.what == HttpUtils.NETWORK_ERROR) {
            onNetworkError(msg);
        } else if (msg.what == HttpUtils.HTTP_ERROR) {
            onServerError(msg);
        } else {
            response = msg.obj instanceof String ? (String) msg.obj : null;
        }
    }
}
