/*
 * Receives an xUtils string reply and renames "return" keys to "return_code". It parses the text
 * with JsonRequestHelper.parseJson as one object or a list of type and sends the result under
 * SUCCESS_WHAT. A transport failure or malformed JSON sends an empty ERROR_WHAT message instead.
 * JsonRequestHelper.requestWithLogin creates one per request.
 */
package unnamed;

import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.google.gson.JsonSyntaxException;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

final class ParseStringCallback extends RequestCallBack<String> {
    final Handler handler;
    final Class type;
    final boolean isOneBean;
    final int SUCCESS_WHAT;
    final int ERROR_WHAT;

    ParseStringCallback(Handler handler, Class type, boolean isOneBean, int SUCCESS_WHAT, int ERROR_WHAT) {
        this.handler = handler;
        this.type = type;
        this.isOneBean = isOneBean;
        this.SUCCESS_WHAT = SUCCESS_WHAT;
        this.ERROR_WHAT = ERROR_WHAT;
    }

    @Override
    public void onFailure(HttpException error, String message) {
        // The message is logged and not passed on; the handler gets what = ERROR_WHAT and no obj.
        Log.e("EasyParseUtil", error.getMessage() + ";");
        handler.sendEmptyMessage(ERROR_WHAT);
    }

    @Override
    public void onSuccess(ResponseInfo<String> responseInfo) {
        String result = responseInfo.result;
        // 将返回结果中的 return 字段改名为 return_code
        result = result.replaceAll("\"return\"(\\s*):", "\"return_code\"$1:");
        try {
            // The message is obtained before parsing but only sent on success. A
            // JsonSyntaxException drops it and sends a separate empty error message, and other
            // runtime exceptions from parsing are not caught here.
            Message msg = handler.obtainMessage();
            msg.obj = JsonRequestHelper.parseJson(type, result, isOneBean);
            msg.what = SUCCESS_WHAT;
            handler.sendMessage(msg);
        } catch (JsonSyntaxException e) {
            handler.sendEmptyMessage(ERROR_WHAT);
        }
    }
}
