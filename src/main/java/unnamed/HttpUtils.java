/*
 * Sends form POSTs and plain GETs with OkHttp and reports each outcome to an Android Handler.
 * Callers build a body with buildBaseParams or buildFormBody, then call postRequest or getRequest.
 * Both create a new client with a 5-second connect timeout and run the call synchronously in
 * executeAndNotify. They therefore block the calling thread and must run off the UI thread.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    /**
     * These codes go in msg.what when a request fails. The caller's returnId travels in arg1 so
     * the handler can tell which request failed.
     */
    public static final int NETWORK_ERROR = -1;
    public static final int HTTP_ERROR = -2;

    private static final String TAG = "HttpUtils";

    /**
     * Starts a form with act plus the fixed i_type=3 and r_type=1 fields, the same pairs
     * ParamKeys.COMMON_PARAMS adds to query strings. With isLogin, the builder is also passed to
     * ApiUrlParams.appendAccount, whose return value is ignored.
     */
    public static FormEncodingBuilder buildBaseParams(String act, boolean isLogin) {
        FormEncodingBuilder requestParams2 = new FormEncodingBuilder();
        requestParams2.add("act", act)
                .add("i_type", "3")
                .add("r_type", "1");
        if (isLogin) {
            ApiUrlParams.appendAccount(requestParams2);
        }
        return requestParams2;
    }

    /**
     * Skips any entry with an empty or null key, a null value or empty value text; non-String
     * values use toString. For example, {"page": 2, "kw": ""} gives the form page=2. An empty map
     * returns null, and the catch also maps an IllegalStateException from build() to null.
     */
    public static RequestBody buildFormBody(Map<String, Object> params) {
        FormEncodingBuilder requestParams2 = new FormEncodingBuilder();
        RequestBody formBody = null;
        if (!params.isEmpty()) {
            for (Map.Entry<String, Object> entry : params.entrySet()) {
                if (!TextUtils.isEmpty(entry.getKey()) && entry.getValue() != null) {
                    Object value = entry.getValue();
                    String val;
                    if (value instanceof String) {
                        val = (String) value;
                    } else {
                        val = value.toString();
                    }
                    if (!TextUtils.isEmpty(val)) {
                        logDebug("key : " + entry.getKey() + " value : " + val);
                        requestParams2.add(entry.getKey(), val);
                    }
                }
            }
            try {
                formBody = requestParams2.build();
            } catch (IllegalStateException ex) {
                formBody = null;
            }
        }
        return formBody;
    }

    // 同步执行请求，并把结果通过 handler 发出
    private static void executeAndNotify(Request request, OkHttpClient client, Handler handler, int returnId) {
        // Obtained before the call, so every outcome, IOException included, fills and sends this
        // one Message.
        Message msg = handler.obtainMessage();
        try {
            Response response = client.newCall(request).execute();
            // Only status 200 counts as success. A 204, for example, goes out as HTTP_ERROR with
            // arg2 = 204.
            if (200 == response.code()) {
                msg.what = returnId;
                // string() reads the whole body into memory. An IOException while reading is
                // reported as NETWORK_ERROR even though the status was 200.
                msg.obj = response.body().string();
                handler.sendMessage(msg);
            } else {
                msg.what = HTTP_ERROR;
                msg.arg1 = returnId;
                msg.arg2 = response.code();
                // Closing the unread body frees the connection, since nothing else reads it on
                // this path.
                response.body().close();
                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = NETWORK_ERROR;
            msg.arg1 = returnId;
            // obj carries the exception message, which can be null.
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
        }
    }

    public static void postRequest(RequestBody body, String url, Handler handler, int returnId) {
        logDebug("url : " + url);
        OkHttpClient client = new OkHttpClient();
        // Only the connect timeout is set; read and write timeouts keep the client defaults.
        client.setConnectTimeout(5 * 1000L, TimeUnit.MILLISECONDS);
        Request request = new Request.Builder()
                .post(body)
                .url(url)
                .build();
        executeAndNotify(request, client, handler, returnId);
    }

    // 日志输出已关闭
    private static void logDebug(String msg){
    }

    public static void getRequest(String url, Handler handler, int returnId) {
        OkHttpClient client = new OkHttpClient();
        client.setConnectTimeout(5 * 1000L, TimeUnit.MILLISECONDS);
        Request request = new Request.Builder()
                .url(url)
                .build();
        executeAndNotify(request, client, handler, returnId);
    }

}
