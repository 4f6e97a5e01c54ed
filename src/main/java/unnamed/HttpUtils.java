package unnamed;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.priritec.qunongzhuang.application.QNZApplication;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public class HttpUtils {

    public static final int NETWORK_ERROR = -1;
    public static final int HTTP_ERROR = -2;

    private static final String TAG = "HttpUtils";

    public static dnz buildBaseParams(String act, boolean isLogin) {
        dnz requestParams2 = new dnz();
        requestParams2.a("act", act)
                .a("i_type", "3")
                .a("r_type", "1");
        if (isLogin && !TextUtils.isEmpty(QNZApplication.c) && !TextUtils.isEmpty(QNZApplication.e)) {
            requestParams2.a("email", QNZApplication.c)
                    .a("pwd", QNZApplication.e);
        }
        return requestParams2;
    }

    public static dos buildFormBody(Map<String, Object> params) {
        dnz requestParams2 = new dnz();
        dos formBody = null;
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
                        requestParams2.a(entry.getKey(), val);
                    }
                }
            }
            try {
                formBody = requestParams2.a();
            } catch (IllegalStateException ex) {
                formBody = null;
            }
        }
        return formBody;
    }

    // 同步执行请求，并把结果通过 handler 发出
    private static void executeAndNotify(dop request, don client, Handler handler, int returnId) {
        Message msg = handler.obtainMessage();
        try {
            dow response = client.a(request).a();
            if (200 == response.c()) {
                msg.what = returnId;
                msg.obj = response.h().g();
                handler.sendMessage(msg);
            } else {
                msg.what = HTTP_ERROR;
                msg.arg1 = returnId;
                msg.arg2 = response.c();
                handler.sendMessage(msg);
            }
        } catch (IOException e) {
            e.printStackTrace();
            msg.what = NETWORK_ERROR;
            msg.arg1 = returnId;
            msg.obj = e.getMessage();
            handler.sendMessage(msg);
        }
    }

    public static void postRequest(dos body, String url, Handler handler, int returnId) {
        logDebug("url : " + url);
        don client = new don();
        client.a(5 * 1000L, TimeUnit.MILLISECONDS);
        dop request = new dor()
                .a(body)
                .a(url)
                .d();
        executeAndNotify(request, client, handler, returnId);
    }

    // 日志输出已关闭
    private static void logDebug(String msg){
    }

    public static void getRequest(String url, Handler handler, int returnId) {
        don client = new don();
        client.a(5 * 1000L, TimeUnit.MILLISECONDS);
        dop request = new dor()
                .a(url)
                .d();
        executeAndNotify(request, client, handler, returnId);
    }

}
