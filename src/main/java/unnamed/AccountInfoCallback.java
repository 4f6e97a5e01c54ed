/*
 * Reports the result of an account-info request to a Handler. A failure sends empty message 53. A
 * success renames the JSON key "return" to "return_code", parses the body into a UserInfo with
 * Gson and sends it as the object of message 52.
 */
package unnamed;

import android.os.Handler;
import android.util.Log;

import com.google.gson.Gson;
import com.priritec.qunongzhuang.entry.UserInfo;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class AccountInfoCallback extends RequestCallBack<String> {
    final Handler handler;


    AccountInfoCallback(Handler handler) {
        this.handler = handler;
    }

    @Override
    public void onFailure(HttpException e, String s) {

        handler.sendEmptyMessage(53);
    }

    @Override
    public void onSuccess(ResponseInfo<String> stringResponseInfo) {
        // The (\s*) group is written back as $1, so any spacing before the colon is kept, and only
        // a key spelled exactly "return" is renamed.
        String result = stringResponseInfo.result.replaceAll("\"return\"(\\s*):", "\"return_code\"$1:");
        Log.i(getClass().getSimpleName(), "result :" + result);

        UserInfo info = new Gson().fromJson(result, UserInfo.class);
        handler.sendMessage(handler.obtainMessage(52, info));
    }
}
