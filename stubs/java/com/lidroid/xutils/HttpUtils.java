// small working replacement for xUtils 2 (not served by any registry)
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest.HttpMethod;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/** Runs each request with OkHttp 2 on a background thread; the callback runs on the main looper. */
public class HttpUtils {
    private final OkHttpClient client = new OkHttpClient();

    public HttpUtils(int connTimeout) {
        client.setConnectTimeout(connTimeout, TimeUnit.MILLISECONDS);
    }

    public <T> void send(HttpMethod method, String url, RequestCallBack<T> callBack) {
        send(method, url, null, callBack);
    }

    @SuppressWarnings("unchecked")
    public <T> void send(HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
        final Handler main = new Handler(Looper.getMainLooper());
        // Each call starts its own thread and returns nothing to cancel it with, while xUtils 2
        // runs requests on a shared pool and returns an HttpHandler.
        new Thread(() -> {
            try {
                Request.Builder builder = new Request.Builder().url(url);
                if (method == HttpMethod.POST) {
                    builder.post(params != null ? params.toBody() : RequestBody.create(null, new byte[0]));
                }
                Response response = client.newCall(builder.build()).execute();
                String body = response.body().string();
                if (response.code() < 300) {
                    main.post(() -> callBack.onSuccess(new ResponseInfo<T>((T) body)));
                } else {
                    main.post(() -> callBack.onFailure(new HttpException(response.code() + " " + response.message()), body));
                }
            } catch (IOException | RuntimeException e) {
                main.post(() -> callBack.onFailure(new HttpException(e), e.getMessage()));
            }
        }).start();
    }
}
