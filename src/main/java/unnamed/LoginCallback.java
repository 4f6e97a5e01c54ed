/*
 * Turns the login response into Handler messages. An HTTP failure sends LOGIN_FAILED. A success
 * renames the JSON key "return" to "result_code", parses the body into a User with Gson and sends
 * it under LOGIN_SUCCESS.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.entry.User;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class LoginCallback extends RequestCallBack<String> {
    final Handler handler;


    LoginCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        handler.sendEmptyMessage(LoginApi.LOGIN_FAILED);
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        // 替换返回数据中的关键字 return
        String result = stringResponseInfo.result.replaceAll("\"return\"(\\s*):", "\"result_code\"$1:");
        Log.i(getClass().getSimpleName(), "result:" + result);

        // Gson throws on malformed JSON before any message is sent.
        User user = new Gson().fromJson(result, User.class);

        handler.sendMessage(handler.obtainMessage(LoginApi.LOGIN_SUCCESS, user));

    }
}
