/*
 * Adapts the share SDK's IUiListener callbacks. onComplete casts the response to a JSONObject and
 * passes it to onJsonComplete, which does nothing unless a subclass overrides it; a JSONException
 * thrown there is printed. Errors and cancels are only logged.
 */
package unnamed;

import android.util.Log;

import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import org.json.JSONException;
import org.json.JSONObject;

public class ShareUiListener implements IUiListener {
    protected void onJsonComplete(JSONObject json) throws JSONException {
    }

    private void logMessage(String tag, String msg) {
        Log.i(tag, msg);
    }

    public void onComplete(Object response) {
        try {
            onJsonComplete((JSONObject) response);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void onError(UiError e) {
        // Logs the error's code, message and detail under the tag "onError:".
        logMessage("onError:", "code:" + e.errorCode + ", msg:" + e.errorMessage + ", detail:" + e.errorDetail);
    }

    public void onCancel() {
        logMessage("onCancel", "");
    }
}
