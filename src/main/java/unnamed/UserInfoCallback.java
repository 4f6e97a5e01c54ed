/*
 * Reports the result of a user-info request to a Handler. A failure sends empty message 51. A
 * success renames the JSON key "return" to "return_code", dropping any spaces before the colon,
 * parses the body into UserInfo with Gson and sends it as the object of message 50.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.entry.UserInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class UserInfoCallback extends RequestCallBack<String> {
    final Handler handler;


    UserInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(HttpException e, String s) {
        handler.sendEmptyMessage(51); // 读取用户信息失败
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {

        // 替换json中的返回关键字
        String result = stringResponseInfo.result.replaceAll("\"return\"\\s*:", "\"return_code\":");

        Log.i(getClass().getSimpleName(), "result :" + result);
        // Gson throws on malformed JSON before message 50 is sent.
        UserInfo info = new Gson().fromJson(result, UserInfo.class);

        handler.sendMessage(handler.obtainMessage(50, info));

    }
}
